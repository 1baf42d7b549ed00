/*
 * Checks the courses tab of MainActivity for a signed-in user. It covers the free and hot course
 * lists, the age spinner and the banner, and a reload when a LoginEvent is posted. It also checks
 * the intents started by a course row, a banner page, the five category shortcuts and the search
 * icon. The age test also reads the backend's user state to see the chosen age arrive, and then
 * opens the tab a second time to see that age shown again.
 */
package com.ralbelio.duugeandroid.ui.course;

import static org.junit.Assert.assertEquals;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.event.EventBusHelper;
import com.ralbelio.duugeandroid.event.LoginEvent;
import com.ralbelio.duugeandroid.model.Type;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseListActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseSearchActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.utils.JsonUtil;
import com.ralbelio.duugeandroid.utils.UserUtil;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.Arrays;

/** The courses tab (C15-C18). */
public class CourseHomeTest extends CourseTestCase {

    @Test
    public void c15TheCourseHomeShowsBannersFreeAndHotCoursesAndTheAgeLabels() throws Exception {
        signIn();
        MainActivity main = openCoursesTab();

        RecyclerView frees = main.findViewById(R.id.frag_qzk_free_recycler_view);
        RecyclerView hots = main.findViewById(R.id.frag_qzk_hot_recycler_view);
        assertEquals(Arrays.asList("心智图入门", "认识我的情绪", "亲子沟通技巧"), titles(frees));
        assertEquals(Arrays.asList("绘本里的好习惯", "绘本精读30讲", "玩转英文绘本"), titles(hots));
        // The first hot row's texts in view order: its title, subtitle, two tags, age range, and
        // then the two prices as shown.
        assertEquals(Arrays.asList("绘本里的好习惯", "12个绘本故事，养成好习惯", "绘本", "习惯养成", "3-6岁", "99.00", "￥199.00"),
                texts(rows(hots).get(0)));
        Spinner ages = main.findViewById(R.id.frag_qzk_spinner);
        // Four age choices in the spinner, read by position, with the first being 0-2岁.
        assertEquals(4, ages.getCount());
        assertEquals("0-2岁", ages.getItemAtPosition(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_qzk_banner).getVisibility());

        // a sign-in loads the home again, in place of what it shows
        EventBusHelper.post(new LoginEvent(true, UserUtil.INS.getTokenUserInfo()));
        // Once the reload after the LoginEvent has run, both lists must still hold 3 rows each.
        // That means the reload replaced the rows rather than adding a second copy.
        waitForCalls();
        assertEquals(3, frees.getAdapter().getItemCount());
        assertEquals(3, hots.getAdapter().getItemCount());

        // The second free course must start CourseInfoActivity carrying its id, c105.
        tap(row(frees, "认识我的情绪"));
        Intent detail = nextPastPermissionRequest(main);
        assertEquals(CourseInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c105", detail.getStringExtra("COURSE_ID"));
    }

    @Test
    public void c15ACourseBannerOpensItsCourse() throws Exception {
        signIn();
        MainActivity main = openCoursesTab();
        Banner banner = main.findViewById(R.id.frag_qzk_banner);
        // The banner is measured and laid out by hand at 1080x400 px so that its ViewPager has a
        // page view to tap.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 400);
        tap(banner.getViewPager().getChildAt(0));
        Intent detail = nextPastPermissionRequest(main);
        assertEquals(CourseInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c106", detail.getStringExtra("COURSE_ID"));
    }

    @Test
    public void c16TheChosenAgeIsKeptForTheUserAndShownNextTime() throws Exception {
        TokenUserInfo me = signIn();
        MainActivity main = openCoursesTab();
        Spinner ages = main.findViewById(R.id.frag_qzk_spinner);
        // Position 2 is the third choice, 5-6岁. The server must store it as ageYearSelect 3, so
        // here the kept value is the position plus one.
        ages.setSelection(2);
        waitFor("the age to reach the server", () -> server.state().users.get(me.getMb().getId()).ageYearSelect == 3);

        // A second opening of the tab must show 5-6岁 again, read back from the kept age.
        MainActivity again = openCoursesTab();
        Spinner shown = again.findViewById(R.id.frag_qzk_spinner);
        assertEquals("5-6岁", shown.getSelectedItem());
    }

    @Test
    public void c17TheFiveShortcutsOpenTheCourseListOfTheirCategory() throws Exception {
        signIn();
        MainActivity main = openCoursesTab();
        int[] buttons = {R.id.frag_qzk_to_01_btn, R.id.frag_qzk_to_02_btn, R.id.frag_qzk_to_03_btn,
                R.id.frag_qzk_to_04_btn, R.id.frag_qzk_to_05_btn};
        String[] names = {"绘本品为", "心智图法", "情绪教养", "玩转英绘", "亲子APFD"};
        // Buttons and names pair by index. Button i must open CourseListActivity with type code
        // C(i+1) under top code 0, e.g. the third button gives 情绪教养 with C3.
        for (int i = 0; i < buttons.length; i++) {
            tap(main.findViewById(buttons[i]));
            Intent list = nextPastPermissionRequest(main);
            assertEquals(CourseListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(names[i], list.getStringExtra("TITLE"));
            // SHOP_SUBTYPE carries the category Type as a JSON string, which JsonUtil parses back
            // into a Type.
            Type type = JsonUtil.fromJson(list.getStringExtra("SHOP_SUBTYPE"), Type.class);
            assertEquals("C" + (i + 1), type.getCode());
            assertEquals("0", type.getTopCode());
        }
    }

    @Test
    public void c18TheSearchIconOpensTheCourseSearch() throws Exception {
        signIn();
        MainActivity main = openCoursesTab();
        // The search icon starts only CourseSearchActivity; no extras are checked.
        tap(main.findViewById(R.id.frag_qzk_title_search_iv));
        Intent search = nextPastPermissionRequest(main);
        assertEquals(CourseSearchActivity.class.getName(), search.getComponent().getClassName());
    }
}

/*
 * Robolectric tests of the my-courses screen, which shows a signed-in user's courses in status
 * tabs. One test starts with no courses and checks every tab's empty view and where its button
 * leads. The other studies one lesson and orders a second course, then checks how the tabs split
 * the two courses. The tab helper turns the ViewPager to a status's page and waits until that
 * page's list has answered. Every later assertion on the page therefore runs after the list's
 * first load.
 */
package com.ralbelio.duugeandroid.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.ReadCourses;
import com.ralbelio.duugeandroid.ui.activity.CourseInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.CourseItemInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.activity.MyCoursesActivity;
import com.ralbelio.duugeandroid.ui.fragment.CourseReadListFragment;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** My courses in three tabs, with the empty view (E5). */
public class MyCoursesTest extends CourseTestCase {

    /** Shows the tab of {@code status} and answers its list once the list's first answer has come. */
    private static RecyclerView tab(MyCoursesActivity screen, ReadCourses.Status status) throws Exception {
        // The page index is the enum ordinal, so this relies on the pager's pages being in the
        // declaration order of ReadCourses.Status.
        ViewPager pager = screen.findViewById(R.id.act_my_courses_view_pager);
        pager.setCurrentItem(status.ordinal());
        // Lets the page change and any fragment creation run before polling starts.
        idle();
        // A one-element array lets the lambda hand back the list it found, since a lambda can
        // capture only effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitFor("the tab " + status.getShownName(), () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Pages are matched by their READ_LIST_TYPE argument; == works because enum
                // constants are singletons. A fragment whose view is still null is skipped so the
                // poll can try again.
                if (f instanceof CourseReadListFragment && f.getArguments().getSerializable("READ_LIST_TYPE") == status
                        && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.frag_list_recycler_view);
                    View empty = emptyView(list[0]);
                    // The list counts as answered when it holds more than one item, not merely
                    // one, or when its empty view is visible.
                    return list[0].getAdapter().getItemCount() > 1 || empty.getVisibility() == View.VISIBLE;
                }
            }
            // No matching fragment has a view yet, so the wait goes on.
            return false;
        });
        return list[0];
    }

    @Test
    public void e5WithoutCoursesEveryTabShowsTheEmptyViewWhoseButtonLeadsToTheCoursesTab() throws Exception {
        signIn();
        MyCoursesActivity screen = start(MyCoursesActivity.class);
        ScrollIndicatorView strip = screen.findViewById(R.id.act_my_courses_view_pager_indicator);
        // Labels of the indicator strip in page order.
        assertEquals(Arrays.asList("全部", "进行中", "待支付"), texts(strip));
        for (ReadCourses.Status status : ReadCourses.Status.values()) {
            View empty = emptyView(tab(screen, status));
            // The status name is the failure message, so a failing assertion names the tab.
            assertEquals(status.getShownName(), View.VISIBLE, empty.getVisibility());
            assertEquals("您还没有学习，现在学习也不迟！", texts(empty).get(0));
        }
        // After visiting every tab the test goes back to ALL and taps that page's empty-view
        // button.
        tap(emptyView(tab(screen, ReadCourses.Status.ALL)).findViewById(R.id.act_my_course_empty_btn));
        Intent main = nextPastPermissionRequest(screen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The button asks the main screen to open with MAIN_TAB set to QZK.
        assertEquals("QZK", main.getStringExtra("MAIN_TAB"));
    }

    @Test
    public void e5AStudiedCourseIsInProgressAnUnpaidOneWaitsForPaymentAndAllHoldsBoth() throws Exception {
        String me = signIn().getMb().getId();
        // Builds the lesson screen for item c105-1 directly and fully sets it up, which is how the
        // test makes the user study a lesson.
        Intent lesson = new Intent().setClassName("com.ralbelio.duugeandroid", CourseItemInfoActivity.class.getName())
                .putExtra("COURSE_ITEM_ID", "c105-1");
        Robolectric.buildActivity(CourseItemInfoActivity.class, lesson).setup();
        // Orders course c106 synchronously and never pays for it, so it should appear only on the
        // PA tab.
        ApiClient.getRxApi().createOrder("c106").toBlocking().first();
        // The reading reaches the server asynchronously, so the test waits until the user has
        // exactly one reading.
        waitFor("the lesson to be studied", () -> server.state().readings(me).size() == 1);

        MyCoursesActivity screen = start(MyCoursesActivity.class);
        // ALL lists both courses, in this order.
        assertEquals(Arrays.asList("认识我的情绪", "玩转英文绘本"), titles(tab(screen, ReadCourses.Status.ALL)));
        RecyclerView studying = tab(screen, ReadCourses.Status.READ);
        assertEquals(Arrays.asList("认识我的情绪"), titles(studying));
        View row = rows(studying).get(0);
        assertEquals("开心和难过", ((TextView) row.findViewById(R.id.item_read_list_cite_name_tv)).getText().toString());
        // The row of the studied course shows the lesson name and a progress of 50.
        assertEquals(50, ((ProgressBar) row.findViewById(R.id.item_read_list_progress_bar)).getProgress());
        assertEquals(Arrays.asList("玩转英文绘本"), titles(tab(screen, ReadCourses.Status.PA)));

        // Tapping the row opens the course detail for c105, the course of the studied lesson
        // c105-1.
        tap(row(studying, "认识我的情绪"));
        Intent detail = nextPastPermissionRequest(screen);
        assertEquals(CourseInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c105", detail.getStringExtra("COURSE_ID"));
    }
}

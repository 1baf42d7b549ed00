/*
 * Tests for the home tab of MainActivity: the top banners, the baby header, the shortcut buttons,
 * the floating menu and the speaker shutdown timer. Tests seed the server record, start
 * MainActivity and wait for asynchronously loaded content. They then tap views and check the
 * started intents' targets and extras, using HomeHelp.tapPage for banner pages. The two timer
 * tests build the activity through an ActivityController and tear it down at the end.
 */
package com.ralbelio.duugeandroid.ui.home;

import com.ralbelio.duugeandroid.AppTestCase;

import static com.ralbelio.duugeandroid.ui.home.HomeHelp.tapPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.AppInfoActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import backend.BackendServer;

public class HomeTabTest extends AppTestCase {

    @Test
    public void topBannersOpenAWebPageWithTheUsersValuesAGoodsAndACourse() throws Exception {
        TokenUserInfo me = signIn();
        Calendar birth = Calendar.getInstance();
        // Birth is 3 years ago plus one day, so the baby is one day short of 3. That gives the
        // header "2岁11月" and age=2 in the first banner's URL.
        birth.add(Calendar.YEAR, -3);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        synchronized (server.state()) {
            server.state().users.get(me.getMb().getId()).babybirth = String.valueOf(birth.getTimeInMillis());
        }
        MainActivity main = start(MainActivity.class);
        forgetStarted(main);
        ViewPager pager = ((Banner) main.findViewById(R.id.frag_czzx_banner)).getViewPager();
        // Waits until the banner pager's adapter holds three pages. The age is awaited separately
        // because it is refreshed from the server.
        waitFor("the top banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        TextView age = main.findViewById(R.id.frag_czzx_title_age_tv);
        waitFor("the refreshed birth date", () -> "2岁11月".equals(age.getText().toString()));

        tapPage(pager, 0);
        Intent web = nextStarted(main);
        assertEquals("WebViewActivity", target(web));
        // The first banner opens a web page whose URL carries the user's id, token and age in
        // whole years.
        assertEquals(server.baseUrl() + "h5/dycp.html?uid=" + me.getMb().getId() + "&token=" + me.getToken() + "&age=2",
                web.getStringExtra("url"));
        tapPage(pager, 1);
        Intent goods = nextStarted(main);
        assertEquals("GoodsInfoActivity", target(goods));
        assertEquals("g201", goods.getStringExtra("GOOD_ID"));
        tapPage(pager, 2);
        Intent course = nextStarted(main);
        assertEquals("CourseInfoActivity", target(course));
        assertEquals("c101", course.getStringExtra("COURSE_ID"));
    }

    @Test
    public void aSignedOutHomeGetsItsBannersOnceTheUserLogsIn() throws Exception {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = ((Banner) main.findViewById(R.id.frag_czzx_banner)).getViewPager();
        // Signed out, MainActivity starts a login screen, which startNext launches. Until then the
        // banner pager has no pages.
        android.app.Activity login = startNext(main);
        idle();
        assertTrue(pager.getAdapter() == null || pager.getAdapter().getCount() == 0);

        String phone = newPhone();
        ((TextView) login.findViewById(R.id.act_login_no_pwd_phone_number_et)).setText(phone);
        tap(login.findViewById(R.id.act_login_no_pwd_get_verify_code));
        // Waits for the server to record an SMS code for this phone, then types it in. After the
        // login, the pager that already exists must fill with three pages.
        waitFor("the SMS code", () -> server.lastSmsCode(phone) != null);
        ((TextView) login.findViewById(R.id.act_login_no_pwd_verify_code_et)).setText(server.lastSmsCode(phone));
        tap(login.findViewById(R.id.act_login_no_pwd_submit_btn));
        waitFor("the top banners after the login", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
    }

    @Test
    public void theBabyHeaderIsRefreshedFromTheServerAndOpensTheProfile() throws Exception {
        TokenUserInfo me = signIn();
        BackendServer.User u = server.state().users.get(me.getMb().getId());
        synchronized (server.state()) {
            u.babyName = "小米";
            // babySex 2 is expected to show the girl icon. Birth is 3 months back on day 1, so on
            // the 20th the age reads "3月19天".
            u.babySex = 2;
            Calendar birth = Calendar.getInstance();
            birth.add(Calendar.MONTH, -3);
            birth.set(Calendar.DAY_OF_MONTH, 1);
            u.babybirth = String.valueOf(birth.getTimeInMillis());
        }
        // Two readings of different books are seeded before the home screen opens. The header's
        // book count is expected as "2".
        server.state().reportBookRead(u.id, "g201", 12);
        server.state().reportBookRead(u.id, "g204", 20);
        MainActivity main = start(MainActivity.class);
        TextView name = main.findViewById(R.id.frag_czzx_title_name_tv);
        forgetStarted(main);
        waitFor("the refreshed user", () -> "小米".equals(name.getText().toString()));
        assertEquals("29", ((TextView) main.findViewById(R.id.frag_czzx_title_money_tv)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.frag_czzx_title_book_tv)).getText().toString());
        assertEquals("3月" + (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1) + "天",
                ((TextView) main.findViewById(R.id.frag_czzx_title_age_tv)).getText().toString());
        // The avatar is checked through its controller's string form, which must contain the girl
        // mipmap's resource URI.
        assertTrue("a girl's icon", String.valueOf(((com.facebook.drawee.view.SimpleDraweeView)
                main.findViewById(R.id.frag_czzx_title_avatar_iv)).getController())
                .contains(com.ralbelio.duugeandroid.utils.ResourceUtil.getResourceUri(R.mipmap.girl).toString()));
        assertEquals("为小米推荐的绘本",
                ((TextView) main.findViewById(R.id.czzx_no_did_bookshelf_recommend_subtitle)).getText().toString());

        tap(main.findViewById(R.id.frag_czzx_title_user_info));
        assertEquals("EditInfoActivity", target(nextStarted(main)));
    }

    @Test
    public void theCriticalPeriodQuestionOpensTheServersInfoPage() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.frag_czzx_title_question_tv));
        Intent info = nextStarted(main);
        assertEquals("AppInfoActivity", target(info));
        assertEquals("criticalPeriod", info.getStringExtra("BASE_INFO_NAME"));
        // The info screen is built from the captured intent. Its WebView must load the server's
        // page for the criticalPeriod name.
        WebView page = Robolectric.buildActivity(AppInfoActivity.class, info).setup().get().findViewById(R.id.web_view);
        waitFor("the page the server names", () -> (server.baseUrl() + "h5/criticalPeriod.html")
                .equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void theShortcutsOpenTheAssessmentBookshelfMindMapAndReport() throws Exception {
        TokenUserInfo me = signIn();
        MainActivity main = start(MainActivity.class);
        forgetStarted(main);

        tap(main.findViewById(R.id.frag_czzx_to_dycp_btn));
        Intent dycp = nextStarted(main);
        assertEquals("WebViewActivity", target(dycp));
        // The assessment shortcut's URL must carry the user's id and token. The mind-map shortcut
        // instead opens a fixed address that carries no user values.
        assertTrue(dycp.getStringExtra("url").contains("uid=" + me.getMb().getId() + "&token=" + me.getToken()));
        tap(main.findViewById(R.id.frag_czzx_to_wdsj_btn));
        assertEquals("BookshelfInfoActivity", target(nextStarted(main)));
        tap(main.findViewById(R.id.frag_czzx_to_xzt_btn));
        Intent xzt = nextStarted(main);
        assertEquals("WebViewActivity", target(xzt));
        assertEquals("http://static.example/activity/llot.html", xzt.getStringExtra("url"));
        tap(main.findViewById(R.id.frag_czzx_to_czbg_btn));
        assertEquals("CzbgActivity", target(nextStarted(main)));
    }

    @Test
    public void theFloatingMenuOpensAndClosesAndLeadsToNetworkAndAlarms() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        forgetStarted(main);
        View drag = main.findViewById(R.id.frag_czzx_floating_drag_iv);
        int[] buttons = {R.id.frag_czzx_floating_connect_network_tv, R.id.frag_czzx_floating_shut_down_tv,
                R.id.frag_czzx_floating_clock_tv};
        // The first tap on the drag icon shows all three menu buttons, and the tap at the end
        // hides them again.
        tap(drag);
        for (int b : buttons) assertEquals(View.VISIBLE, main.findViewById(b).getVisibility());

        tap(main.findViewById(R.id.frag_czzx_floating_connect_network_tv));
        assertEquals("DuugeConnNetActivity", target(nextStarted(main)));
        tap(main.findViewById(R.id.frag_czzx_floating_clock_tv));
        assertEquals("ClockHomePageActivity", target(nextStarted(main)));
        tap(drag);
        for (int b : buttons) assertFalse(main.findViewById(b).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theShutdownTimerIsSentToTheSpeakerAndCountsDown() throws Exception {
        TokenUserInfo me = signIn();
        // The activity is built through a controller so it can be paused, stopped and destroyed
        // when the test ends.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.frag_czzx_floating_drag_iv));
        TextView shutDown = main.findViewById(R.id.frag_czzx_floating_shut_down_tv);
        tap(shutDown);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        tap(popup.getContentView().findViewById(R.id.select_shut_down_time_10));
        // Choosing 10 minutes sends shutdownMinute 10 to the server. The button then counts down,
        // showing "09:59" after one second; it is disabled and the popup is closed.
        waitFor("the countdown", () -> "09:59".equals(shutDown.getText().toString()));
        assertFalse(popup.isShowing());
        assertFalse(shutDown.isEnabled());
        assertEquals(10, server.state().users.get(me.getMb().getId()).shutdownMinute);
        controller.pause().stop().destroy();
    }

    @Test
    public void shuttingDownAtOnceShowsTheSpeakerIsOff() throws Exception {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.frag_czzx_floating_drag_iv));
        TextView shutDown = main.findViewById(R.id.frag_czzx_floating_shut_down_tv);
        tap(shutDown);
        // The zero-minute choice turns the speaker off at once, and the button reads "已关机".
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_shut_down_time_0));
        waitFor("the speaker off", () -> "已关机".equals(shutDown.getText().toString()));
        controller.pause().stop().destroy();
    }
}

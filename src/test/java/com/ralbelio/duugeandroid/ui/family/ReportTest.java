/*
 * Tests for the monthly growth report, CzbgActivity, and for the assessment list. Readings and
 * orders are seeded through the server state, the report is opened, and a count view is awaited
 * before the other texts, RecyclerView grids and the WebView's loaded URL are compared. The URL
 * must end with the uid, token and a yyyyMM month. The "历史" button picks another month through the
 * date picker; a month after today falls back to the current month.
 */
package com.ralbelio.duugeandroid.ui.family;

import static com.ralbelio.duugeandroid.ui.family.FamilyHelp.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.CzbgActivity;
import com.ralbelio.duugeandroid.ui.activity.MultiTestActivity;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import backend.BackendServer;

public class ReportTest extends AppTestCase {

    private static String shown(CzbgActivity report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    /**
     * Drains the main looper before reading the rows, so the RecyclerView has bound its items.
     */
    private static List<String> grid(CzbgActivity report, int id) {
        RecyclerView grid = report.findViewById(id);
        idle();
        return texts(grid);
    }

    /**
     * The year followed by the 1-based month padded to two digits; for example, May 2020 gives
     * "202005".
     */
    private static String month(Calendar c) {
        return String.format("%d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    private static String pageUrl(CzbgActivity report) {
        return shadowOf((WebView) report.findViewById(R.id.act_czbg_webview)).getLastLoadedUrl();
    }

    @Test
    public void theReportOfThisMonthSumsUpTheReadingsAndTheOrders() throws Exception {
        TokenUserInfo me = signIn();
        String uid = me.getMb().getId();
        // Three readings go in: two of g201 (30 and 20) and one of g203 (45). The report is
        // awaited until its first count shows "2".
        server.state().reportBookRead(uid, "g201", 30);
        server.state().reportBookRead(uid, "g201", 20);
        server.state().reportBookRead(uid, "g203", 45);
        BackendServer.Order order = new BackendServer.Order();
        BackendServer.OrderItem course = new BackendServer.OrderItem();
        course.goodsId = "c102";
        course.num = 1;
        order.id = "o-report";
        order.uid = uid;
        // An order for course c102 is placed now, so it falls in this month. The course grid is
        // expected to list one course from it.
        order.state = 1;
        order.orderTime = System.currentTimeMillis();
        order.items.add(course);
        server.state().orders(uid).add(order);

        CzbgActivity report = start(CzbgActivity.class);
        waitFor("the report", () -> "2".equals(shown(report, R.id.act_czbg_read_count_1_tv)));
        int thisMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        assertEquals(thisMonth + "月共获得 10 绘币", shown(report, R.id.act_czbg_read_coin_tv));
        assertEquals("3", shown(report, R.id.act_czbg_read_count_2_tv));
        assertEquals("1", shown(report, R.id.act_czbg_read_count_3_tv));
        assertEquals(thisMonth + "月共获得 0 绘币", shown(report, R.id.act_czbg_course_coin_tv));
        assertEquals(List.of("科学探索", "2", "好习惯与好情绪", "1"), grid(report, R.id.act_czbg_read_type_recycler_view));
        assertEquals(List.of("好饿的毛毛虫", "我的情绪小怪兽"), grid(report, R.id.act_czbg_favoriate_recycler_view));
        assertEquals(List.of("绘本精读30讲"), grid(report, R.id.act_czbg_read_course_recycler_view));
        // The assertion message is the loaded URL itself, so a mismatch shows what was actually
        // loaded.
        assertTrue(pageUrl(report), pageUrl(report).endsWith("czbg?uid=" + uid + "&token=" + me.getToken()
                + "&date=" + month(Calendar.getInstance())));
    }

    @Test
    public void theHistoryPicksAnEarlierMonthButNoMonthAfterToday() throws Exception {
        TokenUserInfo me = signIn();
        Calendar last = Calendar.getInstance();
        // Moving to day 1 before subtracting a month keeps the result on the first day of the
        // previous month.
        last.set(Calendar.DAY_OF_MONTH, 1);
        last.add(Calendar.MONTH, -1);
        BackendServer.Reading old = server.state().reportBookRead(me.getMb().getId(), "g206", 120);
        // The only reading is moved to one hour after that moment last month, so this month's
        // report starts at "0".
        synchronized (server.state()) { old.time = last.getTimeInMillis() + 3600_000L; }

        CzbgActivity report = start(CzbgActivity.class);
        waitFor("this month's report", () -> "0".equals(shown(report, R.id.act_czbg_read_count_1_tv)));
        tap(withText(report.getWindow().getDecorView(), "历史"));
        // Day 15 of last month is picked; the report switches to that month and its counts and
        // type grid change.
        pickDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), 15);
        waitFor("last month's report", () -> "1".equals(shown(report, R.id.act_czbg_read_count_1_tv)));
        assertEquals("2", shown(report, R.id.act_czbg_read_count_3_tv));
        assertEquals(List.of("英语启蒙", "1"), grid(report, R.id.act_czbg_read_type_recycler_view));
        assertTrue(pageUrl(report).endsWith("&date=" + month(last)));

        // A date one month ahead is refused: the report returns to this month, with count "0",
        // this month's date in the URL and an empty type grid.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        tap(withText(report.getWindow().getDecorView(), "历史"));
        pickDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), 1);
        waitFor("this month's report again", () -> "0".equals(shown(report, R.id.act_czbg_read_count_1_tv)));
        assertTrue(pageUrl(report).endsWith("&date=" + month(Calendar.getInstance())));
        assertEquals(List.of(), grid(report, R.id.act_czbg_read_type_recycler_view));
    }

    @Test
    public void theMultiTestScreenListsFourAssessmentsEachAnsweringWithItsName() throws Exception {
        // Opened without signing in; the list is expected to hold exactly four items.
        MultiTestActivity tests = start(MultiTestActivity.class);
        RecyclerView list = tests.findViewById(R.id.act_multi_test_recycler_view);
        idle();
        String[] names = {"天才儿童量表", "多元智能全面测评", "亲子关系测量量表", "儿童性格色彩测试"};
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            // Each row is scrolled to and the looper drained before tapping, so the row is bound
            // and its text can be found. The tap's toast must repeat the item's name.
            list.scrollToPosition(i);
            idle();
            tap(withText(list, names[i]));
            assertEquals(names[i], latestToast());
        }
    }
}

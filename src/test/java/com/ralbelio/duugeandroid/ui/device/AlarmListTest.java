/*
 * Robolectric tests of the alarm list, which pages, switches alarms on and off at the server and
 * deletes rows. addAlarm creates alarms straight through the API before the screen opens, so the
 * list's first load already sees them. The list adapter counts one footer item beyond the alarms,
 * and rows subtracts it. Tests read the fake backend's state to check the status the switch
 * changes and which alarms remain after a delete. A status of 1 means off and 0 means on, as the
 * waits below expect.
 */
package com.ralbelio.duugeandroid.ui.device;

import static com.ralbelio.duugeandroid.ui.device.DeviceHelp.row;
import static com.ralbelio.duugeandroid.ui.device.DeviceHelp.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.http.ApiClient;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.ClockHomePageActivity;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.view.RefreshLayout;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

public class AlarmListTest extends AppTestCase {

    /** Adds an alarm for the signed-in user the way the add-alarm screen sends it. */
    private static void addAlarm(String title, String time, int cycle) {
        // The map carries the same fields the add screen sends, with type, voice and anim fixed.
        // The time is "HH:mm" on a fixed date: "07:30" becomes "2030-01-01 07:30:00".
        Map<String, Object> alarm = new HashMap<>();
        alarm.put("type", 2);
        alarm.put("voice", "d69");
        alarm.put("title", title);
        alarm.put("anim", "开心");
        alarm.put("remarks", "");
        alarm.put("alarmTime", "2030-01-01 " + time + ":00");
        alarm.put("cycle", cycle);
        // A failed setup call fails the test here instead of later on a missing row.
        assertEquals("success", ApiClient.getRxApi().addAlarm(alarm).toBlocking().first().getMsg());
    }

    private static RecyclerView list(Activity clocks) {
        return clocks.findViewById(R.id.frag_list_recycler_view);
    }

    /** Rows the list shows, the load footer left out. */
    private static int rows(Activity clocks) {
        // The footer is subtracted, so a list with no alarms gives 0.
        return list(clocks).getAdapter().getItemCount() - 1;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theChatsClockOpensTheAlarmsPageByPage() throws Exception {
        signIn();
        // Twelve alarms: the title carries the index, the times run 07:00 to 07:11 through %02d,
        // and the cycle rotates through i % 3. So i=0 gives cycle 0, i=1 gives 1, i=2 gives 7 and
        // i=3 gives 0 again.
        for (int i = 0; i < 12; i++) {
            addAlarm("闹钟" + i, String.format("07:%02d", i), new int[]{0, 1, 7}[i % 3]);
        }
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.main_tab_cht));
        // The clock button lives in the view of the chat fragment tagged CHT.
        tap(main.getSupportFragmentManager().findFragmentByTag("CHT").getView().findViewById(R.id.btn_clock));
        Activity clocks = startNext(main);
        assertTrue(clocks instanceof ClockHomePageActivity);
        // The first page shows 10 of the 12 alarms.
        waitFor("the first page", () -> rows(clocks) == 10);
        View first = row(list(clocks), 0);
        assertEquals("07:00", text(first, R.id.item_clock_manager_time));
        assertEquals("闹钟0", text(first, R.id.item_clock_manager_name));
        // Cycles 0, 1 and 7 of rows 0, 1 and 2 are shown with three different day labels.
        assertEquals("仅一次", text(first, R.id.item_clock_manager_day));
        // A newly added alarm shows its switch on.
        assertTrue(((Switch) first.findViewById(R.id.item_clock_manager_switch)).isChecked());
        assertEquals("每天", text(row(list(clocks), 1), R.id.item_clock_manager_day));
        assertEquals("每周", text(row(list(clocks), 2), R.id.item_clock_manager_day));

        ((RefreshLayout) clocks.findViewById(R.id.frag_list_refresh_container)).setLoading(true);
        waitFor("the second page", () -> rows(clocks) == 12);
        // The second page is appended after the first, and the order by creation is kept.
        assertEquals("闹钟0", text(row(list(clocks), 0), R.id.item_clock_manager_name));
        assertEquals("闹钟11", text(row(list(clocks), 11), R.id.item_clock_manager_name));
    }

    @Test
    public void aSwitchTurnsTheAlarmOffAndOnAtTheServer() throws Exception {
        TokenUserInfo me = signIn();
        addAlarm("起床", "07:30", 1);
        Activity clocks = start(ClockHomePageActivity.class);
        waitFor("the alarm", () -> rows(clocks) == 1);
        waitForCalls(); // the screen loads once as it is ready and again as it resumes
        // The test polls the status field of this alarm from the server state.
        BackendServer.Alarm alarm = server.state().alarms(me.getMb().getId()).get(0);
        Switch onOff = row(list(clocks), 0).findViewById(R.id.item_clock_manager_switch);

        // A click toggles the switch and sends the change to the server.
        onOff.performClick();
        waitFor("the alarm off", () -> alarm.status == 1);
        // Lets the server's answer reach the row before the switch is checked.
        idle();
        assertFalse(onOff.isChecked());
        onOff.performClick();
        waitFor("the alarm on", () -> alarm.status == 0);
        idle();
        assertTrue(onOff.isChecked());
    }

    @Test
    public void aSwitchTheServerFailsOrRefusesGoesBack() throws Exception {
        TokenUserInfo me = signIn();
        addAlarm("起床", "07:30", 1);
        Activity clocks = start(ClockHomePageActivity.class);
        waitFor("the alarm", () -> rows(clocks) == 1);
        waitForCalls();
        BackendServer.Alarm alarm = server.state().alarms(me.getMb().getId()).get(0);

        // The next stop request fails, so the switch must go back to on and the stored status stay
        // 0.
        server.failNext("airfone/alarm/open/stop");
        row(list(clocks), 0).findViewById(R.id.item_clock_manager_switch).performClick();
        waitFor("the failure told", () -> "关闭闹钟失败".equals(latestToast()));
        assertTrue(((Switch) row(list(clocks), 0).findViewById(R.id.item_clock_manager_switch)).isChecked());
        assertEquals(0, alarm.status);

        server.state().alarms(me.getMb().getId()).clear(); // deleted from another phone: the server refuses
        row(list(clocks), 0).findViewById(R.id.item_clock_manager_switch).performClick();
        // No toast is checked for the refusal; once the calls settle, the switch must show on
        // again.
        waitForCalls();
        assertTrue(((Switch) row(list(clocks), 0).findViewById(R.id.item_clock_manager_switch)).isChecked());
    }

    @Test
    public void anAlarmSwitchedOffStaysOffWhenTheRowAboveIsDeleted() throws Exception {
        TokenUserInfo me = signIn();
        addAlarm("起床", "07:30", 1);
        addAlarm("睡觉", "21:00", 1);
        Activity clocks = start(ClockHomePageActivity.class);
        waitFor("the alarms", () -> rows(clocks) == 2);
        waitForCalls();
        BackendServer.Alarm sleep = server.state().alarms(me.getMb().getId()).get(1);
        // Switches the second alarm off and waits until the server has it.
        row(list(clocks), 1).findViewById(R.id.item_clock_manager_switch).performClick();
        waitFor("the alarm off", () -> sleep.status == 1);
        waitForCalls(); // the answer that confirms the state reaches the row

        // Deleting the first row moves the off alarm to position 0. The test checks that the off
        // state follows the alarm and not the position.
        row(list(clocks), 0).findViewById(R.id.btn_delete).performClick();
        waitFor("the row gone", () -> rows(clocks) == 1);
        View left = row(list(clocks), 0);
        assertEquals("睡觉", text(left, R.id.item_clock_manager_name));
        assertFalse(((Switch) left.findViewById(R.id.item_clock_manager_switch)).isChecked());
    }

    @Test
    public void aRowSwipedOpenIsDeletedAtTheServer() throws Exception {
        TokenUserInfo me = signIn();
        addAlarm("起床", "07:30", 1);
        addAlarm("睡觉", "21:00", 1);
        Activity clocks = start(ClockHomePageActivity.class);
        waitFor("the alarms", () -> rows(clocks) == 2);

        View swipe = row(list(clocks), 0).findViewById(R.id.swipelayout);
        // Presses at x 5, which is the touch helper's fixed x.
        touch(swipe, MotionEvent.ACTION_DOWN, 5);
        // Drags left in five moves, at x 900, 700, 500, 300 and 100, to swipe the row open.
        for (int x = 900; x >= 100; x -= 200) {
            MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 5, 0);
            swipe.dispatchTouchEvent(move);
        }
        touch(swipe, MotionEvent.ACTION_UP, 5);
        // A positive horizontal scroll means the swipe layout has revealed its menu.
        assertTrue("the menu is open", swipe.getScrollX() > 0);
        row(list(clocks), 0).findViewById(R.id.btn_delete).performClick();

        waitFor("the row gone", () -> rows(clocks) == 1);
        assertEquals("睡觉", text(row(list(clocks), 0), R.id.item_clock_manager_name));
        // Only the second alarm remains at the server.
        assertEquals(1, server.state().alarms(me.getMb().getId()).size());
        assertEquals("睡觉", server.state().alarms(me.getMb().getId()).get(0).title);
    }
}

/*
 * Robolectric tests of adding an alarm for the device. The main test goes from the clock list to
 * the add screen and gets the title and the ring from child screens started for a result. Date,
 * period and animation come from picker dialogs, and the time is set straight on the TimePicker.
 * It then saves twice, first against a forced server failure and then successfully, and checks the
 * alarm the fake backend stored. The second test checks that saving without a ring is refused
 * before anything reaches the server. Child screens go through DeviceHelp.startForResult and
 * returnResult, which are called as a pair.
 */
package com.ralbelio.duugeandroid.ui.device;

import static com.ralbelio.duugeandroid.ui.device.DeviceHelp.returnResult;
import static com.ralbelio.duugeandroid.ui.device.DeviceHelp.row;
import static com.ralbelio.duugeandroid.ui.device.DeviceHelp.startForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.model.TokenUserInfo;
import com.ralbelio.duugeandroid.ui.activity.AddClockActivity;
import com.ralbelio.duugeandroid.ui.activity.ChooseRingtoneActivity;
import com.ralbelio.duugeandroid.ui.activity.ClockHomePageActivity;
import com.ralbelio.duugeandroid.ui.activity.ReviceClockTitleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

public class AddAlarmTest extends AppTestCase {

    /**
     * Throws ClassCastException if the view with id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the picker dialog of {@code row}, turns its wheels to the values and taps 完成. */
    private static void pick(Activity add, int row, int[] wheels, int... values) {
        // Tapping the row opens its picker dialog, which Robolectric reports as the latest dialog.
        tap(add.findViewById(row));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Wheels and values pair by index, so values needs at least as many entries as wheels. For
        // the date, 2030, 5 and 20 show as "2030-05-20", which means the month wheel counts from
        // 1.
        for (int i = 0; i < wheels.length; i++) {
            ((NumberPicker) picker.findViewById(wheels[i])).setValue(values[i]);
        }
        // The finish button must close the dialog, which the next assertion checks.
        tap(picker.findViewById(R.id.tv_finish));
        assertFalse(picker.isShowing());
    }

    @Test
    public void anAlarmWithTitleDateTimeRepeatAnimationAndRingIsKeptForTheDevice() throws Exception {
        TokenUserInfo me = signIn();
        Activity clocks = start(ClockHomePageActivity.class);
        // The right action-bar icon of the clock list opens the add screen.
        tap(clocks.findViewById(R.id.action_bar_iv_right));
        Activity add = startNext(clocks);
        assertTrue(add instanceof AddClockActivity);

        tap(add.findViewById(R.id.act_clock_edit_title_rl));
        Activity title = startForResult(add);
        assertTrue(title instanceof ReviceClockTitleActivity);
        ((TextView) title.findViewById(R.id.et_title)).setText("上学");
        // The right action-bar text finishes the title screen, which returnResult requires before
        // it delivers the result.
        tap(title.findViewById(R.id.action_bar_tv_right));
        returnResult(add, title);
        assertEquals("上学", text(add, R.id.act_clock_edit_title_enter));

        pick(add, R.id.act_clock_edit_date_rl, new int[]{R.id.year, R.id.month, R.id.day}, 2030, 5, 20);
        assertEquals("2030-05-20", text(add, R.id.act_clock_edit_date_enter));
        // Time has no dialog: hour 6 and minute 45 set on the TimePicker end up as 06:45:00 in the
        // stored alarmTime.
        TimePicker time = add.findViewById(R.id.timepicker);
        time.setHour(6);
        time.setMinute(45);
        // Period option 1 is stored as cycle 1 below.
        pick(add, R.id.act_clock_edit_period_rl, new int[]{R.id.options1}, 1);
        assertEquals("每天", text(add, R.id.act_clock_edit_period_enter));
        // Animation option 2 shows the same label that is stored as anim.
        pick(add, R.id.act_clock_edit_animator_rl, new int[]{R.id.options1}, 2);
        assertEquals("爱心", text(add, R.id.act_clock_edit_animator_enter));

        tap(add.findViewById(R.id.act_clock_edit_ring_rl));
        Activity rings = startForResult(add);
        assertTrue(rings instanceof ChooseRingtoneActivity);
        RecyclerView list = rings.findViewById(R.id.act_list_recycler_view);
        // The ring list loads asynchronously; the test waits for all 10 rings, then takes the one
        // at index 3.
        waitFor("the rings", () -> list.getAdapter().getItemCount() == 10);
        View brushing = row(list, 3);
        assertEquals("刷牙", ((TextView) brushing.findViewById(R.id.name_tv)).getText().toString());
        // Tapping the ring selects it, and the right action-bar text confirms the choice and
        // finishes the screen.
        tap(brushing);
        tap(rings.findViewById(R.id.action_bar_tv_right));
        returnResult(add, rings);
        assertEquals("刷牙", text(add, R.id.act_clock_edit_ring_enter));

        // Lets the calls the screens started finish before the failure is armed.
        waitForCalls();
        // Makes the next request to the add path fail once.
        server.failNext("airfone/alarm/open/add");
        tap(add.findViewById(R.id.action_bar_tv_right));
        waitFor("the failure told", () -> "闹钟添加失败".equals(latestToast()));
        // After a failed save the screen stays open, so the same tap can try again.
        assertFalse("the screen stays for another try", add.isFinishing());
        tap(add.findViewById(R.id.action_bar_tv_right));
        List<BackendServer.Alarm> alarms = server.state().alarms(me.getMb().getId());
        // A successful save finishes the add screen and shows a success toast.
        waitFor("the alarm saved", () -> add.isFinishing());
        assertEquals("闹钟添加成功", latestToast());
        BackendServer.Alarm alarm = alarms.get(0);
        // Type 2 and code d71 are filled in by the app, not chosen in this test.
        assertEquals(2, alarm.type);
        assertEquals("d71", alarm.code);
        assertEquals("上学", alarm.title);
        assertEquals("爱心", alarm.anim);
        // The picked date and the TimePicker time are joined with seconds set to 00.
        assertEquals("2030-05-20 06:45:00", alarm.alarmTime);
        assertEquals(1, alarm.cycle);
    }

    @Test
    public void anAlarmWithoutARingIsNotSaved() throws Exception {
        TokenUserInfo me = signIn();
        Activity add = start(AddClockActivity.class);
        tap(add.findViewById(R.id.action_bar_tv_right));
        // Without a ring the save is refused with a toast, the screen stays, and the server holds
        // no alarm for the user.
        assertEquals("请选择铃声！", latestToast());
        assertFalse(add.isFinishing());
        assertTrue(server.state().alarms(me.getMb().getId()).isEmpty());
    }
}

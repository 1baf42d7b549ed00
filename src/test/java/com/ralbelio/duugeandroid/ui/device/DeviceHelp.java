/*
 * Static helpers shared by the device tests. touch dispatches touch events at a fixed x.
 * startForResult starts the activity another one asked a result of, and returnResult delivers that
 * child's result back. row returns a laid-out row of a RecyclerView. startForResult keeps each
 * child's request intent in a static map keyed by the child, so returnResult can hand the same
 * intent back. An entry leaves the map only when its result is returned.
 */
package com.ralbelio.duugeandroid.ui.device;

import static com.ralbelio.duugeandroid.AppTestCase.start;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

/** Helpers for the device jobs' tests. */
final class DeviceHelp {
    private DeviceHelp() {}

    static void touch(View view, int action, float y) {
        // x is always 5, and the down and event times are both the current uptime.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, y, 0);
        view.dispatchTouchEvent(event);
        // Dispatch has finished with the event, so it is returned to the pool.
        event.recycle();
    }

    /** Starts the activity {@code from} asked a result of, as Android would. */
    static Activity startForResult(Activity from) throws Exception {
        // The request is null when no start for a result has been recorded since the last read.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no activity was started for a result", request);
        Activity child = start(request.intent);
        requests.put(child, request.intent);
        return child;
    }

    /** Hands the result {@code child} finished with back to {@code from}. */
    static void returnResult(Activity from, Activity child) {
        assertTrue("the screen is still open", child.isFinishing());
        // The stored request intent, plus the child's result code and data, are delivered to the
        // parent.
        shadowOf(from).receiveResult(requests.remove(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs what the result handling posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final Map<Activity, Intent> requests = new HashMap<>();

    /** The item view the adapter shows at {@code position} (lays the list out first). */
    static View row(RecyclerView list, int position) {
        // An exact 1080 by 1920 measure and layout makes the list create holders for the visible
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Scrolling only takes effect at the next layout, so the list is measured and laid out
        // again.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder is null if the position is not laid out, for example when it is beyond the
        // adapter's count.
        assertNotNull("no row shown at " + position, holder);
        return holder.itemView;
    }
}

package com.ralbelio.duugeandroid.ui.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

/** A finger on the screen: drags that go down from the window's root as a touch does, and a swipe that takes a row away. */
public final class Fingers {
    /**
     * A finger drags up the list from near its bottom to near its top and rests before it lifts
     * (so the list does not fling), as a person reads on down a list.
     */
    public static void dragUp(View list) {
        int x = list.getWidth() / 2;
        drag(list, x, list.getHeight() * 9 / 10, x, list.getHeight() / 10);
    }

    /** A finger pulls the list down from its top by most of its height (pull to refresh). */
    public static void pullDown(View list) {
        int x = list.getWidth() / 2;
        drag(list, x, list.getHeight() / 10, x, list.getHeight() * 9 / 10);
    }

    /** The finger touches the screen, so the event goes down from the window's root to the view. */
    private static void drag(View view, int x0, int y0, int x1, int y1) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        x0 += at[0];
        x1 += at[0];
        y0 += at[1];
        y1 += at[1];
        view = view.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        long t = down;
        touch(view, down, t, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            t += 50;
            touch(view, down, t, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10f, y0 + (y1 - y0) * i / 10f);
        }
        t += 1000;
        touch(view, down, t, MotionEvent.ACTION_MOVE, x1, y1);
        touch(view, down, t + 1000, MotionEvent.ACTION_UP, x1, y1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Ends a left swipe on the list's row, as the list's item touch helper does when the finger
     * lets go past the threshold.
     */
    public static void swipeAway(RecyclerView list, RecyclerView.ViewHolder row) throws ReflectiveOperationException {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i))).onSwiped(row, ItemTouchHelper.LEFT);
                return;
            }
        }
        throw new AssertionError("the list takes no swipes");
    }

    private Fingers() {}
}

package com.ralbelio.duugeandroid.ui.bookshelf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** What a user does on the bookshelf screens: tap a text, see which screen is asked for. */
final class ShelfSteps {
    /** A tap, then the looper runs (ButterKnife takes one tap per looper turn). */
    static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view under {@code root} whose text is {@code text}. */
    static TextView shown(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            fail("no \"" + text + "\" shown");
        }
        return found;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent of the activity that {@code from} (or the application) asked for last. */
    static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity was started", next);
        return next;
    }

    static String target(Intent intent) {
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /**
     * A finger drags up the list from near its bottom to near its top and rests before it lifts
     * (so the list does not fling), as a person reads on down a list.
     */
    static void dragUp(View list) {
        int x = list.getWidth() / 2;
        drag(list, x, list.getHeight() * 9 / 10, x, list.getHeight() / 10);
    }

    /** A finger pulls the list down from its top by most of its height (pull to refresh). */
    static void pullDown(View list) {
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

    private ShelfSteps() {}
}

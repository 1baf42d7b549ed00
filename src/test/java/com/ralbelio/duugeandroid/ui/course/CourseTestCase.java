package com.ralbelio.duugeandroid.ui.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;


import com.ralbelio.duugeandroid.AppTestCase;
import com.ralbelio.duugeandroid.R;
import com.ralbelio.duugeandroid.ui.activity.MainActivity;
import com.ralbelio.duugeandroid.ui.view.MyCourseEmptyView;


import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/** Helpers the course tests share: reading and tapping the rows of a list as they show. */
abstract class CourseTestCase extends AppTestCase {

    /** Opens the app on the courses tab and waits for the course home. */
    static MainActivity openCoursesTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.main_tab_qzk));
        idle();
        waitFor("the course home", () -> main.findViewById(R.id.frag_qzk_hot_recycler_view) != null
                && ((RecyclerView) main.findViewById(R.id.frag_qzk_hot_recycler_view)).getAdapter().getItemCount() > 0);
        return main;
    }

    /** The next activity {@code from} asked for, past the permission request MainActivity makes on start. */
    static Intent nextPastPermissionRequest(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() != null
                && next.getComponent().getClassName().startsWith("com.karumi.dexter."));
        return next;
    }

    /**
     * Drags the list up with a finger, slowly so that it does not fling, until its last row shows;
     * the drag that ends there is the one that makes a paged list ask for its next page.
     */
    static void dragToEnd(RecyclerView list) {
        View layout = (View) list.getParent();
        for (int i = 0; i < 30; i++) {
            frames();
            boolean atEnd = !list.canScrollVertically(1);
            long t = SystemClock.uptimeMillis();
            float top = layout.getHeight() * 0.9f, bottom = layout.getHeight() * 0.1f;
            send(layout, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, top, 0));
            for (int step = 1; step <= 10; step++) {
                send(layout, MotionEvent.obtain(t, t + step * 100, MotionEvent.ACTION_MOVE, 50, top + (bottom - top) * step / 10, 0));
            }
            send(layout, MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, bottom, 0));
            frames();
            if (atEnd) {
                return;
            }
        }
        throw new AssertionError("the list did not reach its end");
    }

    private static void send(View view, MotionEvent event) {
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Lets the screen draw a few frames (layout passes run in frames). */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The empty view a course list's fragment lays over the list. */
    static View emptyView(RecyclerView list) {
        ViewGroup page = (ViewGroup) list.getParent().getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof MyCourseEmptyView) {
                return page.getChildAt(i);
            }
        }
        throw new AssertionError("the list has no empty view");
    }

    /** Lays the list out on a phone-sized area and answers the rows it shows, in order. */
    static List<View> rows(RecyclerView list) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The first shown text of each row (its title). */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            List<String> texts = texts(row);
            if (!texts.isEmpty()) {
                out.add(texts.get(0));
            }
        }
        return out;
    }

    /** The row whose texts include {@code text}. */
    static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + titles(list));
    }
}

package com.ralbelio.duugeandroid.ui.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ralbelio.duugeandroid.AppTestCase;

import org.junit.Before;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

/** Helpers the course tests share: reading and tapping the rows of a list as they show. */
abstract class CourseTestCase extends AppTestCase {

    /**
     * ButterKnife ignores a click until the one before it has run its posted re-enable; a test
     * that ended with that still queued would leave every bound click dead for the tests after it.
     */
    @Before
    public void enableBoundClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Taps the view as a user does, then lets the main looper run what the tap posted. */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The next activity {@code from} asked for, past the permission request MainActivity makes on start. */
    static Intent nextStarted(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() != null
                && next.getComponent().getClassName().startsWith("com.karumi.dexter."));
        return next;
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

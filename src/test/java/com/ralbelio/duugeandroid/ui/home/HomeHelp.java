package com.ralbelio.duugeandroid.ui.home;

import static com.ralbelio.duugeandroid.AppTestCase.tap;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

/** Helpers for the home tab's tests. */
final class HomeHelp {
    private HomeHelp() {}

    /** Drops the activities {@code from} has asked for so far. */
    static void forgetStarted(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) { }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /** Turns the pager to {@code position} and taps the page shown there. */
    static void tapPage(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                tap(page);
                return;
            }
        }
        fail("no page shown at " + position);
    }


}

package com.ralbelio.duugeandroid.ui.home;

import static com.ralbelio.duugeandroid.AppTestCase.tap;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

/** Helpers for the home tab's tests. */
final class HomeHelp {
    private HomeHelp() {}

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

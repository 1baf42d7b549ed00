package com.ralbelio.duugeandroid.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The code buttons count down with Observable.interval on RxJava's computation scheduler, a real
 * thread. While installed, this clock stands in for that scheduler (through RxJava's own hook), so
 * a test moves the countdown on by whole seconds without waiting and without changing the app.
 */
final class CountdownClock {
    private final TestScheduler scheduler = new TestScheduler();

    static CountdownClock install() {
        CountdownClock clock = new CountdownClock();
        RxJavaHooks.setOnComputationScheduler(s -> clock.scheduler);
        return clock;
    }

    static void uninstall() {
        RxJavaHooks.setOnComputationScheduler(null);
    }

    /** Moves on second by second, the main thread showing each tick as it comes. */
    void advance(int seconds) {
        for (int i = 0; i < seconds; i++) {
            scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A code button just pressed: it counts 59..0 once a second, then offers a new code again. */
    void assertCountsDown(TextView button) {
        assertFalse(button.isEnabled());
        advance(1);
        assertEquals("59", button.getText().toString());
        advance(59);
        assertEquals("0", button.getText().toString());
        assertFalse(button.isEnabled());
        advance(1);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}

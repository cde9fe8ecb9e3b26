package com.dalmevio.rentcustomer.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Like Wait.until, but moves the faked clock on by one frame per step and runs only the tasks then
 * due, so the pull-to-refresh header's scroll (which re-posts itself until its time is up) ends.
 */
final class ClockSteps {
    private ClockSteps() {
    }

    static void until(Callable<Boolean> condition) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1500; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int n = 0; n < 200 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }
}

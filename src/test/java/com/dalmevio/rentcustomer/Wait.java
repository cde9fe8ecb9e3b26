package com.dalmevio.rentcustomer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Lets the app's background work (control pool, RxJava io threads, HTTP) finish: runs the main
 * looper until the condition holds or the time is up.
 */
public final class Wait {
    private Wait() {
    }

    public static void until(Callable<Boolean> condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.nanoTime() > end) {
                    throw new AssertionError("condition not reached in 15 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper for a while so that queued work settles.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

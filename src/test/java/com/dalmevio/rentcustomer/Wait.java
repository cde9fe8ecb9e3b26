package com.dalmevio.rentcustomer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nineoldandroids.animation.ValueAnimator;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * Lets the app's background work (control pool, RxJava io threads, HTTP) finish: runs the main
 * looper until the condition holds, for at most 15 s of real time (Robolectric fakes the clocks,
 * so the steps are counted).
 */
public final class Wait {
    private static final int STEP_MS = 20;

    private Wait() {
    }

    public static void until(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 15_000 / STEP_MS; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(STEP_MS);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not reached in 15 s");
    }

    /**
     * Runs the main looper for a while of real time so that queued work settles.
     */
    public static void settle(long millis) {
        for (long i = 0; i < millis / STEP_MS; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(STEP_MS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * nineoldandroids keeps its running animations per thread; an earlier test's leftovers hold up
     * the animations (slide-outs, drop-downs) that a later test starts on the same main thread.
     */
    public static void forgetAnimations() {
        for (String running : new String[]{"sAnimationHandler", "sAnimations", "sPendingAnimations",
                "sDelayedAnims", "sEndingAnims", "sReadyAnims"}) {
            ReflectionHelpers.<ThreadLocal<?>>getStaticField(ValueAnimator.class, running).remove();
        }
    }
}

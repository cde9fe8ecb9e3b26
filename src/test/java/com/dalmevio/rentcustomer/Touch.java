package com.dalmevio.rentcustomer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A finger on a view: drags in small steps, as a swipe or a pull does; and the texts a list shows.
 * A pull-to-refresh header or a gallery scrolls by posting itself until its time is up, which never
 * comes while the looper idles on a stopped clock: {@link #until} moves the clock on between tasks.
 */
public final class Touch {
    private Touch() {
    }

    /** Drags across {@code target} from (x0,y0) to (x1,y1), coordinates inside it. */
    public static void drag(View target, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        send(target, t, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            send(target, t + i * 16, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        send(target, t + 200, MotionEvent.ACTION_UP, x1, y1);
        frame();
    }

    /**
     * Runs the main looper frame by frame (16 ms of clock each) until the condition holds and no
     * scrolling is left, for at most 15 s of real time.
     */
    public static void until(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 750; i++) {
                if (frame() && Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not reached in 15 s");
    }

    /** One frame; false while some task keeps posting itself for now. */
    private static boolean frame() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int n = 0; n < 200 && !looper.isIdle(); n++) {
            looper.runOneTask();
        }
        return looper.isIdle();
    }

    /** A tap at (x,y) inside the view. */
    public static void tap(View target, float x, float y) {
        long t = SystemClock.uptimeMillis();
        send(target, t, MotionEvent.ACTION_DOWN, x, y);
        send(target, t + 50, MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** Swipes the list's row (a child of the list) from right to left. */
    public static void swipeLeft(ViewGroup list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        drag(list, list.getWidth() * 0.9f, y, list.getWidth() * 0.05f, y);
    }

    /** Drags the list up until its last row shows, and lets it come to rest there. */
    public static void scrollToEnd(ListView list) {
        for (int i = 0; i < 40; i++) {
            drag(list, list.getWidth() / 2f, list.getHeight() * 0.8f, list.getWidth() / 2f, list.getHeight() * 0.2f);
            int[] frames = {0};
            until(() -> ++frames[0] > 60);
            if (list.getLastVisiblePosition() == list.getCount() - 1) {
                return;
            }
        }
        throw new AssertionError("the list did not reach its end");
    }

    /** Pulls the view down from its top. */
    public static void pullDown(View view) {
        drag(view, view.getWidth() / 2f, 10, view.getWidth() / 2f, view.getHeight() * 0.8f);
    }

    private static void send(View target, long time, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(time, time, action, x, y, 0);
        target.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The texts of the views with that id under the root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}

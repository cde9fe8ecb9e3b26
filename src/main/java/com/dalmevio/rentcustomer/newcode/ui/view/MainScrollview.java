/*
 * Turns the vertical scroll offset into fade progress for a listener. Over the first
 * mAlphaMaxHeight pixels (100 dp by default) it reports an alpha from 0 to 1, says which side of a
 * threshold 10 px below that height the offset is on, and signals a reset at the top. changeByTop
 * computes this from onScrollChanged and, during a drag, from the finger's travel in
 * onInterceptTouchEvent, which also takes over the gesture once it passes the touch slop.
 */
package com.dalmevio.rentcustomer.newcode.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.dalmevio.rentcustomer.util.DisplayUtil;

public class MainScrollview extends ScrollView {
    private float mAlphaMaxHeight;
    private OnAnimateProgressListener mOnAnimateProgressListener;
    private int downY;
    private int mTouchSlop;

    public MainScrollview(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        mAlphaMaxHeight = DisplayUtil.dip2px(context, 100);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * The value is in pixels and is compared directly with the scroll offset, unlike the dp
     * default set in init.
     */
    public void setAlphaMaxHeight(float mAlphaMaxHeight) {
        this.mAlphaMaxHeight = mAlphaMaxHeight;

    }

    public MainScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnAnimateProgressListener(OnAnimateProgressListener mOnAnimateProgressListener) {
        this.mOnAnimateProgressListener = mOnAnimateProgressListener;

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        changeByTop(t);

    }

    /**
     * With mAlphaMaxHeight 200, t = 50 sends onAlpha(0.25) then onLessMaxHeight. Because the
     * threshold is 190, t = 195 sends onAlpha(0.975), then onMoreMaxHeight and onAlpha(1). t = 0
     * sends onReset, onAlpha(0) and onLessMaxHeight, and a negative overscroll t is clamped to 0.
     */
    private void changeByTop(int t) {
        if (t == 0 && mOnAnimateProgressListener != null) {
            mOnAnimateProgressListener.onReset();
        }
        float alpha = 0.0f;
        if (t <= mAlphaMaxHeight) {
            alpha = t / mAlphaMaxHeight;
            if (mOnAnimateProgressListener != null) {
                alpha = alpha < 0 ? 0.0f : alpha;
                alpha = alpha > 1 ? 1.0f : alpha;
                mOnAnimateProgressListener.onAlpha(alpha);
            }
        } else {
            if (mOnAnimateProgressListener != null) {
                mOnAnimateProgressListener.onAlpha(1);
            }
        }
        if (t >= (mAlphaMaxHeight - 10)) {
            if (mOnAnimateProgressListener != null) {
                mOnAnimateProgressListener.onMoreMaxHeight();
            }
            if (mOnAnimateProgressListener != null) {
                mOnAnimateProgressListener.onAlpha(1);
            }

        } else {
            if (mOnAnimateProgressListener != null) {
                mOnAnimateProgressListener.onLessMaxHeight();
            }
        }
    }

    public static interface OnAnimateProgressListener {
        void onAlpha(float fraction);

        void onLessMaxHeight();

        void onMoreMaxHeight();

        void onReset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();

                // Predicts the offset the drag leads to: the current scroll plus the finger's
                // upward travel. For example, scroll 100 with the finger moved from 800 to 750
                // gives 150. It is reported only once the view is already scrolled.
                int dy = downY - moveY + getScrollY();
                if (getScrollY() != 0) {
                    changeByTop(dy);
                }
                // Returning true sends the rest of the gesture to this view's onTouchEvent, so
                // children stop receiving the drag.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true;
                }
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }
}

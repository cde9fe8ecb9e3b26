/*
 * Draws a bar with evenly spaced ticks and two round thumbs, and lets a drag move either thumb
 * from tick to tick. Its state is the tick count and two indices kept so that 0 <= leftIndex <=
 * rightIndex <= tickCount - 1. The setters clamp into that range without notifying anyone. Touch
 * moves go through moveThumb, which keeps the order and calls the listener only when an index
 * changes. tickX spreads the ticks over the padded width less a thumb radius and 2dp at each end,
 * and nearestIndex maps a touch x back to the closest tick.
 */
package com.dalmevio.rentcustomer.widget.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块区间选择条: tickCount 个刻度（下标 0 到 tickCount-1），左右两个滑块各停在一个刻度上，
 * 左滑块不超过右滑块。
 */
public class RangeBar extends View {
    private static final int DEFAULT_TICK_COUNT = 2;

    private int tickCount = DEFAULT_TICK_COUNT;
    private int leftIndex = 0;
    private int rightIndex = DEFAULT_TICK_COUNT - 1;
    /**
     * 0 none, 1 left thumb, 2 right thumb.
     */
    private int pressedThumb = 0;
    private OnRangeBarChangeListener listener;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set from dp once in the constructor, at the display density of that moment.
     */
    private final float thumbRadius;
    private final float tickHeight;

    public interface OnRangeBarChangeListener {
        /**
         * Called when a thumb moves to another tick; both indices are 0-based.
         */
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(11);
        tickHeight = dp(4);
        barPaint.setColor(Color.rgb(0xdd, 0xdd, 0xdd));
        barPaint.setStrokeWidth(dp(2));
        rangePaint.setColor(Color.rgb(0xe8, 0x4c, 0x3d));
        rangePaint.setStrokeWidth(dp(3));
        thumbPaint.setColor(Color.WHITE);
        thumbBorderPaint.setColor(Color.rgb(0xe8, 0x4c, 0x3d));
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(dp(1.5f));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * At least 2 ticks. Both thumbs go back to the ends; the listener is not called.
     */
    public void setTickCount(int tickCount) {
        // Counts below 2 become 2, which also keeps tickCount - 1 nonzero for the divisions in
        // tickX and nearestIndex.
        this.tickCount = Math.max(tickCount, 2);
        setThumbIndices(0, this.tickCount - 1);
    }

    public int getTickCount() {
        return tickCount;
    }

    /**
     * Moves the thumbs without calling the listener.
     */
    public void setThumbIndices(int leftThumbIndex, int rightThumbIndex) {
        // Swapped arguments are put in order and then clamped; with 5 ticks, (7, -1) gives left 0
        // and right 4.
        leftIndex = clamp(Math.min(leftThumbIndex, rightThumbIndex));
        rightIndex = clamp(Math.max(leftThumbIndex, rightThumbIndex));
        invalidate();
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(tickCount - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb's diameter plus 8dp and the vertical padding. The width takes
        // whatever size the parent's spec gives.
        int desiredHeight = (int) (thumbRadius * 2 + dp(8)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float barLeft() {
        // The bar is inset by a thumb radius plus 2dp, so the end thumbs and their border stay
        // inside the padding.
        return getPaddingLeft() + thumbRadius + dp(2);
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius - dp(2);
    }

    private float tickX(int index) {
        // Linear placement: with barLeft 30, barRight 330 and 4 ticks, index 2 lands at 30 + 300 *
        // 2 / 3 = 230.
        return barLeft() + (barRight() - barLeft()) * index / (tickCount - 1);
    }

    private int nearestIndex(float x) {
        // Zero or negative before the view has a width, and then every touch maps to tick 0.
        float tickDistance = (barRight() - barLeft()) / (tickCount - 1);
        if (tickDistance <= 0) {
            return 0;
        }
        // Rounds to the closest tick: with the numbers above the spacing is 100, so x 170 gives
        // (170 - 30) / 100 = 1.4, which is tick 1.
        return clamp(Math.round((x - barLeft()) / tickDistance));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The vertical center of the content area; the bar, ticks and thumbs all use it.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(barLeft(), centerY, barRight(), centerY, barPaint);
        for (int i = 0; i < tickCount; i++) {
            float x = tickX(i);
            canvas.drawLine(x, centerY - tickHeight, x, centerY + tickHeight, barPaint);
        }
        // The highlighted span is drawn over the grey bar, and then the thumbs over both. Each
        // thumb is a white fill with the border drawn on top.
        canvas.drawLine(tickX(leftIndex), centerY, tickX(rightIndex), centerY, rangePaint);
        drawThumb(canvas, tickX(leftIndex), centerY);
        drawThumb(canvas, tickX(rightIndex), centerY);
    }

    private void drawThumb(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
        canvas.drawCircle(x, y, thumbRadius, thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both sit on one tick, the side of the touch decides.
                float toLeft = Math.abs(x - tickX(leftIndex));
                float toRight = Math.abs(x - tickX(rightIndex));
                if (leftIndex == rightIndex) {
                    // Both thumbs on one tick: the left thumb is taken when the touch is left of
                    // that tick or the tick is the last one, unless the tick is 0, where only the
                    // right thumb can move. With 5 ticks and both at 4, left is taken; with both
                    // at 0, right is taken.
                    pressedThumb = (x < tickX(leftIndex) || rightIndex == tickCount - 1) && leftIndex > 0 ? 1 : 2;
                } else {
                    // A touch exactly midway goes to the left thumb.
                    pressedThumb = toLeft <= toRight ? 1 : 2;
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag; released again on up or
                    // cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A tap makes the chosen thumb jump straight to the nearest tick.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        // Other actions, such as a second pointer going down, fall through to View's own handling.
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        if (pressedThumb == 0) {
            return;
        }
        int index = nearestIndex(x);
        int newLeft = leftIndex;
        int newRight = rightIndex;
        if (pressedThumb == 1) {
            // The pressed thumb stops at the other thumb and never passes it. Dragging the left
            // thumb beyond the right one leaves both on the right thumb's tick.
            newLeft = Math.min(index, rightIndex);
        } else {
            newRight = Math.max(index, leftIndex);
        }
        // A move that stays on the same tick causes no redraw and no callback.
        if (newLeft == leftIndex && newRight == rightIndex) {
            return;
        }
        leftIndex = newLeft;
        rightIndex = newRight;
        invalidate();
        if (listener != null) {
            listener.onIndexChangeListener(this, leftIndex, rightIndex);
        }
    }
}

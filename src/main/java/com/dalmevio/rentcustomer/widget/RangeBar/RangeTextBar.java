/*
 * Stacks a row of two labels above a RangeBar built in code, and passes the tick count and
 * listener through to that bar. The labels change only through setText, never from the bar itself,
 * so the caller's listener has to update them as the thumbs move. reset puts the thumbs at both
 * ends and the labels back to "不限" in grey.
 */
package com.dalmevio.rentcustomer.widget.RangeBar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;

/**
 * 带文字的区间选择条: 上面一行显示左右两端的取值，下面是 RangeBar
 */
public class RangeTextBar extends LinearLayout {
    private static final String NO_LIMIT = "不限";
    private static final int DEFAULT_TEXT_COLOR = Color.rgb(0x99, 0x99, 0x99);

    private TextView leftText;
    private TextView rightText;
    private RangeBar rangeBar;
    /**
     * Value of one tick step. The callers turn indices into prices themselves.
     */
    private int range;

    public RangeTextBar(Context context) {
        super(context);
        initViews(context);
    }

    public RangeTextBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        LinearLayout textRow = new LinearLayout(context);
        textRow.setOrientation(HORIZONTAL);
        leftText = createText(context, Gravity.LEFT);
        rightText = createText(context, Gravity.RIGHT);
        // Zero width with weight 1 each splits the row in half, so each label sits over its end of
        // the bar.
        textRow.addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        textRow.addView(rightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(textRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rangeBar = new RangeBar(context);
        addView(rangeBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts with "不限" on both labels, while the bar keeps its default of two ticks with the
        // thumbs at both ends.
        setText(NO_LIMIT, NO_LIMIT);
    }

    private TextView createText(Context context, int gravity) {
        TextView textView = new TextView(context);
        textView.setGravity(gravity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(DEFAULT_TEXT_COLOR);
        return textView;
    }

    public void setTickCount(int tickCount) {
        // The bar also moves both thumbs back to the ends here; the labels keep their text.
        rangeBar.setTickCount(tickCount);
    }

    public int getTickCount() {
        return rangeBar.getTickCount();
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setOnRangeBarChangeListener(RangeBar.OnRangeBarChangeListener listener) {
        rangeBar.setOnRangeBarChangeListener(listener);
    }

    public void setText(String left, String right) {
        leftText.setText(left);
        rightText.setText(right);
    }

    public void setTextColor(int color) {
        leftText.setTextColor(color);
        rightText.setTextColor(color);
    }

    /**
     * Thumbs back to both ends and "不限" at both sides, in grey. The listener is not called.
     */
    public void reset() {
        // Uses the bar's own count, which is at least 2, so the right thumb always lands on the
        // last tick.
        rangeBar.setThumbIndices(0, rangeBar.getTickCount() - 1);
        setText(NO_LIMIT, NO_LIMIT);
        setTextColor(DEFAULT_TEXT_COLOR);
    }

    /**
     * As reset(), with the texts in red.
     */
    public void resetWithRedText() {
        reset();
        // reset runs first and sets grey, which this red then replaces.
        setTextColor(getResources().getColor(R.color.round_red));
    }
}

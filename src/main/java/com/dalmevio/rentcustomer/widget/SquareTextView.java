/*
 * A TextView that is measured with the width's MeasureSpec for both dimensions, so its height is
 * bound by the same mode and size as its width. The constructors only forward to TextView.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @Package com.dalmevio.rentcustomer.widget
 */
public class SquareTextView extends TextView {
    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // heightMeasureSpec is ignored, and the width spec stands in for both dimensions.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


}

/*
 * Makes a GridView measure every row instead of scrolling internally, so it reports its full
 * content height to its parent.
 */
package com.dalmevio.rentcustomer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SlidingDrawerGridView extends GridView {

    public SlidingDrawerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingDrawerGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SlidingDrawerGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a very large size lets the grid grow to its full height. The shift
        // keeps the size within the bits a MeasureSpec leaves for size, because its top two bits
        // encode the mode.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

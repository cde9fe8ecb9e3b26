package com.dalmevio.rentcustomer.widget.calendarcard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager under the calendar cards; a ViewPager with the listener type the calendar's users
 * name.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty page change listener; override only the callbacks needed.
     */
    public static class SimpleOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    }
}

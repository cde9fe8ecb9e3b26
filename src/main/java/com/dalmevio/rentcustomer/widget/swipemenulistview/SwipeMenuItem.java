package com.dalmevio.rentcustomer.widget.swipemenulistview;

import android.content.Context;

/**
 * One button of a row's swipe menu: a coloured box of the given width with an icon in the middle.
 */
public class SwipeMenuItem {
    private final Context context;
    private int background;
    private int width;
    private int icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    /**
     * @param background colour resource id
     */
    public void setBackground(int background) {
        this.background = background;
    }

    int getBackground() {
        return background;
    }

    /**
     * @param width in px
     */
    public void setWidth(int width) {
        this.width = width;
    }

    int getWidth() {
        return width;
    }

    /**
     * @param icon drawable resource id
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    int getIcon() {
        return icon;
    }
}

/*
 * An ImageView that moves by setting its frame directly, following the move events passed to
 * autoMouse.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 移动Imageview处理
 */
public class MoveImageView extends ImageView {
    public MoveImageView(Context context) {
        super(context);
    }

    public MoveImageView(Context context, AttributeSet attr) {
        super(context, attr, 0);
    }

    public MoveImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    public void setLocation(int x, int y) {
        // Puts the view's bottom-left corner at (x, y) and keeps its size. Example: with height
        // 40, (100, 200) gives top 160 and bottom 200.
        this.setFrame(x, y - this.getHeight(), x + this.getWidth(), y);
    }

    public boolean autoMouse(MotionEvent event) {
        boolean post = false;
        // Only ACTION_MOVE repositions the view and returns true; every other action returns
        // false.
        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                setLocation((int) event.getX(), (int) event.getY());
                post = true;
                break;
        }
        return post;
    }
}

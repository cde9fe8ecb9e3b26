// Stand-in for recyclerview-swipe (1.0 API) SwipeMenuItem: one button of a swipe menu.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

public class SwipeMenuItem {
    private final Context context;
    private int backgroundRes;
    private int imageRes;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        backgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        imageRes = resId;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    ImageView createView() {
        ImageView view = new ImageView(context);
        if (backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        }
        if (imageRes != 0) {
            view.setImageResource(imageRes);
        }
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }
}

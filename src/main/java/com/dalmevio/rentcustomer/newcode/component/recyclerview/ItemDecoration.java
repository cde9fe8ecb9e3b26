/*
 * Draws a drawable divider after each item of a linear RecyclerView: below each row when vertical,
 * to the right of each column otherwise. getItemOffsets reserves size() pixels on that side of
 * every item, and onDraw paints the drawable into exactly that gap. The divider spans the parent's
 * width or height, minus its padding.
 */
package com.dalmevio.rentcustomer.newcode.component.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 用drawable资源画条目之间的分割线
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    /**
     * Compared only against VERTICAL, so any other value is drawn as horizontal.
     */
    private final int mOrientation;

    /**
     * @param orientation LinearLayoutManager.VERTICAL(1) draws a line under each item,
     *                    HORIZONTAL(0) one to its right
     */
    public ItemDecoration(Context context, int orientation, int drawableResId) {
        mDivider = ContextCompat.getDrawable(context, drawableResId);
        mOrientation = orientation;
    }

    /**
     * A shape 2px high gives 2; a ColorDrawable reports -1 as its intrinsic size, so Math.max
     * turns that into 1.
     */
    private int size() {
        // A plain colour has no intrinsic size and is drawn 1px wide.
        return Math.max(1, mOrientation == LinearLayoutManager.VERTICAL
                ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the attached children are visited, so items off screen are not drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts just past the child's bottom margin, where getItemOffsets left the gap.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The last item gets the gap too, so a divider also appears after the final row.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }
}

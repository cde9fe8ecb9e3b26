/*
 * Draws a solid 1dp divider after every visible RecyclerView child, below it for a vertical list
 * or to its right for a horizontal one. getItemOffsets reserves that many pixels after each item,
 * and onDraw paints a rectangle into exactly that gap.
 */
package com.dalmevio.rentcustomer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * RecyclerView分割线
 * 
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private Paint dividerPaint;
	private int orientation = LinearLayoutManager.VERTICAL;
	private int dividerSize = 1;

	public DividerItemDecoration(Context context, int orientation) {
		// Orientation is checked right after assignment; anything other than VERTICAL or
		// HORIZONTAL throws IllegalArgumentException.
		this.orientation = orientation;
		if (orientation != LinearLayoutManager.VERTICAL
				&& orientation != LinearLayoutManager.HORIZONTAL) {
			throw new IllegalArgumentException("请传入正确的参数");
		}
		// The first argument is the unit: dividerSize still holds 1, which is
		// TypedValue.COMPLEX_UNIT_DIP, so 1dp is converted to pixels, e.g. 3 on a density-3
		// screen.
		dividerSize = (int) TypedValue.applyDimension(dividerSize,
				1, context.getResources().getDisplayMetrics());
		dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint.setColor(Color.parseColor("#f2f2f2"));
		dividerPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent,
			RecyclerView.State state) {
		if (orientation == LinearLayoutManager.VERTICAL)
			drawVertical(canvas, parent);
		else
			drawHorizontal(canvas, parent);
	}

	private void drawVertical(Canvas canvas, RecyclerView parent) {
		int left = parent.getPaddingLeft();
		int right = parent.getMeasuredWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			// For a child whose bottom is 200 with no bottom margin and a divider size of 3, the
			// bar spans y 200 to 203, across the parent's width inside its horizontal padding.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + dividerSize;
			canvas.drawRect(left, top, right, bottom, dividerPaint);
		}
	}

	private void drawHorizontal(Canvas canvas, RecyclerView parent) {
		int top = parent.getPaddingTop();
		int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			// Mirrors drawVertical: the bar starts at the child's right edge plus right margin and
			// spans the parent's height inside its vertical padding.
			int left = child.getRight() + params.rightMargin;
			int right = left + dividerSize;
			canvas.drawRect(left, top, right, bottom, dividerPaint);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		if (orientation == LinearLayoutManager.VERTICAL)
			outRect.set(0, 0, 0, dividerSize);
		else
			outRect.set(0, 0, dividerSize, 0);
	}
}

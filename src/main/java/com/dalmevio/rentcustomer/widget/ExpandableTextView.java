/*
 * Shows text above a toggle line, and decides during measure whether the toggle appears. setText
 * and onClick only set flags and request a layout. onMeasure then measures the full text once. If
 * the text runs past COLLAPSED_LINES, it caps the lines while collapsed, shows the toggle with the
 * matching label and measures again. The relayout flag keeps ordinary layout passes from redoing
 * this count.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字: 超过 COLLAPSED_LINES 行时先收起，点"展开全文"显示全部，点"收起"再收起
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 4;
    private static final String TEXT_EXPAND = "展开全文";
    private static final String TEXT_COLLAPSE = "收起";

    private TextView contentView;
    private TextView toggleView;
    private boolean collapsed = true;
    /**
     * Set when the text or the state changes, so the next measure counts the lines again.
     */
    private boolean relayout = true;

    public ExpandableTextView(Context context) {
        super(context);
        initViews(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        contentView.setLineSpacing(0, 1.2f);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        toggleView.setTextColor(Color.rgb(0x3f, 0x8e, 0xe0));
        toggleView.setGravity(Gravity.RIGHT);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        toggleView.setPadding(0, padding, 0, padding);
        toggleView.setText(TEXT_EXPAND);
        // Hidden until onMeasure finds more lines than the collapsed limit.
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(this);
        addView(toggleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // New text always starts collapsed, whatever state the previous text was in.
        collapsed = true;
        relayout = true;
        contentView.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        relayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no pending change, the last maxLines and toggle state stay as they are. A GONE view
        // keeps relayout set, so the count runs once it is shown.
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared before measuring, so the layout requests made by setMaxLines and setVisibility
        // below end in a plain measure and not in another count.
        relayout = false;
        // First measure the whole text to learn its line count.
        toggleView.setVisibility(GONE);
        contentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getLineCount is valid only after the measure above laid the text out at this width. With
        // four lines or fewer the toggle stays GONE and the text stays uncapped.
        if (contentView.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            contentView.setMaxLines(COLLAPSED_LINES);
        }
        toggleView.setText(collapsed ? TEXT_EXPAND : TEXT_COLLAPSE);
        toggleView.setVisibility(VISIBLE);
        // A second measure counts the capped text and the now visible toggle in the height; 7
        // lines while collapsed measure as 4 lines plus "展开全文".
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

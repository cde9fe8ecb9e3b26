/*
 * Shows a dismissible red banner: a text row inflated from a layout, whose close button hides the
 * whole banner and then notifies an optional listener.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;

public class FilterHint extends LinearLayout implements View.OnClickListener {

    private OnClickListener clickListener;

    private TextView contentView;

    public FilterHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FilterHint(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent and then added with full width and content height, so the
        // layout's own root parameters are not used.
        View view = inflate(context, R.layout.hint_layout, null);
        setBackgroundColor(Color.rgb(223, 74, 79));
        view.findViewById(R.id.close).setOnClickListener(this);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        this.setVisibility(View.GONE);
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Stores the listener instead of attaching it to the banner, so it fires only from the close
     * button and receives that button as the view.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setText(String string) {
        contentView.setText(string);
    }

}

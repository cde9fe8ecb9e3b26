/*
 * Shows a title, a caption and an emphasized value in three TextViews placed into this
 * LinearLayout from a layout file. Constructors read the texts, value color and value size from
 * attributes first, then initView inflates the layout, binds the views with ButterKnife and
 * applies those values. Afterwards only the value text can be changed, through setText.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;

public class FocusInfoTextView extends LinearLayout {
    @InjectView(R.id.layout_info_textview_title)
    TextView titleView;
    @InjectView(R.id.layout_info_textview_value)
    TextView valueView;
    @InjectView(R.id.layout_info_textview_current)
    TextView captionView;
    /**
     * 标题文字
     */
    private String titleText;

    /**
     * 重点描述文字
     */
    private String captionText;

    /**
     * 重点表示文字
     */
    private String valueText;

    /**
     * 字体大小
     */
    private float valueSize;

    /**
     * 字体颜色
     */
    private int valueColor;

    private Context context;

    /**
     * Passes a null attribute set, so every text is null and shows as empty, the color is
     * font_orange and the size is the 24sp default.
     */
    public FocusInfoTextView(Context context) {
        this(context, null);
    }

    public FocusInfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before setAttributes because both it and initView use this field rather than
        // getContext().
        this.context = context;
        setAttributes(attrs);
        initView();
    }

    @TargetApi(11)
    public FocusInfoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setAttributes(attrs);
        initView();
    }

    private void setAttributes(AttributeSet attrs) {
        // Context.obtainStyledAttributes accepts a null set, as passed by the one-argument
        // constructor.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FocusInfoTextView);
        try {
            titleText = a.getString(R.styleable.FocusInfoTextView_fitv_title);
            captionText = a
                    .getString(R.styleable.FocusInfoTextView_fitv_caption);
            valueText = a.getString(R.styleable.FocusInfoTextView_fitv_value);
            valueColor = a.getColor(
                    R.styleable.FocusInfoTextView_fitv_valueColor,
                    context.getResources().getColor(R.color.font_orange));
            // getDimension returns pixels. The default of 24 is in sp, converted to pixels.
            valueSize = a.getDimension(R.styleable.FocusInfoTextView_fitv_valueSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                            context.getResources().getDisplayMetrics()));
        } finally {
            a.recycle();
        }
    }

    private void initView() {
        // Passing this as root attaches the layout's views to this LinearLayout, which
        // ButterKnife.inject then searches for the three ids.
        LayoutInflater.from(context).inflate(
                R.layout.merge_layout_prominent_figures, this);
        ButterKnife.inject(this);
        titleView.setText(titleText);
        captionView.setText(captionText);
        valueView.setGravity(Gravity.BOTTOM);
        valueView.setText(valueText);
        valueView.setTextColor(valueColor);
        // The attribute gave pixels, so the size is set in pixels.
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
        ButterKnife.inject(this);
    }

    /**
     * Changes only the displayed value; the stored valueText, the title and the caption stay as
     * set.
     */
    public void setText(String text) {
        this.valueView.setText(text);
    }

}

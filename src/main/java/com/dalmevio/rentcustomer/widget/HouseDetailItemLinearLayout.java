/*
 * A row view that pairs a title text with a content text, plus a divider. With the two-argument
 * constructor, styling comes from XML attributes and is applied once after the views are bound.
 * Each setter afterwards updates both its field and the view. setContentFeature instead writes
 * colored spans straight into the content view.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HouseDetailItemLinearLayout extends LinearLayout {

    TextView titleView;
    TextView contentView;
    View dividerView;
    /**
     * Defaults shown when no attribute or setter supplies a value; the one-argument constructor
     * always shows these.
     */
    private String titleText = "标题";
    private int titleColor = getResources().getColor(R.color.font_black_2);
    /**
     * COMPLEX_UNIT_PX leaves 15 unchanged, and setTextSize later reads it as 15 sp.
     */
    private int titleSize = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
    private String contentText = "内容";
    private int contentColor = getResources().getColor(R.color.font_black_2);
    private int contentSize = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());

    public HouseDetailItemLinearLayout(Context context) {
        super(context);
        // Attributes are not read here, so only the field defaults apply.
        ButterKnife.inject(this, LayoutInflater.from(context).inflate( R.layout.house_detail_item_layout,this));
        applyStyle();
    }

    public HouseDetailItemLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before applyStyle, which pushes the fields into the views that
        // inject has bound.
        readAttributes(context, attrs);
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.house_detail_item_layout,this));
        applyStyle();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HouseDetailItemLinearLayout);
        int attrCount = typedArray.getIndexCount();
        // Only attributes present in XML are visited, so the rest keep their defaults.
        for (int i = 0; i < attrCount; i++) {
            int att = typedArray.getIndex(i);
            // 属性下标按 HouseDetailItemLinearLayout 中的顺序
            switch (att) {
                case R.styleable.HouseDetailItemLinearLayout_hdil_titleText: {
                    titleText = typedArray.getString(att);
                }
                break;
                case R.styleable.HouseDetailItemLinearLayout_hdil_titleColor: {
                    titleColor = typedArray.getColor(att, R.color.font_black_2);
                }
                break;
                case R.styleable.HouseDetailItemLinearLayout_hdil_titleSize: {
                    // The dimension comes back in pixels and is divided by scaledDensity to get
                    // sp. Example: 15sp at scaledDensity 2 is 30 px, and 30 / 2 gives 15; the cast
                    // drops fractions.
                    titleSize = (int) (typedArray.getDimension(att, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 15,
                            getResources().getDisplayMetrics()))
                            / getResources().getDisplayMetrics().scaledDensity);
                }
                break;
                case R.styleable.HouseDetailItemLinearLayout_hdil_contentText: {
                    contentText = typedArray.getString(att);
                }
                break;
                case R.styleable.HouseDetailItemLinearLayout_hdil_contentColor: {
                    contentColor = typedArray.getColor(att, R.color.font_black_2);
                }
                break;
                case R.styleable.HouseDetailItemLinearLayout_hdil_contentSize: {
                    contentSize = (int) (typedArray.getDimension(att, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 15,
                            getResources().getDisplayMetrics()))
                            / getResources().getDisplayMetrics().scaledDensity);
                }
                break;
                default:
                    break;
            }
        }
        typedArray.recycle();
    }

    private void applyStyle() {
        titleView.setText(titleText);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleSize);
        contentView.setText(contentText);
        contentView.setTextColor(contentColor);
        contentView.setTextSize(contentSize);
    }


    public void setTitleAndContentText(String titleString, String contentString) {
        setTitleText(titleString);
        setContentText(contentString);
    }

    public void setTitleText(String titleString) {
        this.titleText = titleString;
        titleView.setText(titleText);
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
        titleView.setTextColor(color);
    }

    /**
     * The size is in sp, the default unit of setTextSize(float).
     */
    public void setTitleTextSize(int size) {
        this.titleSize = size;
        titleView.setTextSize(size);
    }

    public void setContentText(String contentString) {
        this.contentText = contentString;
        contentView.setText(contentText);
    }

    public void setContentColor(int color) {
        this.contentColor = color;
        contentView.setTextColor(contentColor);
    }

    public void setContentTextSize(int size) {
        this.contentSize = size;
        contentView.setTextSize(size);
    }

    /**
     * 据特征来设定字体颜色
     *
     * @param context
     * @param characteristic
     */
    public void setContentFeature(Context context, String characteristic) {
        // Labels and colors are paired by index, so both arrays must keep the same length and
        // order.
        String[] characters = new String[]{
                context.getString(R.string.house_new_feature),
                context.getString(R.string.house_distress_sale_feature),
                context.getString(R.string.house_five_year_and_only_house_feature),
                context.getString(R.string.house_common_feature),
                context.getString(R.string.house_plate_feature),
                context.getString(R.string.house_70_property_feature),
                context.getString(R.string.house_blank_feature)
        };
        int[] characterColor = new int[]{
                R.color.house_new_feature, R.color.house_distress_sale_feature,
                R.color.house_five_year_and_only_house_feature,
                R.color.house_common_feature,
                R.color.house_plate_feature,
                R.color.house_70_property_feature,
                R.color.house_blank_feature
        };
        SpannableString stringBuffer = new SpannableString(characteristic);
        for (int i = 0; i < characters.length; i++) {
            // indexOf finds only the first occurrence, so a label repeated in the text is colored
            // once. Example: a label of length 2 found at index 4 colors characters 4 and 5,
            // because the span end of 6 is exclusive.
            int start = characteristic.indexOf(characters[i]);
            if (start != -1) {
                stringBuffer.setSpan(new ForegroundColorSpan(context.getResources().getColor(characterColor[i])), start, start + characters[i].length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        // The contentText field is not updated here, so it no longer matches what the view shows.
        contentView.setText(stringBuffer);
    }

    public void hideViewLine() {
        // INVISIBLE keeps the divider's space in the layout, unlike GONE.
        dividerView.setVisibility(INVISIBLE);
    }
}

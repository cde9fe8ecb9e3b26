/*
 * One row of the more-conditions panel, made of a title, an optional custom label and a
 * HorizontalPickerView of choices. The title comes from the mciv_title XML attribute or setTitle.
 * setType sets the filter type, which supplies the custom label text and the step for the tick
 * count. fillData loads the choices and works out from the last one how many ticks a custom range
 * bar needs; tapping the custom label passes this row and its type to the listener, and the custom
 * entry built from it comes back through addCondition.
 */
package com.dalmevio.rentcustomer.views.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;

import java.util.List;

/**
 * 这个view主要用于加载更多里面的条件filter
 */
public class MoreConditionItemView extends LinearLayout {

    /**
     * 左边显示条件的文字
     */
    @InjectView(R.id.tv_title)
    TextView titleView;
    /**
     * 自定义的文字
     */
    @InjectView(R.id.tv_custom)
    TextView customTitleView;
    /**
     * 多个横向可以滚动的条件
     */
    @InjectView(R.id.gallery_mi)
    HorizontalPickerView pickerView;

    /**
     * 左边显示的条件的文字
     */
    private String title = "";
    /**
     * 自定义 type
     */
    private EFilterType filterType;
    /**
     * Set by setCustomActionListener; while it is unset, taps on the custom label do nothing.
     */
    private OnCustomClickListener customClickListener;
    /**
     * Stays 0 until updateTickCount parses a value; getTickCount raises anything below 2 to 2.
     */
    private int tickCount = 0;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MoreConditionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initViews because initViews shows the parsed title.
        setAttributeSet(attrs);
        initViews();
    }

    public MoreConditionItemView(Context context) {
        this(context, null);
    }

    public MoreConditionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setAttributeSet(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.MoreConditionItemView);
        try {
            // getString returns null when the attribute is absent, which replaces the empty
            // default.
            title = array.getString(R.styleable.MoreConditionItemView_mciv_title);
        } finally {
            array.recycle();
        }
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_horizontal_pick,
                this);
        // Binds the annotated fields from the inflated layout; they are null until this call.
        ButterKnife.inject(this, rootView);
        titleView.setText(title);
    }

    public void setTitle(String title){
        titleView.setText(title);
        this.title = title;

    }
    public String getTitle(){
        return title;
    }

    public EFilterType getType(){
        return filterType;
    }
    public void setType(EFilterType type){
        filterType = type;
        applyCustomTitle();
    }

    /**
     * The custom label is made visible only when the type has a non-empty custom title.
     */
    private void applyCustomTitle() {
        String customTitle = filterType.getCustomTitle();
        if (TextUtils.isEmpty(customTitle))
            return;
        setCustomTitle(customTitle);
    }

    /**
     * listData must not be empty, because its last entry sets the tick count. When that entry is a
     * SelectionEntity, setType must come first, since the type's range is read.
     */
    public void fillData(BaseListAdapter<IFilterEntitySelections> adapter, List<IFilterEntitySelections> listData) {
        pickerView.setAdapter(adapter);
        pickerView.fillData(listData);
        IFilterEntitySelections lastSelection = listData.get(listData.size() - 1);
        updateTickCount(lastSelection);//更新tickCount
    }

    /**
     * Takes the number after the colon in the last value and divides it by the type's step. E.g.
     * key:3000 with range 500 gives 6. A non-SelectionEntity entry, a value without a colon, a
     * non-digit number or a step of 0 or less leaves tickCount unchanged.
     */
    private void updateTickCount(IFilterEntitySelections lastSelection) {
        if (!(lastSelection instanceof SelectionEntity))
            return;
        SelectionEntity targetSelectionEntity = (SelectionEntity) lastSelection;
        String entityValue = targetSelectionEntity.getValue();
        String[] targetArray = entityValue.split(":");
        if (targetArray.length < 2)
            return;
        String targetNumberStr = targetArray[1];
        if (!TextUtils.isDigitsOnly(targetNumberStr))
            return;

        int range = filterType.getRange();
        /**
         * 只支持等差数列，所以，tickCount=目标值/等差数列的公差
         */
        if (range > 0)
            tickCount = Integer.valueOf(targetNumberStr) / range;
    }


    public int getTickCount() {
        // Never returns less than 2, so the initial 0 becomes 2.
        return tickCount >= 2 ? tickCount : 2;
    }

    /*
        这里需要返回条件
     */
    public SelectionEntity[] getSelectFilterEntity() {
        IFilterEntitySelections entitySelections = pickerView.getSelectCondition();
        // The choice currently selected in the gallery is turned into the entity array by
        // warpEntity.
        return entitySelections.warpEntity();
    }

    public void resetSelect() {
        pickerView.resetStatus();
    }

    /**
     * 添加自定义条件的回调
     *
     * @param <P>      p
     * @param entity 实体
     */
    public <P extends IFilterEntitySelections> void addCondition(P entity) {
        pickerView.addCondition(entity);
    }

    /**
     * 自定义范围的回调
     */
    public interface OnCustomClickListener {
        void onClickCustom(MoreConditionItemView view, EFilterType filterType);
    }

    public void setCustomActionListener(OnCustomClickListener listener) {
        customClickListener = listener;
    }

    /**
     * ButterKnife wires this method to taps on the custom label.
     */
    @OnClick(R.id.tv_custom)
    public void onClickCustom() {
        if (customClickListener != null)
            customClickListener.onClickCustom(this, filterType);
    }


    private void setCustomTitle(String title) {
        customTitleView.setVisibility(View.VISIBLE);
        customTitleView.setText(title);
    }
}

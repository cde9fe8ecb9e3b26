/*
 * Shows a horizontally scrolling Gallery of filter choices over a centered round indicator.
 * Callers can read the selected choice, reset to the first one, or append a custom choice.
 * setAdapter must be called before fillData, getSelectCondition or addCondition, because all three
 * go through the adapter.
 */
package com.dalmevio.rentcustomer.views.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;

import java.util.List;

/**
 * 这个类适合于横向的PickView的数据填充,
 * 需求描述，有若干筛选器，水平方向选择,选择临近值，因为，实时是动态的变化的，所以，需要能够添加新的值
 */
public class HorizontalPickerView extends FrameLayout {


    private ImageView indicatorView;
    private Gallery galleryView;

    public HorizontalPickerView(Context context) {
        this(context, null);
    }

    public HorizontalPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChildViews();
    }

    private void initChildViews() {
        indicatorView = createIndicatorView();
        galleryView = createGallery();
        /**
         * add 顺序注意
         */
        addView(indicatorView);
        addView(galleryView);
    }

    private BaseListAdapter<IFilterEntitySelections> adapter;

    public void setAdapter(BaseListAdapter<IFilterEntitySelections> adapter) {
        galleryView.setAdapter(adapter);
        this.adapter = adapter;
    }

    /**
     * Appends to the adapter's existing data instead of replacing it.
     */
    public void fillData(List<IFilterEntitySelections> listDatas) {
        adapter.addALL(listDatas);
        adapter.notifyDataSetChanged();
    }

    private ImageView createIndicatorView() {
        ImageView indicatorView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        indicatorView.setLayoutParams(layoutParams);
        indicatorView.setBackgroundResource(R.drawable.shape_round);
        return indicatorView;
    }

    private Gallery createGallery() {
        Gallery galleryView = new Gallery(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        int spacing =  0;
        galleryView.setSpacing(spacing);
        galleryView.setLayoutParams(layoutParams);

        return galleryView;
    }

    /**
     * 获取选中的数据
     *
     * @return 返回选中的数据
     */
    public IFilterEntitySelections getSelectCondition() {
        return adapter.getItem(galleryView.getSelectedItemPosition());
    }

    /**
     * 重置状态
     */
    public void resetStatus() {
        // Position 0 is the first choice loaded through fillData.
        galleryView.setSelection(0);
    }

    /**
     * Keeps at most one custom choice at the end: if the current last item is custom it is
     * replaced, otherwise the new one is appended. E.g. [a, b, custom1] plus custom2 gives [a, b,
     * custom2]. The list must not be empty, because the last item is read at index count - 1.
     */
    public <P extends IFilterEntitySelections> void addCondition(P entity) {
        int lastIndex = adapter.getCount();
        IFilterEntitySelections preLastEntity = (IFilterEntitySelections) adapter.getData().get(lastIndex - 1);
        if(preLastEntity.isCustomEntity())
            adapter.getData().remove(lastIndex-1);
        adapter.add(entity);
        adapter.notifyDataSetChanged();
        /**
         * 默认选中加入的数据
         */
        galleryView.setSelection(adapter.getCount() - 1);
    }
}

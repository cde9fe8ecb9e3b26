/*
 * Shows filter options in a list, colouring the row whose filter title equals selectedTitle with
 * font_filter_red and every other row with select_filter_list_item. The selection is kept as a
 * title rather than a position, so after resetData it still applies to any row with the same
 * title.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;

import java.util.List;

/**
 * 筛选界面筛选器adapter
 */
public class FilterAdapter<T extends IFilterEntitySelections> extends BaseListAdapter<T> {

    private String selectedTitle;

    public FilterAdapter(Context context) {
        super(context);
    }

    public FilterAdapter(Context context, List<T> entities) {
        super(context);
        // Goes through addALL, so null or empty entities leave the adapter empty.
        addALL(entities);
    }

    public void setSelectItem(String title) {
        this.selectedTitle = title;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.filter_item_level, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the first element that warpEntity returns is used, so that array must have at least
        // one element.
        String filterTitle = getItem(position).warpEntity()[0].getFilterTitle();
        viewHolder.titleText.setText(filterTitle);
        // Comparing from filterTitle means a null selectedTitle matches nothing, but a null filter
        // title throws.
        if (filterTitle.equals(selectedTitle)) {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.font_filter_red));
        } else {
            viewHolder.titleText.setTextColor(context.getResources().getColor(R.color.select_filter_list_item));
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_content)
        TextView titleText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 重设筛选器数据
     *
     * @param filterEntitySelectionses
     */
    public void resetData(List<T> filterEntitySelectionses) {
        getData().clear();
        addALL(filterEntitySelectionses);
        notifyDataSetChanged();
    }
}

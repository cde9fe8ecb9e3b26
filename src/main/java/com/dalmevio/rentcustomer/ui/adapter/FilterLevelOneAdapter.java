/*
 * Shows the first level of a filter list, highlighting the entry whose title equals selectedTitle
 * and greying out one optional disabled position. The disabled position both recolours the text
 * and makes isEnabled return false, so the list does not treat that row as clickable; -1 turns
 * this off. removeDisableView also drops a leading "附近" entry.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;

import java.util.List;

/**
 * 左侧listView
 */
public class FilterLevelOneAdapter<T extends IFilterEntitySelections> extends BaseListAdapter<T> {

    private String selectedTitle;

    /**
     * 被禁用的位置，-1表示没有
     */
    private int disabledPosition = -1;

    public FilterLevelOneAdapter(Context context) {
        super(context);
    }

    public FilterLevelOneAdapter(Context context, List<T> entities) {
        super(context);
        addALL(entities);
    }

    public void setSelectItem(String title) {
        this.selectedTitle = title;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = inflater.inflate(R.layout.filter_item_level, null);
            // The inflated root is itself the TextView, so the holder keeps the root.
            viewHold.titleText = (TextView) convertView;
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // The first wrapped entity's title serves as both the row text and the value matched
        // against selectedTitle.
        String title = getItem(position).warpEntity()[0].getTitle();
        viewHold.titleText.setText(title);
        if (title.equals(selectedTitle)) {
            viewHold.titleText.setTextColor(context.getResources().getColor(R.color.font_filter_red));
        } else {
            viewHold.titleText.setTextColor(context.getResources().getColor(R.color.select_filter_list_item));
        }

        //被禁用的项直接变颜色
        if (position == disabledPosition) {
            viewHold.titleText.setTextColor(context.getResources().getColor(R.color.font_filter_deep));
        }
        return convertView;
    }

    private static class ViewHold {
        TextView titleText;
    }

    /**
     * 重设区域dropListView数据
     *
     * @param filterEntitySelectionses
     */
    public void resetData(List<T> filterEntitySelectionses) {

        getData().clear();
        addALL(filterEntitySelectionses);
        notifyDataSetChanged();
    }

    /**
     * 禁用指定项
     *
     * @param position
     */
    public void setDisableByPosition(int position) {
        this.disabledPosition = position;
        notifyDataSetChanged();
    }

    public void removeDisablePosition() {
        setDisableByPosition(-1);
    }

    /**
     * 取消禁用，并移除附近的选项
     */
    public void removeDisableView() {
        setDisableByPosition(-1);

        //移除附近的部分
        if ("附近".equals(getItem(0).getFilterTitle())) {
            // The disabled position was reset above, so removing the first row cannot leave it
            // pointing at a shifted item.
            getData().remove(0);
            notifyDataSetChanged();
        }

    }

    @Override
    public boolean isEnabled(int position) {
        if (position == disabledPosition) {
            return false;
        } else {
            return super.isEnabled(position);
        }
    }
}

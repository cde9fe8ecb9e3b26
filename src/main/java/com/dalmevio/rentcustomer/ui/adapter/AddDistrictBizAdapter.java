/*
 * Lists the chosen business areas, with at most one entry marked selected, and only the selected
 * entry shows its delete button. The constructor and addNewBiz mark the last entry selected, and
 * deleteCommunity does so whenever it removes an entry. Add and delete report a count to
 * OnBizCountChangedListener. Tapping a row selects it. Tapping delete on the selected row removes
 * it and then calls OnDeleteItemClickListener. The list passed in is used directly and returned by
 * getBizList, so the caller and the adapter share the same entries.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.SpecificBizEntity;

import java.util.ArrayList;

public class AddDistrictBizAdapter extends BaseAdapter {

    private ArrayList<SpecificBizEntity> bizList;
    private LayoutInflater inflater;
    private Context context;
    private OnBizCountChangedListener bizCountListener;
    private OnDeleteItemClickListener onDeleteItemClickListener;

    public AddDistrictBizAdapter(Context context, ArrayList<SpecificBizEntity> list, OnBizCountChangedListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.bizList = list;
        this.bizCountListener = listener;
        // Selects the last entry at creation; nothing is marked for a null or empty list.
        updateStatus(getLastIndex());
    }

    /**
     * Marks only the entry at position as selected; for example, with three entries and position
     * 1, entries 0 and 2 are cleared. An out-of-range position leaves the flags as they are but
     * still refreshes; an empty list does nothing.
     */
    public void updateStatus(int position) {
        if (hasBiz()) {
            if (position >= 0 && position < bizList.size()) {
                for (int i = 0; i < bizList.size(); i++) {
                    if (i == position) {
                        bizList.get(i).setSelected(true);
                    } else {
                        bizList.get(i).setSelected(false);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public void deleteCommunity(int position) {
        if (hasBiz()) {
            if (position >= 0 && position < bizList.size()) {
                // After a removal the last remaining entry becomes selected, whichever entry was
                // deleted.
                bizList.remove(position);
                updateStatus(getLastIndex());
            }
            // The current size is reported even when position was out of range and nothing was
            // removed.
            bizCountListener.onBizChanged(bizList.size());
        } else {
            bizCountListener.onBizChanged(0);
        }
        notifyDataSetChanged();
    }

    private int getLastIndex() {
        return hasBiz() ? bizList.size() - 1 : -1;
    }

    private boolean hasBiz() {
        return bizList != null && !bizList.isEmpty();
    }

    public void addNewBiz(SpecificBizEntity entity) {
        // At most 10 areas are kept. When the list is full or null, the entity is not added and
        // the listener is told 0 rather than the current size.
        if (bizList != null && bizList.size() < 10) {
            bizList.add(entity);
            updateStatus(getLastIndex());
            bizCountListener.onBizChanged(bizList.size());
        } else {
            bizCountListener.onBizChanged(0);
        }
        notifyDataSetChanged();
    }

    public ArrayList<SpecificBizEntity> getBizList() {
        return bizList;
    }

    @Override
    public int getCount() {
        return bizList != null ? bizList.size() : 0;
    }

    @Override
    public SpecificBizEntity getItem(int position) {
        return bizList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when an entry is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.selected_biz_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(bizList.get(position).getBiz_area_name());
        if (getItem(position).isSelected()) {
            holder.itemLayout.setBackgroundResource(R.drawable.icon_add_community_adapter_selected);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            holder.deleteView.setVisibility(View.VISIBLE);
            // The delete listener is attached only while the row is selected, so only the
            // highlighted row can be deleted.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCommunity(position);
                    if (onDeleteItemClickListener != null) {
                        onDeleteItemClickListener.onDeleteItemClick();
                    }
                }
            });
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.icon_add_community_adapter_default);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.font_black_2));
            holder.deleteView.setVisibility(View.GONE);
        }
        // The row listener captures this binding's position, and each rebind replaces it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateStatus(position);
            }
        });
        return convertView;
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener listener) {
        this.onDeleteItemClickListener = listener;
    }

    static class ViewHolder {
        @InjectView(R.id.biz_layout)
        LinearLayout itemLayout;
        @InjectView(R.id.pb_working)
        ImageView deleteView;
        @InjectView(R.id.biz_tv)
        TextView nameView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public interface OnBizCountChangedListener {
        void onBizChanged(int count);
    }

    public interface OnDeleteItemClickListener {
        void onDeleteItemClick();
    }

}

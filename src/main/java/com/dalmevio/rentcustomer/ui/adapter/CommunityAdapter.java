/*
 * Lists Community entries for selection, with each row showing the community name and a
 * district-community line. addALL appends and update replaces the data, each followed by a
 * refresh, and getView reuses recycled rows through a ViewHolder kept in the tag.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.Community;

import java.util.List;

/**
 * 用来选择小区时的适配器
 */
public class CommunityAdapter extends BaseListAdapter<Community> {

    public CommunityAdapter(Context context) {
        super(context);
    }


    /**
     * 添加更多数据
     *
     * @param Communitys
     */
    @Override
    public void addALL(List<Community> Communitys) {
        super.addALL(Communitys);
        notifyDataSetChanged();
    }

    /**
     * 更新ListView
     *
     * @param Communitys
     */
    public void update(List<Community> Communitys) {
        // Clearing before adding makes this a replacement; null or empty input leaves the list
        // empty.
        super.clearAll();
        super.addALL(Communitys);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the item's root are not
            // resolved against the list.
            convertView = inflater.inflate(R.layout.item_select_comunity, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Community community = getItem(position);
        viewHolder.communityText.setText(community.getCommunity());
        // Joins district and community with a hyphen; for example, district A and community B give
        // "A-B".
        viewHolder.districtCommunityText.setText(community.getDistrict() + "-" + community.getCommunity());

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_select_comunity_name)
        TextView communityText;
        @InjectView(R.id.item_select_comunity_district)
        TextView districtCommunityText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

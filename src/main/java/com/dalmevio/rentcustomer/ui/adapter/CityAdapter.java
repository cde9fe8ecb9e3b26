/*
 * Shows City entries one name per row and marks the first row when that city is the current one.
 * addALL appends and update replaces the data, each followed by a refresh, and getView reuses
 * recycled rows through a ViewHolder kept in the tag.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.City;

import java.util.List;

/**
 * 用来显示城市列表的适配器
 */
public class CityAdapter extends BaseListAdapter<City> {

    public CityAdapter(Context context) {
        super(context);
    }

    /**
     * 添加更多数据
     *
     * @param cities
     */
    @Override
    public void addALL(List<City> cities) {
        super.addALL(cities);
        notifyDataSetChanged();
    }

    /**
     * 更新ListView
     *
     * @param cities
     */
    public void update(List<City> cities) {
        // Clearing first makes this a full replacement; a null or empty list leaves the adapter
        // empty.
        super.clearAll();
        super.addALL(cities);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is passed in; otherwise the holder stored in the tag
        // is reused.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_select_city, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        City city = getItem(position);
        holder.nameText.setText(city.getName());
        // 当城市是定位城市时，去判断位置，更新小图标
        holder.currentCityMark.setVisibility(position == 0 && city.isCurrentCity() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.item_select_city_name)
        TextView nameText;
        @InjectView(R.id.img_current_city_mark)
        ImageView currentCityMark;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

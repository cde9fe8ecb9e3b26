/*
 * Shows every facility name from the house_config string array, each marked as present or absent
 * for one house. setConfigs turns a semicolon-separated string into a list of present names.
 * getView checks each name against that list by exact match to pick the icon from icons or noIcons
 * and to pick the text color. The names and both icon arrays are parallel by index.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import java.util.ArrayList;

//设备设施
public class HouseGoodAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> configs;
    private String[] names;
    private int[] icons;
    private int[] noIcons;

    public HouseGoodAdapter(Context context) {
        this.context = context;
        names = context.getResources().getStringArray(R.array.house_config);
        // Both icon arrays hold ten entries in the same order. The string array must not be
        // longer, or getView reads past their end.
        icons = new int[]{R.drawable.ic_bed, R.drawable.ic_closet, R.drawable.ic_tv, R.drawable.ic_desk, R.drawable.ic_chair,
                R.drawable.ic_fridge, R.drawable.ic_washer, R.drawable.ic_aircondition, R.drawable.ic_gas, R.drawable.ic_calorifier};
        noIcons = new int[]{R.drawable.ic_no_bed, R.drawable.ic_no_closet, R.drawable.ic_no_tv, R.drawable.ic_no_desk,
                R.drawable.ic_no_chair, R.drawable.ic_no_fridge, R.drawable.ic_no_washer, R.drawable.ic_no_aircondition,
                R.drawable.ic_no_gas, R.drawable.ic_no_calorifier};
        configs = new ArrayList<>();
    }

    /**
     * Appends without clearing or redrawing, so repeated calls add up, and the view only changes
     * on the next notify or redraw.
     */
    public void setConfigs(String param) {
        String temp = StringUtil.isEmpty(param) ? "" : param;
        // Null or empty input becomes a single empty entry. "A;B" adds "A" and "B", and a match
        // needs the exact text with no extra spaces.
        String[] config = temp.split(";");
        for (String str : config) {
            configs.add(str);
        }
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int i) {
        return names[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_house_good_adapter, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.name.setText(names[i]);
        // Both branches set the icon and the color, so a recycled row never keeps the previous
        // item's state.
        if (configs.contains(names[i])) {
            viewHolder.icon.setImageResource(icons[i]);
            viewHolder.name.setTextColor(Color.parseColor("#707070"));
        } else {
            viewHolder.icon.setImageResource(noIcons[i]);
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.base_text_color_unable));
        }

        return view;
    }

    static class ViewHolder {
        ImageView icon;
        TextView name;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

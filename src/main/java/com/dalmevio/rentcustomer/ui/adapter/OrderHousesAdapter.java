package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.util.DateUtils;

/**
 * Rented houses to pick one from for a repair or cleaning order: address, room and lease period.
 */
public class OrderHousesAdapter extends BaseListAdapter<MyRentHouseEntity> {

    public OrderHousesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_brief, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyRentHouseEntity entity = getItem(position);
        holder.titleText.setText(entity.getProperty_address());
        holder.infoText.setText(entity.getRoom_number() + "  " + DateUtils.getStartTimeAndEndTime(entity.getStart_date(), entity.getEnd_date()));
        // The picker shows no price.
        holder.priceText.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        TextView titleText;
        TextView infoText;
        TextView priceText;

        ViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.tv_house_title);
            infoText = (TextView) view.findViewById(R.id.tv_house_info);
            priceText = (TextView) view.findViewById(R.id.tv_house_price);
        }
    }
}

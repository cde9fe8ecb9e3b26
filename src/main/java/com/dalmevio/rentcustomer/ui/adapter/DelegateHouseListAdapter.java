package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;

/**
 * Houses the user has handed over for renting out: community, layout and asked rent per row.
 */
public class DelegateHouseListAdapter extends BaseListAdapter<DelegateHouseEntity> {

    public DelegateHouseListAdapter(Context context) {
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
        DelegateHouseEntity entity = getItem(position);
        holder.titleText.setText(entity.getCommunity());
        holder.infoText.setText(entity.getRoomInfo());
        holder.priceText.setText(context.getString(R.string.price_yuan_every_month, entity.getRent_price()));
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

package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ZhimaOpenDoorEntity;
import com.dalmevio.rentcustomer.util.DateUtils;

/**
 * Houses whose door the user can open: address, room and lease period per row.
 */
public class OpenSesameActivityAdapter extends BaseListAdapter<ZhimaOpenDoorEntity> {

    public OpenSesameActivityAdapter(Context context) {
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
        ZhimaOpenDoorEntity entity = getItem(position);
        holder.titleText.setText(entity.getProperty_address());
        holder.infoText.setText(entity.getRoom_number() + "  " + DateUtils.getStartTimeAndEndTime(entity.getStart_date(), entity.getEnd_date()));
        holder.priceText.setText(context.getString(R.string.price_yuan_every_month, String.valueOf(entity.getDeal_price())));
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

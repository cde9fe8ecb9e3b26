package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;

/**
 * Houses the user has handed over for renting out: community, layout and asked rent per row.
 */
public class DelegateHouseListAdapter extends HouseBriefAdapter<DelegateHouseEntity> {

    public DelegateHouseListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, DelegateHouseEntity entity) {
        holder.titleText.setText(entity.getCommunity());
        holder.infoText.setText(entity.getRoomInfo());
        holder.priceText.setText(context.getString(R.string.price_yuan_every_month, entity.getRent_price()));
    }
}

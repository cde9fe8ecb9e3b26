package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.util.DateUtils;

/**
 * Rented houses to pick one from for a repair or cleaning order: address, room and lease period.
 */
public class OrderHousesAdapter extends HouseBriefAdapter<MyRentHouseEntity> {

    public OrderHousesAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, MyRentHouseEntity entity) {
        holder.titleText.setText(entity.getProperty_address());
        holder.infoText.setText(entity.getRoom_number() + "  " + DateUtils.getStartTimeAndEndTime(entity.getStart_date(), entity.getEnd_date()));
        // The picker shows no price.
        holder.priceText.setVisibility(View.GONE);
    }
}

/*
 * Fills a shared house-brief row for each house the user can open; HouseBriefAdapter handles
 * recycling and calls bind with the row's item.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ZhimaOpenDoorEntity;
import com.dalmevio.rentcustomer.util.DateUtils;

/**
 * Houses whose door the user can open: address, room and lease period per row.
 */
public class OpenSesameActivityAdapter extends HouseBriefAdapter<ZhimaOpenDoorEntity> {

    public OpenSesameActivityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, ZhimaOpenDoorEntity entity) {
        holder.titleText.setText(entity.getProperty_address());
        // Room number, then two spaces, then the lease span DateUtils builds from the start and
        // end dates.
        holder.infoText.setText(entity.getRoom_number() + "  " + DateUtils.getStartTimeAndEndTime(entity.getStart_date(), entity.getEnd_date()));
        // The deal price is turned into a string and put into the per-month price format.
        holder.priceText.setText(context.getString(R.string.price_yuan_every_month, String.valueOf(entity.getDeal_price())));
    }
}

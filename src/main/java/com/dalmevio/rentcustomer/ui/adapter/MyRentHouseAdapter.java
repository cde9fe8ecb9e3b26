package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.util.DateUtils;
import com.dalmevio.rentcustomer.views.RentEntrustHouseItemPhotoGalleryView;

/**
 * The user's rented houses: address, room, lease period, monthly rent and the bank deal photos.
 * The context must be an Activity, which the photo strip needs.
 */
public class MyRentHouseAdapter extends HouseBriefAdapter<MyRentHouseEntity> {

    public MyRentHouseAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(ViewHolder holder, MyRentHouseEntity entity) {
        holder.titleText.setText(entity.getProperty_address());
        holder.infoText.setText(entity.getRoom_number() + "  " + DateUtils.getStartTimeAndEndTime(entity.getStart_date(), entity.getEnd_date()));
        holder.priceText.setText(context.getString(R.string.price_yuan_every_month, String.valueOf(entity.getDeal_price())));
        // The strip is rebuilt on every bind, since the row may be recycled; it stays hidden
        // when the house has no photos.
        holder.photoContainer.removeAllViews();
        if (entity.getMyRentPhotoLists() != null && !entity.getMyRentPhotoLists().isEmpty()) {
            new RentEntrustHouseItemPhotoGalleryView((Activity) context, "MyRentHouseType").fillView(entity, holder.photoContainer);
            holder.photoContainer.setVisibility(View.VISIBLE);
        } else {
            holder.photoContainer.setVisibility(View.GONE);
        }
    }
}

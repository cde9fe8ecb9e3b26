/*
 * Supplies house rows to PagedAdapter by overriding its default-view hooks: onCreateDefaultView
 * inflates item_superior_room, onCreateDefaultViewHolder wraps it, and onBindDefaultViewHolder
 * fills it. A bound row loads the cover photo through ImageLoaderUtil and shows the title,
 * subtitle and region. A house whose status is "出租中" shows its rent price and unit; any other
 * status replaces the price with the status text.
 */
package com.dalmevio.rentcustomer.newcode.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.component.imageloader.ImageLoaderUtil;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.PagedAdapter;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import java.util.List;

public class HouseListAdapter extends PagedAdapter<RentHouseListEntity, HouseListAdapter.ViewHolder> {
    private Context mContext;

    public HouseListAdapter(Context mContext, RecyclerView recyclerView) {
        // The RecyclerView is handed to the PagedAdapter base along with the context.
        super(mContext, recyclerView);
        this.mContext = mContext;
    }

    @Override
    protected void onBindDefaultViewHolder(List<RentHouseListEntity> list, ViewHolder viewHolder, int i) {
        RentHouseListEntity entity = list.get(i);
        // A null entry binds nothing and leaves the holder showing its previous content.
        if (entity != null) {
            ImageLoaderUtil.getInstance().loadImage(mContext, entity.getCover_photo(), viewHolder.mIvHousePic);
            viewHolder.mTvHouseTitle.setText(StringUtil.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
            viewHolder.mTvHouseDes.setText(entity.getSub_title());
            viewHolder.mTvAddress.setText(entity.getRegion());
            // Each branch sets the visibility of both the state label and the price unit, so a
            // recycled holder never keeps the other branch's layout. INVISIBLE keeps the unit's
            // space while the price is blank.
            if (!entity.getStatus().equals("出租中")) {
                viewHolder.mTvState.setVisibility(View.VISIBLE);
                viewHolder.mTvPrice.setText("");
                viewHolder.mTvState.setText(entity.getStatus());
                viewHolder.mTvPriceUnit.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mTvPriceUnit.setVisibility(View.VISIBLE);
                viewHolder.mTvPrice.setText(entity.getRent_price());
                viewHolder.mTvState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View onCreateDefaultView() {
        return View.inflate(mContext, R.layout.item_superior_room, null);
    }

    @Override
    protected HouseListAdapter.ViewHolder onCreateDefaultViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends PagedAdapter.ViewHolder {
        ImageView mIvHousePic;
        TextView mTvHouseTitle;
        TextView mTvHouseDes;
        TextView mTvPrice;
        TextView mTvPriceUnit;
        TextView mTvAddress;
        TextView mTvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}

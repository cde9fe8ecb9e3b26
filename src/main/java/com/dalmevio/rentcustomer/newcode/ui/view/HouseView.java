/*
 * Shows one rental listing row. The constructor inflates item_superior_room into this LinearLayout
 * and keeps references to its child views. bindData fills them from a RentHouseListEntity: it
 * loads the cover photo and, depending on the listing's status, shows either a status label or a
 * price.
 */
package com.dalmevio.rentcustomer.newcode.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.component.imageloader.ImageLoaderUtil;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

/**
 * description:出租房源ITEM
 */
public class HouseView extends LinearLayout {
    ImageView mIvHousePic;
    TextView mTvHouseTitle;
    TextView mTvHouseDes;
    TextView mTvPrice;
    TextView mTvAddress;
    TextView mTvState;
    TextView mTvPriceUnit;
    private Context mContext;

    public HouseView(Context context) {
        super(context);
        mContext = context;
        // Inflating with a null parent drops the layout attributes on the XML root; addView then
        // gives the root default LinearLayout params.
        View rootView = View.inflate(mContext, R.layout.item_superior_room, null);
        addView(rootView);
        mIvHousePic = (ImageView) rootView.findViewById(R.id.iv_house_pic);
        mTvHouseTitle = (TextView) rootView.findViewById(R.id.tv_house_title);
        mTvHouseDes = (TextView) rootView.findViewById(R.id.tv_house_des);
        mTvPrice = (TextView) rootView.findViewById(R.id.tv_price);
        mTvAddress = (TextView) rootView.findViewById(R.id.tv_address);
        mTvState = (TextView) rootView.findViewById(R.id.tv_state);
        mTvPriceUnit = (TextView) rootView.findViewById(R.id.tv_price_unit);

    }

    public void bindData(RentHouseListEntity rentHouseListEntity) {
        // Loading goes through the shared ImageLoaderUtil instance, which targets mIvHousePic
        // directly.
        ImageLoaderUtil.getInstance().loadImage(mContext, rentHouseListEntity.getCover_photo(), mIvHousePic);
        mTvHouseTitle.setText(StringUtil.isEmpty(rentHouseListEntity.getTitle()) ? "" : rentHouseListEntity.getTitle());
        mTvHouseDes.setText(rentHouseListEntity.getSub_title());
        mTvAddress.setText(rentHouseListEntity.getRegion());
        // The status must not be null. Any status other than the in-rent literal is shown in place
        // of the price. The price unit becomes INVISIBLE and keeps its space, while the state
        // label uses GONE in the other branch.
        if (!rentHouseListEntity.getStatus().equals("出租中")) {
            mTvState.setVisibility(View.VISIBLE);
            mTvState.setText(rentHouseListEntity.getStatus());
            mTvPrice.setText("");
            mTvPriceUnit.setVisibility(INVISIBLE);
        } else {
            mTvPriceUnit.setVisibility(VISIBLE);
            mTvState.setVisibility(View.GONE);
            mTvPrice.setText(rentHouseListEntity.getRent_price());
        }

    }
}

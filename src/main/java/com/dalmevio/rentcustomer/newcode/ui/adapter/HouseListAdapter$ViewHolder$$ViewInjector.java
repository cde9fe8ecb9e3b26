/*
 * Connects the seven views of a house list row to HouseListAdapter.ViewHolder: picture, title,
 * description, price, price unit, address and status label. Each id lookup is required and fails
 * with the quoted field description when the id is absent from the layout. reset sets all seven
 * fields back to null.
 */
package com.dalmevio.rentcustomer.newcode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HouseListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_house_pic, "field 'mIvHousePic'");
    target.mIvHousePic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_house_title, "field 'mTvHouseTitle'");
    target.mTvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_des, "field 'mTvHouseDes'");
    target.mTvHouseDes = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    // The price unit has its own field because the adapter hides it separately from the price
    // text.
    view = finder.findRequiredView(source, R.id.tv_price_unit, "field 'mTvPriceUnit'");
    target.mTvPriceUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = (TextView) view;
  }

  public static void reset(HouseListAdapter.ViewHolder target) {
    target.mIvHousePic = null;
    target.mTvHouseTitle = null;
    target.mTvHouseDes = null;
    target.mTvPrice = null;
    target.mTvPriceUnit = null;
    target.mTvAddress = null;
    target.mTvState = null;
  }
}

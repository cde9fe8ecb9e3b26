/*
 * Wires the seven views of a house listing row into a ViewItemHolder by id, casting each to the
 * field's widget type. reset later nulls the same seven fields.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentHouseMainAdapter$ViewItemHolder$$ViewInjector {
  /**
   * The adapter builds this holder from more than one layout, so every layout it uses must contain
   * all seven ids below. findRequiredView fails on any missing id, and a wrong widget class fails
   * the cast.
   */
  public static void inject(ButterKnife.Finder finder, final RentHouseMainAdapter.ViewItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover_photo, "field 'ivCoverPhoto'");
    target.ivCoverPhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_house_sale_price, "field 'tvHouseSalePrice'");
    target.tvHouseSalePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_sale_price, "field 'layoutSalePrice'");
    target.layoutSalePrice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.nearby_icon, "field 'mNearbyIcon'");
    target.nearbyIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_home_item, "field 'llHomeItem'");
    target.llHomeItem = (LinearLayout) view;
  }

  /**
   * Clears all seven references set by inject.
   */
  public static void reset(RentHouseMainAdapter.ViewItemHolder target) {
    target.ivCoverPhoto = null;
    target.tvHouseSalePrice = null;
    target.layoutSalePrice = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.nearbyIcon = null;
    target.llHomeItem = null;
  }
}

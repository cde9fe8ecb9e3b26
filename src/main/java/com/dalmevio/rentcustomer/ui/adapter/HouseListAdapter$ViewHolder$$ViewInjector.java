/*
 * Finds the ten views of a HouseListAdapter row by id, stores them in its ViewHolder, and nulls
 * them all again on reset.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HouseListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup fails when its id is absent from the inflated row, and the error names the quoted
   * label. The item_customer_house layout must therefore contain every one of these ids.
   */
  public static void inject(ButterKnife.Finder finder, final HouseListAdapter.ViewHolder target, Object source) {
    target.choiceIcon = (ImageView) finder.findRequiredView(source, R.id.iv_choice, "field 'ivChoice'");
    target.title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.houseDes = (TextView) finder.findRequiredView(source, R.id.tv_house_des, "field 'tvHouseDes'");
    target.community = (TextView) finder.findRequiredView(source, R.id.tv_community, "field 'tvCommunity'");
    target.rentPrice = (TextView) finder.findRequiredView(source, R.id.tv_house_rent_price, "field 'tvHouseRentPrice'");
    target.priceUnit = (TextView) finder.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit'");
    target.coverPhoto = (ImageView) finder.findRequiredView(source, R.id.iv_cover_photo, "field 'ivCoverPhoto'");
    target.status = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvStatus'");
    target.invalidLabel = (TextView) finder.findRequiredView(source, R.id.invalid, "field 'tvInvalid'");
    target.choiceLayout = (FrameLayout) finder.findRequiredView(source, R.id.choice_layout, "field 'choiceLayout'");
  }

  /**
   * Clears every field so the holder stops pointing at the row's views. This list of fields must
   * stay in step with inject.
   */
  public static void reset(HouseListAdapter.ViewHolder target) {
    target.choiceIcon = null;
    target.title = null;
    target.houseDes = null;
    target.community = null;
    target.rentPrice = null;
    target.priceUnit = null;
    target.coverPhoto = null;
    target.status = null;
    target.invalidLabel = null;
    target.choiceLayout = null;
  }
}

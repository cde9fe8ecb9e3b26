/*
 * Binds a row holder's label and value TextViews by id and clears them in reset.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds one info row of detail_rent_order_content_item_view.
 * ButterKnife.inject finds this class by its name.
 */
public class DetailRentOrderContentView$ViewHolder$$ViewInjector {
  /**
   * source is the row view passed to ButterKnife.inject with the holder, so lookups search only
   * that row.
   */
  public static void inject(ButterKnife.Finder finder, final DetailRentOrderContentView.ViewHolder target, Object source) {
    target.labelText = (TextView) finder.findRequiredView(source, R.id.tv_content_rent_basic_info, "field 'labelText'");
    target.valueText = (TextView) finder.findRequiredView(source, R.id.tv_content_rent_basic_info_detail, "field 'valueText'");
  }

  public static void reset(DetailRentOrderContentView.ViewHolder target) {
    target.labelText = null;
    target.valueText = null;
  }
}

/*
 * Binds DetailRentOrderTopView's seven TextViews by id and makes the look-house text clickable,
 * calling lookHouseOperation on the target; reset nulls the seven fields but leaves that listener
 * set.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds DetailRentOrderTopView's fields to detail_rent_order_top_view by id; the underlined
 * look-house link opens the signed house.
 * ButterKnife.inject finds this class by its name.
 */
public class DetailRentOrderTopView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailRentOrderTopView target, Object source) {
    View view;
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_layout_order_top_title, "field 'titleView'");
    target.orderNumberView = (TextView) finder.findRequiredView(source, R.id.tv_detail_rent_order_top_number, "field 'orderNumberView'");
    target.statusView = (TextView) finder.findRequiredView(source, R.id.tv_detail_rent_order_top_status, "field 'statusView'");
    target.signHouseView = (TextView) finder.findRequiredView(source, R.id.tv_detail_rent_order_top_sign_house, "field 'signHouseView'");
    // One lookup serves both the field and the listener, so the error text names both.
    view = finder.findRequiredView(source, R.id.tv_detail_rent_order_top_look_house, "field 'lookHouseView' and method 'lookHouseOperation'");
    target.lookHouseView = (TextView) view;
    // The anonymous listener holds target, so the view keeps the target reachable until the
    // listener is replaced.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.lookHouseOperation();
      }
    });
    target.customerNameView = (TextView) finder.findRequiredView(source, R.id.tv_detail_rent_order_top_name, "field 'customerNameView'");
    // depositView is bound to the hand_money id.
    target.depositView = (TextView) finder.findRequiredView(source, R.id.tv_detail_rent_order_top_hand_money, "field 'depositView'");
  }

  public static void reset(DetailRentOrderTopView target) {
    target.titleView = null;
    target.orderNumberView = null;
    target.statusView = null;
    target.signHouseView = null;
    target.lookHouseView = null;
    target.customerNameView = null;
    target.depositView = null;
  }
}

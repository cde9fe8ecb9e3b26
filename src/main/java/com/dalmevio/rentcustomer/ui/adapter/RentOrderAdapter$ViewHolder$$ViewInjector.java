/*
 * Fills RentOrderAdapter.ViewHolder for one order row: seven order text views and the main
 * container. reset sets the same eight fields to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds RentOrderAdapter.ViewHolder's fields to the rows of item_rent_order_adapter by id.
 * ButterKnife.inject finds this class by its name.
 */
public class RentOrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RentOrderAdapter.ViewHolder target, Object source) {
    // Each lookup throws if its id is missing, with the quoted field name in the message; the
    // casts require TextViews, and a LinearLayout for the container.
    target.tvOrderTitle = (TextView) finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
    target.tvOrderNumber = (TextView) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderStatus = (TextView) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderHandMoney = (TextView) finder.findRequiredView(source, R.id.tv_order_hand_money, "field 'tvOrderHandMoney'");
    target.tvOrderCloseTime = (TextView) finder.findRequiredView(source, R.id.tv_order_close_time, "field 'tvOrderCloseTime'");
    target.tvOrderSignAddress = (TextView) finder.findRequiredView(source, R.id.tv_order_sign_address, "field 'tvOrderSignAddress'");
    target.tvOrderSignHouse = (TextView) finder.findRequiredView(source, R.id.tv_order_sign_house, "field 'tvOrderSignHouse'");
    target.llMainContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_main_container, "field 'llMainContainer'");
  }

  /**
   * Undoes inject field for field; keep both lists in step when a view is added.
   */
  public static void reset(RentOrderAdapter.ViewHolder target) {
    target.tvOrderTitle = null;
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvOrderHandMoney = null;
    target.tvOrderCloseTime = null;
    target.tvOrderSignAddress = null;
    target.tvOrderSignHouse = null;
    target.llMainContainer = null;
  }
}

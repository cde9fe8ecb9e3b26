/*
 * Binds WishListActivity's views through ButterKnife: inject finds the add-wish layout and text,
 * stores them on the target and sends clicks on the layout to orderTable, while reset sets both
 * fields back to null.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class WishListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.WishListActivity target, Object source) {
    View view;
    // findRequiredView does not hand back null for a missing id; the text names the field and
    // method that needed the view.
    view = finder.findRequiredView(source, R.id.add_wish_layout, "field 'addWishLayout' and method 'orderTable'");
    target.addWishLayout = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.orderTable();
        }
      });
    view = finder.findRequiredView(source, R.id.add_wish, "field 'addWish'");
    target.addWish = (android.widget.TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.WishListActivity target) {
    target.addWishLayout = null;
    target.addWish = null;
  }
}

/*
 * Binds the fragment container and the title bar of MyRentOrderActivity to its fields, and reset
 * clears both. A layout lacking fl_container or title_bar makes inject fail at that lookup.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class MyRentOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.MyRentOrderActivity target, Object source) {
    target.container = (FrameLayout) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.MyRentOrderActivity target) {
    target.container = null;
    target.titleBar = null;
  }
}

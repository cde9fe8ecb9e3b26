/*
 * Binds the title bar and the fragment container of MyRentEntrustHouseActivity to its fields, and
 * reset clears both. A layout lacking title_bar or fl_container makes inject fail at that lookup.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class MyRentEntrustHouseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.MyRentEntrustHouseActivity target, Object source) {
    target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.container = (FrameLayout) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.activity.MyRentEntrustHouseActivity target) {
    target.titleBar = null;
    target.container = null;
  }
}

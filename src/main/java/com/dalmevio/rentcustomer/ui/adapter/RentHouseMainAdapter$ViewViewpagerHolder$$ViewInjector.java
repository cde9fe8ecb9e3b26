/*
 * Stores the pager row's top line and its container in the ViewViewpagerHolder, and reset nulls
 * both.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentHouseMainAdapter$ViewViewpagerHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RentHouseMainAdapter.ViewViewpagerHolder target, Object source) {
    View view;
    // topLine is kept as a plain View, so any view class with this id is accepted.
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.viewpager_container, "field 'viewpagerContainer'");
    target.viewpagerContainer = (LinearLayout) view;
  }

  public static void reset(RentHouseMainAdapter.ViewViewpagerHolder target) {
    target.topLine = null;
    target.viewpagerContainer = null;
  }
}

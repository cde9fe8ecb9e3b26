/*
 * Stores the no-data footer's status TextView in its holder's tvStatus field, and reset sets it
 * back to null.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentHouseMainAdapter$FootNoDataViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RentHouseMainAdapter.FootNoDataViewHolder target, Object source) {
    View view;
    // The status id is required here, so any layout used for this footer must contain a view with
    // that id.
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.tvStatus = (TextView) view;
  }

  public static void reset(RentHouseMainAdapter.FootNoDataViewHolder target) {
    target.tvStatus = null;
  }
}

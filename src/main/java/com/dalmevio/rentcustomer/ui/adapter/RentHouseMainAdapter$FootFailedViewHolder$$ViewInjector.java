/*
 * Puts the failed footer's status TextView into its holder's tvStatus field, and reset clears that
 * field.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentHouseMainAdapter$FootFailedViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RentHouseMainAdapter.FootFailedViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the status id is missing, and the quoted field text only shows
    // up in that failure message.
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus'");
    target.tvStatus = (TextView) view;
  }

  public static void reset(RentHouseMainAdapter.FootFailedViewHolder target) {
    target.tvStatus = null;
  }
}

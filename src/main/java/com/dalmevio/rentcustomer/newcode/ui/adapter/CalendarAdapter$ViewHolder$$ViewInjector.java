/*
 * Binds the tv_text view of an item into CalendarAdapter.ViewHolder.mTvText on inject, failing
 * with the quoted field description if the id is missing, and clears the field again on reset.
 */
package com.dalmevio.rentcustomer.newcode.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class CalendarAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CalendarAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = (TextView) view;
  }

  public static void reset(CalendarAdapter.ViewHolder target) {
    target.mTvText = null;
  }
}

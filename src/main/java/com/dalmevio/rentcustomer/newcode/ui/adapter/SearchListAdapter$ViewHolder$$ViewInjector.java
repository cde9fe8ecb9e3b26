/*
 * Binds an item's tv_name view into SearchListAdapter.ViewHolder.mTvName, failing with the quoted
 * field description if the id is missing, and nulls that field on reset.
 */
package com.dalmevio.rentcustomer.newcode.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SearchListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
  }

  public static void reset(SearchListAdapter.ViewHolder target) {
    target.mTvName = null;
  }
}

/*
 * Looks up tv_h_list_view in the row and stores it as the holder's title; reset drops that
 * reference.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds HListViewAdapter.ViewHolder's title to item_hlistview.
 */
public class HListViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HListViewAdapter.ViewHolder target, Object source) {
    // Throws if the row lacks the id, naming titleText in the message.
    target.titleText = (TextView) finder.findRequiredView(source, R.id.tv_h_list_view, "field 'titleText'");
  }

  public static void reset(HListViewAdapter.ViewHolder target) {
    target.titleText = null;
  }
}

/*
 * Looks up tv_name and iv_confirm in an item view and stores them in
 * SimpleArrayAdapter.ViewHolder's mTvName and mIvConfirm, failing with the quoted field
 * description when either id is absent. reset sets both fields back to null.
 */
package com.dalmevio.rentcustomer.newcode.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SimpleArrayAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SimpleArrayAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'mIvConfirm'");
    target.mIvConfirm = (ImageView) view;
  }

  public static void reset(SimpleArrayAdapter.ViewHolder target) {
    target.mTvName = null;
    target.mIvConfirm = null;
  }
}

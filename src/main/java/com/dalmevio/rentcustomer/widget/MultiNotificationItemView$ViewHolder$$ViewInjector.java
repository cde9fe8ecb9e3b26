/*
 * Binds the view with id tv_title to a ViewHolder's titleView field, and findRequiredView fails if
 * that view is absent; reset clears the field back to null.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MultiNotificationItemView$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.MultiNotificationItemView.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.titleView = (TextView) view;
  }

  public static void reset(com.dalmevio.rentcustomer.widget.MultiNotificationItemView.ViewHolder target) {
    target.titleView = null;
  }
}

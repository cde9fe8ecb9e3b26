/*
 * Binds the view with id ll_content to the container field of a MultiNotificationItemView, and
 * findRequiredView fails if that view is absent; reset sets the field back to null.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MultiNotificationItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.MultiNotificationItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.container = (LinearLayout) view;
  }

  public static void reset(com.dalmevio.rentcustomer.widget.MultiNotificationItemView target) {
    target.container = null;
  }
}

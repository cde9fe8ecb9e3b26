/*
 * Finds the container and name views for DetailManagerInfoView by id, and reset drops both
 * references.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the row container and the name of detail_manager_info_layout.
 */
public class DetailManagerInfoView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailManagerInfoView target, Object source) {
    // The cast needs ll_manager_container to be a LinearLayout in the layout.
    target.container = (LinearLayout) finder.findRequiredView(source, R.id.ll_manager_container, "field 'container'");
    target.nameView = (TextView) finder.findRequiredView(source, R.id.tv_manager_name, "field 'nameView'");
  }

  public static void reset(DetailManagerInfoView target) {
    target.container = null;
    target.nameView = null;
  }
}

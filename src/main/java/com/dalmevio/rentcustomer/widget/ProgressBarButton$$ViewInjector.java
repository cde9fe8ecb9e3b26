/*
 * Assigns three views of a ProgressBarButton from a source by id, and clears them in reset. inject
 * throws when an id is missing, and after reset the fields stay null until the next inject.
 */
package com.dalmevio.rentcustomer.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the spinner, label and clickable container of processbar_button_item_layout.
 * ButterKnife.inject finds this class by its name.
 */
public class ProgressBarButton$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProgressBarButton target, Object source) {
    // Each view is cast to its field's type, so a view of another class under that id fails with
    // ClassCastException.
    target.progressIcon = (ImageView) finder.findRequiredView(source, R.id.progress_icon, "field 'progressIcon'");
    target.label = (TextView) finder.findRequiredView(source, R.id.operate_tv, "field 'label'");
    target.buttonContainer = (LinearLayout) finder.findRequiredView(source, R.id.button_container, "field 'buttonContainer'");
  }

  public static void reset(ProgressBarButton target) {
    target.progressIcon = null;
    target.label = null;
    target.buttonContainer = null;
  }
}

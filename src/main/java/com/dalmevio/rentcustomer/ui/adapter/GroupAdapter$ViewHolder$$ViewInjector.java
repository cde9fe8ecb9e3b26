/*
 * Fills GroupAdapter.ViewHolder's icon and name views from a row by id through ButterKnife's
 * finder, and reset nulls both.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class GroupAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupAdapter.ViewHolder target, Object source) {
    View view;
    // The quoted string names the field in the error findRequiredView raises if the id is missing.
    view = finder.findRequiredView(source, R.id.icon, "field 'iconView'");
    target.iconView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.info_title, "field 'nameText'");
    target.nameText = (TextView) view;
  }

  public static void reset(GroupAdapter.ViewHolder target) {
    target.iconView = null;
    target.nameText = null;
  }
}

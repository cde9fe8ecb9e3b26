/*
 * Links a condition row's title, content text, content container and icon into
 * PickConditionAdapter.ViewHolder by id, and reset undoes those links.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the four views of item_condition; findRequiredView throws if an id is missing.
 */
public class PickConditionAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PickConditionAdapter.ViewHolder target, Object source) {
    // The casts fix each id's view type: a view of another class under one of these ids fails here
    // with a ClassCastException.
    target.titleText = (TextView) finder.findRequiredView(source, R.id.text_title, "field 'titleText'");
    target.contentText = (TextView) finder.findRequiredView(source, R.id.text_content, "field 'contentText'");
    target.container = (LinearLayout) finder.findRequiredView(source, R.id.container_content, "field 'container'");
    target.iconView = (ImageView) finder.findRequiredView(source, R.id.img_icon, "field 'iconView'");
  }

  /**
   * Drops every view reference held by the holder.
   */
  public static void reset(PickConditionAdapter.ViewHolder target) {
    target.titleText = null;
    target.contentText = null;
    target.container = null;
    target.iconView = null;
  }
}

/*
 * Fills the title, content and divider fields of a HouseDetailItemLinearLayout by id, and nulls
 * them in reset. A missing id makes inject throw.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the title, content and divider of house_detail_item_layout.
 */
public class HouseDetailItemLinearLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseDetailItemLinearLayout target, Object source) {
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_item_title, "field 'titleView'");
    target.contentView = (TextView) finder.findRequiredView(source, R.id.tv_item_content, "field 'contentView'");
    // The divider field is a plain View, so no cast is needed.
    target.dividerView = finder.findRequiredView(source, R.id.view_item_divider, "field 'dividerView'");
  }

  public static void reset(HouseDetailItemLinearLayout target) {
    target.titleView = null;
    target.contentView = null;
    target.dividerView = null;
  }
}

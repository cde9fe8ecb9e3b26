/*
 * Binds MoreConditionItemView's title, custom title and HorizontalPickerView by id, and routes
 * clicks on the custom title to onClickCustom; reset nulls the three fields.
 */
package com.dalmevio.rentcustomer.views.filter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

// Generated code from Butter Knife. Do not modify!
public class MoreConditionItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.filter.MoreConditionItemView target, Object source) {
    View view;
    target.titleView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    // This one lookup both fills customTitleView and gives the view whose clicks reach
    // onClickCustom.
    view = finder.findRequiredView(source, R.id.tv_custom, "field 'customTitleView' and method 'onClickCustom'");
    target.customTitleView = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickCustom();
        }
      });
    // The picker is cast to HorizontalPickerView, so gallery_mi must be that widget.
    target.pickerView = (com.dalmevio.rentcustomer.views.filter.HorizontalPickerView) finder.findRequiredView(source, R.id.gallery_mi, "field 'pickerView'");
  }

  public static void reset(com.dalmevio.rentcustomer.views.filter.MoreConditionItemView target) {
    target.titleView = null;
    target.customTitleView = null;
    target.pickerView = null;
  }
}

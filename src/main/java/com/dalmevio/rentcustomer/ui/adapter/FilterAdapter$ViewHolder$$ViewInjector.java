/*
 * Connects FilterAdapter.ViewHolder's titleText to the row's tv_content view, and reset clears it
 * again; findRequiredView throws when the id is absent, naming the field in its message.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

// Generated code from Butter Knife. Do not modify!
public class FilterAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.adapter.FilterAdapter.ViewHolder target, Object source) {
    target.titleText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_content, "field 'titleText'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.adapter.FilterAdapter.ViewHolder target) {
    target.titleText = null;
  }
}

package com.dalmevio.rentcustomer.views.filter.list;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

// Generated code from Butter Knife. Do not modify!
public class AbsDropFilter$$ViewInjector {
  /**
   * Every drop-down layout holds title_bar; the subclasses' injectors call this first.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter target, Object source) {
    target.titleBar = (com.dalmevio.rentcustomer.widget.ChowTitleBar) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
  }

  public static void reset(com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter target) {
    target.titleBar = null;
  }
}

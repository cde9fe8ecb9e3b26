package com.dalmevio.rentcustomer.views.filter.list;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

/**
 * Binds the title bar every drop filter layout holds; the subclasses' injectors call this first.
 */
public class AbsDropFilter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AbsDropFilter target, Object source) {
    target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
  }

  public static void reset(AbsDropFilter target) {
    target.titleBar = null;
  }
}

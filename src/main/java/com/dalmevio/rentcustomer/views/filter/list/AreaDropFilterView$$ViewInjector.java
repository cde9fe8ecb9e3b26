/*
 * Binds AreaDropFilterView: first the shared title bar through AbsDropFilter's injector, then its
 * two-level list, loading icon and loading container; reset undoes both in the same order.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

// Generated code from Butter Knife. Do not modify!
public class AreaDropFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.filter.list.AreaDropFilterView target, Object source) {
    // Delegating binds titleBar the same way in every drop filter; without this call titleBar
    // would stay null.
    com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter$$ViewInjector.inject(finder, target, source);

    target.lvTwoLevelList = (com.dalmevio.rentcustomer.widget.TwoLevelLinear) finder.findRequiredView(source, R.id.lv_two_level_list, "field 'lvTwoLevelList'");
    target.loadingIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.load_anim, "field 'loadingIcon'");
    target.loadingContainer = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_loading_container, "field 'loadingContainer'");
  }

  public static void reset(com.dalmevio.rentcustomer.views.filter.list.AreaDropFilterView target) {
    com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter$$ViewInjector.reset(target);

    target.lvTwoLevelList = null;
    target.loadingIcon = null;
    target.loadingContainer = null;
  }
}

package com.dalmevio.rentcustomer.views.filter.list;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

/**
 * Binds the title bar (through AbsDropFilter's injector), the two-level list and its loading views.
 */
public class AreaDropFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AreaDropFilterView target, Object source) {
    AbsDropFilter$$ViewInjector.inject(finder, target, source);
    target.lvTwoLevelList = (TwoLevelLinear) finder.findRequiredView(source, R.id.lv_two_level_list, "field 'lvTwoLevelList'");
    target.loadingIcon = (ImageView) finder.findRequiredView(source, R.id.load_anim, "field 'loadingIcon'");
    target.loadingContainer = (RelativeLayout) finder.findRequiredView(source, R.id.rl_loading_container, "field 'loadingContainer'");
  }

  public static void reset(AreaDropFilterView target) {
    AbsDropFilter$$ViewInjector.reset(target);
    target.lvTwoLevelList = null;
    target.loadingIcon = null;
    target.loadingContainer = null;
  }
}

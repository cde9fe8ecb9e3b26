/*
 * Binds the splash screen's pager and its circle indicator to fields on SplashActivity, and clears
 * both on reset.
 */
package com.dalmevio.rentcustomer.ui;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.viewpagerindicator.CirclePageIndicator;

public class SplashActivity$$ViewInjector {
  /**
   * Looks up both ids in source; a missing id is reported with the given field description, and a
   * view of another type fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, com.dalmevio.rentcustomer.ui.SplashActivity target, Object source) {
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.back_viewpager, "field 'mBackViewpager'");
    target.pageIndicator = (CirclePageIndicator) finder.findRequiredView(source, R.id.page_indicator, "field 'mPageIndicator'");
  }

  public static void reset(com.dalmevio.rentcustomer.ui.SplashActivity target) {
    target.viewPager = null;
    target.pageIndicator = null;
  }
}

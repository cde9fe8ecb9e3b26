/*
 * Binds two views of ImagePagerActivity by id through ButterKnife's finder: R.id.pager becomes its
 * pager field and R.id.ll_container its container, with findRequiredView failing if either is
 * missing. reset sets both fields back to null.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.HackyViewPager;

public class ImagePagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.ImagePagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.pager = (HackyViewPager) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.container = (LinearLayout) view;
  }

  public static void reset(com.dalmevio.rentcustomer.ui.ImagePagerActivity target) {
    target.pager = null;
    target.container = null;
  }
}

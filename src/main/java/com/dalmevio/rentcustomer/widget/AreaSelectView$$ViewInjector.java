/*
 * Binds the views of an inflated area-selection layout to the fields of an AreaSelectView, and
 * routes clicks on the close icon to its onClickClose method. Call inject after the layout exists
 * and before any of these fields is read. reset later clears the same five fields.
 */
package com.dalmevio.rentcustomer.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class AreaSelectView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.widget.AreaSelectView target, Object source) {
    View view;
    // Each lookup fails through the finder when the id is absent. The quoted text describes the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClickClose'");
    target.closeButton = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickClose();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_two_level_list, "field 'mLvTwoLevelList'");
    target.twoLevelList = (com.dalmevio.rentcustomer.widget.TwoLevelLinear) view;
    view = finder.findRequiredView(source, R.id.loading_img, "field 'mLoadingImg'");
    target.loadingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.loading_rl, "field 'mLoadingRl'");
    target.loadingLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.container = (LinearLayout) view;
  }

  public static void reset(com.dalmevio.rentcustomer.widget.AreaSelectView target) {
    target.closeButton = null;
    target.twoLevelList = null;
    target.loadingImage = null;
    target.loadingLayout = null;
    target.container = null;
  }
}

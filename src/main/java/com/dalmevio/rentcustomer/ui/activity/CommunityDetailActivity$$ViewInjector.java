/*
 * Binds the community detail screen's container, back icon and title to CommunityDetailActivity
 * fields, and reset sets all three back to null. No click listener is wired here; the activity
 * sets its own on the back icon.
 */
package com.dalmevio.rentcustomer.ui.activity;

import com.dalmevio.rentcustomer.R;

/**
 * Class:CommunityDetailActivity$$ViewInjector<br>
 * Description:CommunityDetailActivity的细节实现<br>
 */
@SuppressWarnings("unchecked")
public class CommunityDetailActivity$$ViewInjector {
  public static void inject(final butterknife.ButterKnife.Finder finder,
      final com.dalmevio.rentcustomer.ui.activity.CommunityDetailActivity target,
      final Object source) {
    // findRequiredView fails when the id is missing, so the layout must hold all three ids.
    target.containerLayout = (android.widget.LinearLayout) finder.findRequiredView(source,
        R.id.ll_container, "field 'llContainer'");
    target.backIcon =
        (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.titleText =
        (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
  }

  public static void reset(
      com.dalmevio.rentcustomer.ui.activity.CommunityDetailActivity target) {
    target.containerLayout = null;
    target.backIcon = null;
    target.titleText = null;
  }
}

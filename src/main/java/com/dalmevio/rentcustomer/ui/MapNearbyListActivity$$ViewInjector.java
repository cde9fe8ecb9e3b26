/*
 * Binds MapNearbyListActivity's five layout views by id: the section container and the views for
 * the loading and failure states. reset nulls the same fields.
 */
package com.dalmevio.rentcustomer.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MapNearbyListActivity$$ViewInjector {
  /**
   * Each lookup fails with its description string if the id is missing, and each cast assumes the
   * layout's view type.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.MapNearbyListActivity target, Object source) {
    target.sectionContainer = (LinearLayout) finder.findRequiredView(source, R.id.section_container, "field 'mSectionContainer'");
    target.loadingFailedImg = (ImageView) finder.findRequiredView(source, R.id.loading_failed_img, "field 'mLoadingFailedImg'");
    target.loadFailed = (RelativeLayout) finder.findRequiredView(source, R.id.load_failed, "field 'mLoadFailed'");
    target.loadingImg = (ImageView) finder.findRequiredView(source, R.id.loading_img, "field 'mLoadingImg'");
    target.loadingRl = (RelativeLayout) finder.findRequiredView(source, R.id.loading_rl, "field 'mLoadingRl'");
  }

  /**
   * Releases the references set by inject.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.MapNearbyListActivity target) {
    target.sectionContainer = null;
    target.loadingFailedImg = null;
    target.loadFailed = null;
    target.loadingImg = null;
    target.loadingRl = null;
  }
}

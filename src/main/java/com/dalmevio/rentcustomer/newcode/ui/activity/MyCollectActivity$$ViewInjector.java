/*
 * Binds MyCollectActivity's five view fields by looking up each id in the given source through
 * ButterKnife's Finder; reset sets the same five fields back to null.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCollectActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent from the source, so each id must exist in the
   * layout, and the quoted string names the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.newcode.ui.activity.MyCollectActivity target, Object source) {
    target.mRvList = ((SwipeMenuRecyclerView) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'"));
    target.mRlErrorTip = ((LinearLayout) finder.findRequiredView(source, R.id.rl_error_tip, "field 'mRlErrorTip'"));
    target.mTvErrorTip = ((TextView) finder.findRequiredView(source, R.id.tv_error_tip, "field 'mTvErrorTip'"));
    target.mIvErrorTip = ((ImageView) finder.findRequiredView(source, R.id.iv_error_tip, "field 'mIvErrorTip'"));
    target.mPtrRefresh = ((PtrFrameLayout) finder.findRequiredView(source, R.id.ptr_refresh, "field 'mPtrRefresh'"));
  }

  public static void reset(com.dalmevio.rentcustomer.newcode.ui.activity.MyCollectActivity target) {
    target.mRvList = null;
    target.mRlErrorTip = null;
    target.mTvErrorTip = null;
    target.mIvErrorTip = null;
    target.mPtrRefresh = null;
  }
}

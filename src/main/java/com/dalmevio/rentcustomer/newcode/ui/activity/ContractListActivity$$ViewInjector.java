/*
 * Binds ContractListActivity's five views by resource id: the list, the error-tip layout with its
 * text and image, and the pull-to-refresh frame. reset nulls all five fields.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

@SuppressWarnings("ALL")
public class ContractListActivity$$ViewInjector {
  /**
   * Each line writes a field directly with a cast, so the field names and types must match those
   * declared in ContractListActivity.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.newcode.ui.activity.ContractListActivity target, Object source) {
    target.mRvList = (RecyclerView) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'");
    target.mRlErrorTip = (LinearLayout) finder.findRequiredView(source, R.id.rl_error_tip, "field 'mRlErrorTip'");
    target.mTvErrorTip = (TextView) finder.findRequiredView(source, R.id.tv_error_tip, "field 'mTvErrorTip'");
    target.mIvErrorTip = (ImageView) finder.findRequiredView(source, R.id.iv_error_tip, "field 'mIvErrorTip'");
    target.mPtrRefresh = (PtrFrameLayout) finder.findRequiredView(source, R.id.ptr_refresh, "field 'mPtrRefresh'");
  }

  public static void reset(com.dalmevio.rentcustomer.newcode.ui.activity.ContractListActivity target) {
    target.mRvList = null;
    target.mRlErrorTip = null;
    target.mTvErrorTip = null;
    target.mIvErrorTip = null;
    target.mPtrRefresh = null;
  }
}

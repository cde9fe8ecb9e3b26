/*
 * Binds SearchActivity's view fields to views found in source through Butter Knife's Finder, and
 * links clicks on the cancel view to cancel(). reset nulls the same fields so the activity no
 * longer holds those views. inject must run before any code that reads these fields.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

// Generated code from Butter Knife. Do not modify!
public class SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.newcode.ui.activity.SearchActivity target, Object source) {
    target.mEtSearch = ((EditText) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'"));
    target.mRvCommunityList = ((RecyclerView) finder.findRequiredView(source, R.id.rv_communitylist, "field 'mRvCommunityList'"));
    target.mTvNoData = ((TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'"));
    // The listener is not kept in a field, so reset leaves it attached to the view and clears only
    // the three field references.
    finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'")
      .setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.cancel();
          }
        });
  }

  public static void reset(com.dalmevio.rentcustomer.newcode.ui.activity.SearchActivity target) {
    target.mEtSearch = null;
    target.mRvCommunityList = null;
    target.mTvNoData = null;
  }
}

/*
 * Assigns SingleChooseActivity's list field from source through Butter Knife's Finder and routes
 * clicks on the commit button to doSubmit. reset clears only the list field and leaves the click
 * listener on the button.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

// Generated code from Butter Knife. Do not modify!
public class SingleChooseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.newcode.ui.activity.SingleChooseActivity target, Object source) {
    target.mRvList = ((RecyclerView) finder.findRequiredView(source, R.id.rv_list, "field 'mRvList'"));
    // target is final so that the anonymous listener can call doSubmit on it when a click arrives.
    finder.findRequiredView(source, R.id.btn_commit, "method 'doSubmit'")
      .setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.doSubmit();
          }
        });
  }

  public static void reset(com.dalmevio.rentcustomer.newcode.ui.activity.SingleChooseActivity target) {
    target.mRvList = null;
  }
}

/*
 * Binds the profile screen's views to NewProfileActivity's fields and wires their click handlers,
 * and reset clears those fields again. inject looks up each view by id in source through the
 * ButterKnife finder, casts it to the field's widget type and stores it on the target. The close
 * icon, edit button and exit button also get click listeners that call the target's close,
 * editInfo and exit methods. reset nulls every field that inject sets, so the two methods must
 * change together when a view is added or removed.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.CircleImageView;

public class NewProfileActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.NewProfileActivity target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so every id used
    // here must exist in the layout the target inflates before inject runs.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
    target.closeIcon = (ImageView) view;
    // The listener captures target, which is why the parameter is final; the clicked view is not
    // passed on to close.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View v
      ) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_image, "field 'mProfileImage'");
    target.profileImage = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'mTvAccountName'");
    target.accountNameText = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_top_content, "field 'mLlTopContent'");
    target.topContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_edit_info, "field 'mBtnEditInfo' and method 'editInfo'");
    target.editInfoButton = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View v
      ) {
        target.editInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'exit'");
    target.exitButton = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View v
      ) {
        target.exit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_content, "field 'mLlBottomContent'");
    target.bottomContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.contentLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.containerLayout = (LinearLayout) view;
  }

  /**
   * After this the activity no longer holds its views, and any later use of these fields sees
   * null.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.activity.NewProfileActivity target) {
    target.closeIcon = null;
    target.profileImage = null;
    target.accountNameText = null;
    target.topContent = null;
    target.editInfoButton = null;
    target.exitButton = null;
    target.bottomContent = null;
    target.contentLayout = null;
    target.containerLayout = null;
  }
}

/*
 * Binds a UserInfoActivity's view fields and wires clicks on eight views to its handler methods.
 * `inject` looks up every view by resource id through the finder on `source`, which may be the
 * activity itself or a root view, so the layout must already be inflated. `reset` clears only the
 * seven view fields. Click listeners attached by `inject` stay on their views.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.CircleImageView;

public class UserInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserInfoActivity target, Object source) {
    // A single local is reused for each clickable view, because only its listener is kept and no
    // field is set for it.
    View view;
    // `findRequiredView` fails with an error that includes the quoted description if the id is
    // absent from the layout. Each cast assumes the layout declares that view type.
    target.mIvAvatar = (CircleImageView) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mTvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvSex = (TextView) finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvEmail = (TextView) finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvJob = (TextView) finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'");
    target.mTvBirthDay = (TextView) finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthDay'");
    // Each anonymous listener captures `target`, which is why the parameter is final, and calls
    // the matching handler on every click, ignoring the clicked view.
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.logout();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_avatar, "method 'doChangeAvatar'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.doChangeAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_nickname, "method 'goToUpdateNickName'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.goToUpdateNickName();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_email, "method 'goToUpdateEmail'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.goToUpdateEmail();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_job, "method 'goToUpdateJob'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.goToUpdateJob();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_sex, "method 'goToUpdateSex'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.goToUpdateSex();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_birthday, "method 'showCalendarDialog'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.showCalendarDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.layout_resetpwd, "method 'resetPassword'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View v
        ) {
          target.resetPassword();
        }
      });
  }

  /**
   * Nulls the bound view fields so the activity stops referencing views. The click listeners set
   * by `inject` are not touched.
   */
  public static void reset(UserInfoActivity target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvJob = null;
    target.mTvBirthDay = null;
  }
}

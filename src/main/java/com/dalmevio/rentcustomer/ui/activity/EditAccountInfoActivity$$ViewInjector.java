/*
 * Binds the edit-account screen's views to EditAccountInfoActivity fields, wires their click
 * handlers, and clears the fields again. inject looks each view up by id in source and casts it to
 * the field's widget type. For the avatar image, the photo button and both gender radios, it also
 * attaches a listener that forwards the click to an activity method. reset nulls the same fields,
 * so inject must run before the activity touches any of them.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class EditAccountInfoActivity$$ViewInjector {
  /**
   * Each findRequiredView call raises an error carrying the given description when the id is
   * absent from source, so a layout missing any of these ids stops injection at that view.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.activity.EditAccountInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar' and method 'onAvatarClick'");
    target.avatarView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onAvatarClick();
        }
      });
    target.nickNameEdit = (EditText) finder.findRequiredView(source, R.id.et_nickName, "field 'mEtNickName'");
    // The take-photo button forwards to the same onAvatarClick as the avatar image, so tapping
    // either one opens the same image pick flow.
    view = finder.findRequiredView(source, R.id.ib_take_photo, "field 'mIbTakePhoto' and method 'onAvatarClick'");
    target.takePhotoButton = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onAvatarClick();
        }
      });
    // Both gender radios get plain click listeners, not check-change listeners, so the activity's
    // gender changes only on a user tap, never when code calls setChecked.
    view = finder.findRequiredView(source, R.id.rb_man, "field 'mRbMan' and method 'onRbManCheck'");
    target.manRadio = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRbManCheck();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman' and method 'onRbWomanCheck'");
    target.womanRadio = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onRbWomanCheck();
        }
      });
    target.sexGroup = (RadioGroup) finder.findRequiredView(source, R.id.ll_sex, "field 'mLlSex'");
    target.tipView1 = (TextView) finder.findRequiredView(source, R.id.tv_tip_1, "field 'mTvTip1'");
    target.tipView2 = (TextView) finder.findRequiredView(source, R.id.tv_tip_2, "field 'mTvTip2'");
    target.rootScrollView = (ScrollView) finder.findRequiredView(source, R.id.root_scroll_view, "field 'mRootScrollView'");
    target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.chow_title_bar, "field 'chowTitleBar'");
  }

  /**
   * Clears every field that inject set; reading any of these views after reset gives null.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.activity.EditAccountInfoActivity target) {
    target.avatarView = null;
    target.nickNameEdit = null;
    target.takePhotoButton = null;
    target.manRadio = null;
    target.womanRadio = null;
    target.sexGroup = null;
    target.tipView1 = null;
    target.tipView2 = null;
    target.rootScrollView = null;
    target.titleBar = null;
  }
}

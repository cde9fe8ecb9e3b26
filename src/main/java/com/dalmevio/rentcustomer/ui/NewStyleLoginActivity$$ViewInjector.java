/*
 * Binds each view of the login screen to its field on NewStyleLoginActivity, wires four click
 * handlers to activity methods, and later clears the same fields. inject looks up every id in the
 * given source through the Finder, casts the result to the field's type and assigns it. For the
 * close icon, the phone text, the verify-code button and the captcha image it also installs a
 * listener that calls close, callUp, sendVerifyCode or sendImageVerify. reset nulls every field
 * inject set and leaves the listeners on the views.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;

public class NewStyleLoginActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners capture it, so each click runs against the
   * activity's state at the moment of the click. Each lookup passes a description naming the
   * field, and the method where there is one, for the library to report if the id is absent from
   * source.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.NewStyleLoginActivity target, Object source) {
    // view is reused for every id that needs both a field and a listener, so the cast and the
    // listener act on the same looked-up view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
    target.ivClose = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.close();
      }
    });
    target.etAccount = (EditText) finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.etPassword = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.middleLayout = (LinearLayout) finder.findRequiredView(source, R.id.rl_middle, "field 'mRlMiddle'");
    target.contentLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.versionText = (TextView) finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
    target.companyText = (TextView) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'callUp'");
    target.phoneText = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.callUp();
      }
    });
    target.bottomLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.containerLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    // The view found under R.id.ll_container is cast to ScrollView, so the layout must declare
    // that id as a ScrollView or this cast throws ClassCastException.
    target.containerScroll = (ScrollView) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerifyCode' and method 'sendVerifyCode'");
    target.verifyCodeButton = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.sendVerifyCode();
      }
    });
    target.imageCodeEdit = (EditText) finder.findRequiredView(source, R.id.et_image_code, "field 'mEtImageCode'");
    view = finder.findRequiredView(source, R.id.image_code, "field 'mImageCode' and method 'sendImageVerify'");
    target.imageCodeView = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.sendImageVerify();
      }
    });
    // The login button gets no click listener here; its clicks reach the activity through the
    // ButtonOnClickCallBack it sets on ProgressBarButton.
    target.loginButton = (ProgressBarButton) finder.findRequiredView(source, R.id.pb_btn_login, "field 'mPbBtnLogin'");
  }

  /**
   * Drops the references so the activity no longer holds the views; it must mirror inject, so a
   * field added there needs a matching null here.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.NewStyleLoginActivity target) {
    target.ivClose = null;
    target.etAccount = null;
    target.etPassword = null;
    target.middleLayout = null;
    target.contentLayout = null;
    target.versionText = null;
    target.companyText = null;
    target.phoneText = null;
    target.bottomLayout = null;
    target.containerLayout = null;
    target.containerScroll = null;
    target.verifyCodeButton = null;
    target.imageCodeEdit = null;
    target.imageCodeView = null;
    target.loginButton = null;
  }
}

/*
 * Wires RegistAndForgetPwdActivity's views from a source through ButterKnife's Finder. The three
 * input fields, the captcha and submit views, and the has-account layout are stored in fields.
 * Clicks on the captcha, submit and login views call getCaptcha, submit and goToLogin. reset
 * clears only the stored fields; it does not remove the click listeners.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.ui.view.ClearEditText;

public class RegistAndForgetPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.newcode.ui.activity.RegistAndForgetPwdActivity target, Object source) {
    target.mEtPhone = ((ClearEditText) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"));
    target.mEtCaptcha = ((EditText) finder.findRequiredView(source, R.id.et_captcha, "field 'mEtCaptcha'"));
    target.mEtPassword = ((ClearEditText) finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'"));
    // One view variable is reused for each id that needs both a field and a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_get_captcha, "field 'mTvGetCaptcha' and method 'getCaptcha'");
    target.mTvGetCaptcha = ((TextView) view);
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getCaptcha();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'submit'");
    target.mBtnSubmit = ((Button) view);
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
    target.mLayoutAlearyHasAccount = ((LinearLayout) finder.findRequiredView(source, R.id.layout_aleary_has_account, "field 'mLayoutAlearyHasAccount'"));
    // The login view is looked up only to attach its click handler. No field is stored for it, so
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'goToLogin'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.goToLogin();
        }
      });
  }

  public static void reset(com.dalmevio.rentcustomer.newcode.ui.activity.RegistAndForgetPwdActivity target) {
    target.mEtPhone = null;
    target.mEtCaptcha = null;
    target.mEtPassword = null;
    target.mTvGetCaptcha = null;
    target.mBtnSubmit = null;
    target.mLayoutAlearyHasAccount = null;
  }
}

/*
 * Connects LoginActivity's layout. inject stores the phone and password fields, close icon and
 * login button on the activity, and sends login button clicks to login. It also hooks the
 * forgot-password and register texts straight to forgetPwd and register without keeping them in
 * fields. reset nulls only the four stored fields.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.ui.view.ClearEditText;

public class LoginActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
        target.mEtPhone = (ClearEditText) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPassword = (ClearEditText) finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        // The bar back icon is only stored here; LoginActivity sets its image and its
        // finish-on-click listener itself.
        target.mIvClose = (ImageView) finder.findRequiredView(source, R.id.iv_bar_back, "field 'mIvClose'");
        target.mBtnLogin = (Button) finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
        target.mBtnLogin.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.login();
                    }
                });
        // This view and the register view are looked up only to attach listeners, so reset has
        // nothing of theirs to clear.
        finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.forgetPwd();
                    }
                });
        finder.findRequiredView(source, R.id.tv_register, "method 'register'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View view) {
                        target.register();
                    }
                });
    }

    public static void reset(LoginActivity target) {
        target.mEtPhone = null;
        target.mEtPassword = null;
        target.mIvClose = null;
        target.mBtnLogin = null;
    }
}

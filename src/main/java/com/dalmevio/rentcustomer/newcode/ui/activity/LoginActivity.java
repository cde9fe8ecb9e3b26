/*
 * Login screen whose behavior after a successful login depends on the "type" extra written by the
 * three start methods. TYPE_BACK_TO_MAIN opens the main screen, and TYPE_BACK_FINISH just closes
 * login so the caller shows again. Typing in either field asks the presenter whether both inputs
 * are valid, and the login button is enabled only then. login passes the trimmed phone and
 * password to the presenter, which answers through loginSuccess or showError. Both of those
 * dismiss the loading dialog.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.BaseActivity;
import com.dalmevio.rentcustomer.newcode.presenter.LoginPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.LoginContract;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.newcode.ui.view.ClearEditText;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    private static final int TYPE_BACK_TO_MAIN = 1;
    private static final int TYPE_BACK_FINISH = 2;
    private int mType;

    public static void startAcBackToMain(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", TYPE_BACK_TO_MAIN);
        context.startActivity(intent);
    }

    public static void startAcBackFinish(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", TYPE_BACK_FINISH);
        context.startActivity(intent);
    }

    /**
     * Clears the existing task and starts login in a new one, so no earlier screen remains behind
     * it; after login it opens the main screen.
     */
    public static void startAcClearOther(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("type", TYPE_BACK_TO_MAIN);
        context.startActivity(intent);
    }

    @Override
    protected void initVariable() {
        // A missing extra defaults to TYPE_BACK_TO_MAIN.
        mType = getIntent().getIntExtra("type", TYPE_BACK_TO_MAIN);
    }

    @Override
    protected void initEventAndData() {
        // Starts disabled; the text listeners below enable it once the presenter accepts both
        // inputs.
        mBtnLogin.setEnabled(false);

        mIvClose.setImageResource(R.drawable.nav_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both listeners read both fields, so editing either one re-checks the pair and the button
        // follows its latest state.
        mEtPhone.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                String phone = mEtPhone.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                boolean isRuleLegal = mPresenter.isAllInputLegal(phone, password);
                if (!isRuleLegal) {
                    mBtnLogin.setEnabled(false);
                } else {
                    mBtnLogin.setEnabled(true);
                }
            }
        });
        mEtPassword.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                String phone = mEtPhone.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                boolean isRuleLegal = mPresenter.isAllInputLegal(phone, password);
                if (!isRuleLegal) {
                    mBtnLogin.setEnabled(false);
                } else {
                    mBtnLogin.setEnabled(true);
                }
            }
        });

    }


    ClearEditText mEtPhone, mEtPassword;
    ImageView mIvClose;
    Button mBtnLogin;

    /**
     * The dialog opened here is dismissed by loginSuccess or showError, whichever the presenter
     * calls.
     */
    void login() {
        mDialog.show();
        String name = mEtPhone.getText().toString().trim();
        String pwd = mEtPassword.getText().toString().trim();
        mPresenter.checkInputAndLogin(name, pwd);
    }

    /**
     * Both fields are cleared before leaving, so returning to this screen shows an empty form.
     */
    void forgetPwd() {
        mEtPhone.setText("");
        mEtPassword.setText("");
        RegistAndForgetPwdActivity.startAc(this, RegistAndForgetPwdActivity.TYPE_FORGETPASSWORD);
    }

    void register() {
        mEtPhone.setText("");
        mEtPassword.setText("");
        RegistAndForgetPwdActivity.startAc(this, RegistAndForgetPwdActivity.TYPE_REGISTER);
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void showError(String error) {
        mDialog.dismiss();
        ToastUtil.shortShow(error);
    }

    @Override
    public void loginSuccess() {
        mDialog.dismiss();
        // A type other than the two constants matches neither branch and leaves the login screen
        // open after success.
        if (mType == TYPE_BACK_TO_MAIN) {
            MainActivity.startAc(mContext);
        } else if (mType == TYPE_BACK_FINISH) {
            finish();
        }

    }
}

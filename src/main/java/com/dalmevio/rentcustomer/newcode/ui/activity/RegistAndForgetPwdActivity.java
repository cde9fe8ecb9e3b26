/*
 * Runs one form for three flows, register, forgotten password and password reset, chosen by the
 * int type extra that startAc puts in the intent. initVariable reads the type. initEventAndData
 * sets the title, labels and field watchers. The buttons send the trimmed phone, password and
 * captcha text to AccountPresenter for checking and sending. The presenter answers through the
 * AccountContract.View callbacks. The captcha countdown runs from startGetCaptcha through
 * onTimerProgress to onTimerFinished, and mCaptchaCounting stops phone edits from re-enabling the
 * captcha button while it runs.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntDef;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.BaseActivity;
import com.dalmevio.rentcustomer.newcode.presenter.AccountPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.AccountContract;
import com.dalmevio.rentcustomer.newcode.ui.view.ClearEditText;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RegistAndForgetPwdActivity extends BaseActivity<AccountPresenter> implements AccountContract.View {

    /**
     * SOURCE retention limits this to build-time checks; at runtime type can still hold any int
     * read from the intent.
     */
    @IntDef({TYPE_REGISTER, TYPE_FORGETPASSWORD, TYPE_RESETPASSWORD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FORGETPASSWORD = 2;
    public static final int TYPE_RESETPASSWORD = 3;

    private
    @Type
    int type;

    ClearEditText mEtPhone;
    EditText mEtCaptcha;
    ClearEditText mEtPassword;
    TextView mTvGetCaptcha;
    Button mBtnSubmit;
    LinearLayout mLayoutAlearyHasAccount;

    /**
     * Set while the countdown runs and cleared when it ends or the request fails. The phone
     * watcher reads it so that a valid number does not re-enable the captcha button early.
     */
    private boolean mCaptchaCounting = false;

    void submit() {

        String phone = mEtPhone.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        String captcha = mEtCaptcha.getText().toString().trim();

        // Register and both password flows share one form, and a type that matches neither branch
        // sends nothing. Both presenter calls take password before captcha.
        if (type == TYPE_REGISTER) {

            mPresenter.checkInputAndRegister(phone, password, captcha);


        } else if (type == TYPE_FORGETPASSWORD || type == TYPE_RESETPASSWORD) {

            mPresenter.checkInputAndChangePwd(phone, password, captcha);

        }

    }

    void getCaptcha() {


        String phone = mEtPhone.getText().toString().trim();

        mPresenter.checkInputAndGetCaptcha(phone);

    }

    void goToLogin() {

        finish();
    }

    @Override
    protected void initVariable() {

        // -1 marks a missing extra. Any other value is kept, even one outside the three constants.
        type = getIntent().getIntExtra("type", -1);

        if (type == -1) {
            ToastUtil.shortShow("参数错误");
            finish();
        }

    }

    @Override
    protected void initEventAndData() {

        if (type == TYPE_REGISTER) {
            setUpDefaultToolbar("注册", false);
            mLayoutAlearyHasAccount.setVisibility(View.VISIBLE);
            mBtnSubmit.setText("立即注册");
            mEtPassword.setHint("输入密码(6-16)位");


        } else if (type == TYPE_FORGETPASSWORD||type == TYPE_RESETPASSWORD) {
            mLayoutAlearyHasAccount.setVisibility(View.GONE);

            setUpDefaultToolbar("重置密码", false);
            mBtnSubmit.setText("提交");
            mEtPassword.setHint("输入新密码(6-16)位");

        }


        // Both buttons start disabled. Only the watchers below and showUserPhone enable them.
        mTvGetCaptcha.setEnabled(false);
        mBtnSubmit.setEnabled(false);

        mEtPhone.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {

                if (StringUtil.isPhoneNumber(mEtPhone.getText().toString().trim())) {

                    mTvGetCaptcha.setEnabled(!mCaptchaCounting);

                } else {

                    mTvGetCaptcha.setEnabled(false);
                }

                String phone = mEtPhone.getText().toString().trim();
                String captcha = mEtCaptcha.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();

                // isAllInputLegal takes phone, captcha, password in that order, unlike the
                // checkInput calls in submit.
                if (mPresenter.isAllInputLegal(phone, captcha, password)) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }
        });

        // A plain TextWatcher, not ClearEditText's listener. Only afterTextChanged does work, and
        // it reads the captcha from the edited text itself.
        mEtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code is usually typed last, so submit is re-checked here too.
                mBtnSubmit.setEnabled(mPresenter.isAllInputLegal(mEtPhone.getText().toString().trim(),
                        s.toString().trim(), mEtPassword.getText().toString().trim()));
            }
        });

        mEtPassword.setOnTextChangedListener(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged() {
                String phone = mEtPhone.getText().toString().trim();
                String captcha = mEtCaptcha.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();

                if (mPresenter.isAllInputLegal(phone, captcha, password)) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }
        });


        // Only a reset by a logged-in user prefills the phone, and the presenter answers through
        // showUserPhone.
        if(type == TYPE_RESETPASSWORD && mPresenter.isLogin()) {
            mPresenter.loadNativeUserPhone();
        }

    }

    @Override
    protected AccountPresenter getPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_regist_forgetpwd;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void registerSuccess() {

        ToastUtil.shortShow("注册成功");
        finish();
    }

    @Override
    public void showUserPhone(String userPhone) {
        // An empty phone leaves the field editable and clearable, with the captcha button off. A
        // known phone is locked, greyed and not clearable, and the captcha button is enabled at
        // once.
        if (StringUtil.isEmpty(userPhone)) {

            mEtPhone.setText("");
            mEtPhone.setEnabled(true);
            mEtPhone.setFocusable(true);
            mTvGetCaptcha.setEnabled(false);
            mEtPhone.setClearEnable(true);
            mEtPhone.setTextColor(getResources().getColor(R.color.base_text_color));

        } else {

            mEtPhone.setText(userPhone);
            mEtPhone.setEnabled(false);
            mEtPhone.setFocusable(false);
            mTvGetCaptcha.setEnabled(true);
            mEtPhone.setTextColor(getResources().getColor(R.color.base_text_color_unable));
            mEtPhone.setClearEnable(false);
        }
    }

    @Override
    public void getCaptchaSuccess() {

        ToastUtil.shortShow("验证码已发送");

    }

    @Override
    public void getCaptchaError() {

        // Restores the same state as onTimerFinished, so a new code can be requested right away.
        mCaptchaCounting = false;
        mTvGetCaptcha.setEnabled(true);
        mTvGetCaptcha.setText("获取验证码");
    }

    @Override
    public void startGetCaptcha() {

        // Disabled before the timer starts, so a second tap cannot request another code.
        mTvGetCaptcha.setEnabled(false);
        mCaptchaCounting = true;
        mPresenter.startTimer();
    }

    @Override
    public void onTimerProgress(String s) {
        // The presenter formats the countdown text; it is shown unchanged.
        mTvGetCaptcha.setText(s);

    }

    @Override
    public void onTimerFinished() {
        mCaptchaCounting = false;
        mTvGetCaptcha.setEnabled(true);

        mTvGetCaptcha.setText("获取验证码");

    }

    @Override
    public void changePwdSuccess() {

        ToastUtil.shortShow("密码更改成功");
        finish();

    }

    /**
     * 启动页面
     *
     * @param context
     * @param type    TYPE_REGISTER, TYPE_FORGETPASSWORD, TYPE_RESETPASSWORD
     */
    public static void startAc(Context context, @Type int type) {

        // The extra key must match the one read in initVariable.
        Intent i = new Intent(context, RegistAndForgetPwdActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

}

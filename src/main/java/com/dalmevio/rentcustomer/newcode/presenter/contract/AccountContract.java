/*
 * Declares the account screen contract. The presenter validates phone, captcha and password input
 * before registering, changing a password or requesting a captcha, and it runs the resend
 * countdown. The view receives captcha outcomes, timer ticks and success notices.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.BasePresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseView;

/**
 * 登录/注册/修改密码/等账户相关
 */
public interface AccountContract
{
    interface View extends BaseView
    {
        // get captcha success
        void getCaptchaSuccess();

        // get captcha error
        void getCaptchaError();

        void startGetCaptcha();

        /**
         * Called on each countdown tick with text ready to display; onTimerFinished follows when
         * the countdown ends.
         */
        void onTimerProgress(String feedback);

        void onTimerFinished();

        void registerSuccess();

        void showUserPhone(String phone);

        void changePwdSuccess();
    }

    interface Presenter extends BasePresenter<View>
    {
        boolean isLogin();

        void loadNativeUserPhone();

        // start countdown timer
        void startTimer();

        void checkInputAndRegister(String phoneStr,String capthaStr,String pwdStr);

        void checkInputAndChangePwd(String phoneStr,String capthaStr,String pwdStr);

        void checkInputAndGetCaptcha(String phoneStr);

        boolean isAllInputLegal(String phoneStr, String captchaStr, String pwdStr);
    }
}

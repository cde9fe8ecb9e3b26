/*
 * Drives the login, registration and password-reset screens: it validates input, requests an SMS
 * captcha, runs a 60-second resend countdown, and submits registration or password changes through
 * UserRepository. The captcha request stores the server's verify key in mVerifyKey, and
 * registration and password change both refuse to run until that key is present, so getting a
 * captcha must come first. Each network callback is registered with addSubscrebe, and detachView
 * cancels the countdown. Passwords are hashed with SecurityUtil.md5Pwd before they are sent.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import android.os.CountDownTimer;

import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.newcode.base.AbsPresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.CaptchaResponse;
import com.dalmevio.rentcustomer.newcode.model.response.LoginResponse;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.AccountContract;
import com.dalmevio.rentcustomer.newcode.util.SecurityUtil;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import rx.functions.Action1;

/**
 * 账户，登录注册等
 */

public class AccountPresenter extends AbsPresenter<AccountContract.View> implements AccountContract.Presenter {

    /**
     * Countdown length in milliseconds, 60 seconds, ticking once per second in startTimer.
     */
    private static final long TIME = 60000;
    /**
     * 验证码获取成功后，服务端返回的Key，必须保存
     */
    private String mVerifyKey;

    private UserRepository mUserRepository;

    /**
     * Created lazily by startTimer and then reused; it is cancelled on a captcha error and on
     * detach.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void checkInputAndGetCaptcha(String phone) {
        if (StringUtil.isEmpty(phone)) {
            mView.showError("手机号不能为空");
        } else {
            // Only emptiness is checked before sending, and the view is notified before the
            // request goes out.
            mView.startGetCaptcha();
            ApiCallBack<CaptchaResponse> callBack = new ApiCallBack<CaptchaResponse>() {
                @Override
                public void onSuccess(CaptchaResponse data) {
                    // Kept for later createUser or changeUserPwd calls; each new successful
                    // captcha request overwrites it.
                    mVerifyKey = data.getVerify_key();
                    mView.getCaptchaSuccess();
                }

                @Override
                public void onError(BaseResponse errorResponse) {
                    // The timer does not exist yet if startTimer was never called, hence the null
                    // check; cancelling stops any running resend countdown before the view is told
                    // of the error.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    mView.showError(errorResponse.getDesc());
                    mView.getCaptchaError();
                }
            };
            mUserRepository.getCaptcha(phone, callBack);
            addSubscrebe(callBack);
        }
    }

    @Override
    public void startTimer() {
        // Creating the timer once and calling start() again restarts the same 60-second countdown
        // from the top on each call.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Rounds up so the label does not show 0 while time remains: 59400 ms left
                    // gives 59.4 and ceil gives 60, while 400 ms left gives 1.
                    int time = Double.valueOf(Math.ceil(millisUntilFinished / 1000.0)).intValue();
                    mView.onTimerProgress(String.format("%s秒后重新获取", time));
                }

                @Override
                public void onFinish() {
                    mView.onTimerFinished();
                }

            };
        }
        mCountDownTimer.start();
    }

    @Override
    public boolean isLogin() {
        // Login state comes from UrlManager's token, which UserRepository seeds in
        // saveNativeUserInfo(token, user) and clears in removeAllLoginUserInfo.
        return UrlManager.checkToken();
    }

    @Override
    public void loadNativeUserPhone() {
        // getNativeUserInfo emits the stored user at once, so showUserPhone runs during this call.
        mUserRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                mView.showUserPhone(userEntity.getPhone());
            }
        });
    }

    @Override
    public boolean isAllInputLegal(String phone, String captcha, String password) {
        // Emptiness checks run first, then format checks, and all six must pass; unlike
        // validateInputPass, this reports nothing to the view and does not look at mVerifyKey.
        return !StringUtil.isEmpty(phone)
                && !StringUtil.isEmpty(captcha)
                && !StringUtil.isEmpty(password)
                && StringUtil.isPhoneNumber(phone)
                && StringUtil.isCaptcha(captcha)
                && StringUtil.isValidPassword(password);
    }

    /**
     * 注册或者修改密码前的验证
     *
     * @param phone
     * @param password
     * @param captcha
     * @return
     */
    protected boolean validateInputPass(String phone, String password, String captcha) {
        // Checks stop at the first failure, so the view gets one message: password format, then a
        // verify key from a captcha request, then captcha format.
        if (!StringUtil.isValidPassword(password)) {
            mView.showError("密码输入不合法");
            return false;
        }
        if (StringUtil.isEmpty(mVerifyKey)) {
            mView.showError("请先获取验证码");
            return false;
        }
        if (!StringUtil.isCaptcha(captcha)) {
            mView.showError("验证码输入不合法");
            return false;
        }
        return true;
    }

    @Override
    protected void initRepository() {
        mUserRepository = new UserRepository();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling here stops onTick and onFinish from reaching mView after detach.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void checkInputAndRegister(final String phone, String password, final String captcha) {

        if (validateInputPass(phone, password, captcha)) {
            ApiCallBack<LoginResponse> callBack = new ApiCallBack<LoginResponse>() {

                @Override
                public void onSuccess(LoginResponse data) {
                    mView.registerSuccess();
                }

                @Override
                public void onError(BaseResponse errorResponse) {
                    mView.showError(errorResponse.getDesc());
                }
            };
            // Sends the hashed password with the stored verify key and the typed captcha; the
            // phone goes as typed.
            mUserRepository.createUser(phone, SecurityUtil.md5Pwd(password), mVerifyKey, captcha, callBack);
            addSubscrebe(callBack);
        }

    }

    @Override
    public void checkInputAndChangePwd(final String phone, String password, String captcha) {

        if (validateInputPass(phone, password, captcha)) {
            ApiCallBack<Object> callBack = new ApiCallBack<Object>() {

                @Override
                public void onSuccess(Object data) {
                    mView.changePwdSuccess();
                }

                @Override
                public void onError(BaseResponse errorResponse) {
                    mView.showError(errorResponse.getDesc());
                }
            };
            // Takes the same inputs as registration; on success only changePwdSuccess is shown and
            // nothing is saved locally.
            mUserRepository.changeUserPwd(phone, SecurityUtil.md5Pwd(password), mVerifyKey, captcha, callBack);
            addSubscrebe(callBack);
        }
    }
}

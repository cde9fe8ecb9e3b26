/*
 * Validates a phone-number and password login form, then logs in through UserRepository.
 * checkInputAndLogin stops at the first failed check and shows a message; only input that passes
 * every check reaches the network. On success it stores the returned token seed and account, and
 * it broadcasts the new avatar and nickname on RxBus so other screens can update. isAllInputLegal
 * applies the same four checks without messages, so the view can ask whether the input is
 * complete.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import com.dalmevio.rentcustomer.newcode.base.AbsPresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.event.AvatarChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.NicknameChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.LoginResponse;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.LoginContract;
import com.dalmevio.rentcustomer.newcode.util.SecurityUtil;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

public class LoginPresenter extends AbsPresenter<LoginContract.View> implements LoginContract.Presenter {

    private UserRepository mUserRepository;

    @Override
    protected void initRepository() {
        mUserRepository = new UserRepository();
    }

    /**
     * The checks run in a fixed order: empty user name, empty password, phone format, password
     * rules. So a blank field is reported as empty (for example, "user name cannot be empty")
     * before its format is judged.
     */
    @Override
    public void checkInputAndLogin(String user, String pwd) {
        if (StringUtil.isEmpty(user)) {
            mView.showError("用户名不能为空");
            return;
        }

        if (StringUtil.isEmpty(pwd)) {
            mView.showError("密码不能为空");
            return;
        }

        if (!StringUtil.isPhoneNumber(user)) {
            mView.showError("手机号输入有误");
            return;
        }

        if (!StringUtil.isValidPassword(pwd)) {
            mView.showError("请输入合法的密码");
            return;
        }

        ApiCallBack<LoginResponse> apiCallBack = new ApiCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {

                // If the response or its account info is null, nothing is stored and no events are
                // posted, but loginSuccess is still called below.
                if (loginResponse != null && loginResponse.getAccount_info() != null) {
                    UserEntity userEntity = loginResponse.getAccount_info();
                    mUserRepository.saveNativeUserInfo(loginResponse.getToken_seed(), userEntity);
                    RxBus.getDefault().post(new AvatarChangeEvent(userEntity.getAvatar_url()));
                    RxBus.getDefault().post(new NicknameChangeEvent(userEntity.getNick_name(), userEntity.getPhone()));
                }
                mView.loginSuccess();

            }

            @Override
            public void onError(BaseResponse response) {
                mView.showError(response.getDesc());
            }
        };

        // The password goes through SecurityUtil.md5Pwd first; the raw text is never passed to the
        // repository.
        mUserRepository.getUser(user, SecurityUtil.md5Pwd(pwd), apiCallBack);

        addSubscrebe(apiCallBack);

    }

    @Override
    public boolean isAllInputLegal(String user, String pwd) {

        return !StringUtil.isEmpty(user) && !StringUtil.isEmpty(pwd)
                && StringUtil.isPhoneNumber(user) && StringUtil.isValidPassword(pwd);

    }
}

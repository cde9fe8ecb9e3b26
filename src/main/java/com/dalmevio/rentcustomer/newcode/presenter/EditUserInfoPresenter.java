/*
 * Edits the user's nickname and email and shows the stored profile. Each change is checked locally
 * and sent through UserRepository. On success the returned user is written back with
 * saveNativeUserInfo and announced on the default RxBus before the view shows success.
 * loadNativeUserInfo reads the locally stored user, not the server copy.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import com.dalmevio.rentcustomer.newcode.base.AbsPresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.event.EmailChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.NicknameChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.EditUserInfoContract;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 编辑用户信息
 */

public class EditUserInfoPresenter extends AbsPresenter<EditUserInfoContract.View> implements EditUserInfoContract.Presenter {


    private UserRepository mUserRepository;

    @Override
    public void changeNickName(String nickName) {

        if (StringUtil.isEmpty(nickName)) {
            mView.showError("昵称不能为空");

        } else {
            ApiCallBack<UserEntity> callBack = new ApiCallBack<UserEntity>() {
                @Override
                public void onSuccess(UserEntity data) {
                    // Saving before posting means any listener that reads the stored user sees the
                    // new nickname; the event carries the nickname and phone from the server's
                    // reply.
                    mUserRepository.saveNativeUserInfo(data);
                    RxBus.getDefault().post(new NicknameChangeEvent(data.getNick_name(), data.getPhone()));
                    mView.showChangeNameSuccess();
                }

                @Override
                public void onError(BaseResponse errorResponse) {
                    mView.showError(errorResponse.getDesc());
                }
            };
            mUserRepository.updateNickname(nickName, callBack);
            addSubscrebe(callBack);
        }
    }

    @Override
    public void changeEmail(String email) {
        // Empty input and a bad format get different messages; StringUtil.isEmail decides the
        // format.
        if (StringUtil.isEmpty(email)) {
            mView.showError("邮箱不能为空");

        } else if (!StringUtil.isEmail(email)) {
            mView.showError("邮箱格式不正确");
        } else {
            ApiCallBack<UserEntity> callBack = new ApiCallBack<UserEntity>() {
                @Override
                public void onSuccess(UserEntity data) {
                    // Same order as for the nickname: store the user, post an EmailChangeEvent
                    // with the server's email, then show success.
                    mUserRepository.saveNativeUserInfo(data);
                    RxBus.getDefault().post(new EmailChangeEvent(data.getEmail()));
                    mView.showChangeEmailSuccess();
                }

                @Override
                public void onError(BaseResponse errorResponse) {
                    mView.showError(errorResponse.getDesc());
                }
            };
            mUserRepository.updateEmail(email, callBack);
            addSubscrebe(callBack);
        }
    }

    @Override
    public void loadNativeUserInfo() {
        // The stored user is emitted at once, and the subscription is still registered with
        // addSubscrebe like the network calls.
        Subscription subscription = mUserRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
            @Override
            public void call(UserEntity userEntity) {
                mView.showUserInfo(userEntity);
            }
        });
        addSubscrebe(subscription);
    }

    @Override
    protected void initRepository() {
        mUserRepository = new UserRepository();
    }
}

/*
 * Backs the "my" screen, showing either the logged-in user's name and avatar or a logged-out
 * state. Login status comes only from the token check in UrlManager. initByLoginStatus fills the
 * view from user info stored on the device, and registerEvent keeps it current through RxBus
 * events posted by other presenters, such as login, profile refresh and logout.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.newcode.base.AbsPresenter;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.event.AvatarChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.LogoutEvent;
import com.dalmevio.rentcustomer.newcode.model.event.NicknameChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.MyContract;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import rx.functions.Action1;

public class MyPresenter extends AbsPresenter<MyContract.View> implements MyContract.Presenter {

    private UserRepository mUserRepository;

    @Override
    protected void initRepository() {
        mUserRepository = new UserRepository();
    }

    @Override
    public boolean isLogin() {
        return UrlManager.checkToken();
    }

    /**
     * The shown name is the nickname, or the phone number passed through
     * StringUtil.hideCompleteNumber when the nickname is empty. A null stored user leaves the view
     * unchanged.
     */
    @Override
    public void initByLoginStatus() {
        if (isLogin()){
            addSubscrebe(mUserRepository.getNativeUserInfo().subscribe(new Action1<UserEntity>() {
                @Override
                public void call(UserEntity userEntity) {
                    if (userEntity != null) {
                        mView.showUserName(StringUtil.isEmpty(userEntity.getNick_name())? StringUtil.hideCompleteNumber(userEntity.getPhone()) : userEntity.getNick_name());
                        mView.showUserAvatar(userEntity.getAvatar_url());
                    }
                }
            }));
        }else {
            mView.showUserUnLogin();
        }
    }

    /**
     * Each subscription has an empty error action. In RxJava 1, a subscribe call with no error
     * action would throw when an error reached it, so here errors are dropped and the view keeps
     * its current values. The nickname handler uses the same masked-phone fallback as
     * initByLoginStatus.
     */
    @Override
    public void registerEvent() {

        addSubscrebe(RxBus.getDefault().toObservable(NicknameChangeEvent.class).subscribe(new Action1<NicknameChangeEvent>() {
            @Override
            public void call(NicknameChangeEvent nicknameChangeEvent) {
                mView.showUserName(StringUtil.isEmpty(nicknameChangeEvent.getNickname()) ? StringUtil.hideCompleteNumber(nicknameChangeEvent.getPhone())
                : nicknameChangeEvent.getNickname());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));

        addSubscrebe(RxBus.getDefault().toObservable(AvatarChangeEvent.class).subscribe(new Action1<AvatarChangeEvent>() {
            @Override
            public void call(AvatarChangeEvent avatarChangeEvent) {
                mView.showUserAvatar(avatarChangeEvent.getAvatar());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));

        // Stored login info is removed before the view switches to the logged-out state, so a
        // later isLogin or initByLoginStatus call sees no token.
        addSubscrebe(RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent logoutEvent) {
                //退出登录
                mUserRepository.removeAllLoginUserInfo();
                mView.showUserUnLogin();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }
}

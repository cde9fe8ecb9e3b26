/*
 * Contract for the account tab: the presenter sets the view state from login status and registers
 * events, showing either the avatar and name or the logged-out state.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.BasePresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseView;

public interface MyContract
{
    interface View extends BaseView
    {
        void showUserAvatar(String avatarUrl);

        void showUserName(String name);

        void showUserUnLogin();
    }

    interface Presenter extends BasePresenter<View>
    {
        void registerEvent();

        boolean isLogin();

        void initByLoginStatus();
    }
}

/*
 * Login contract: the presenter checks phone and password before logging in, and the view's only
 * addition to BaseView is loginSuccess.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.BasePresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseView;

/**
 * about login Activity
 */

public interface LoginContract
{
    interface View extends BaseView
    {
        void loginSuccess();
    }

    interface Presenter extends BasePresenter<View>
    {
        void checkInputAndLogin(String phone,String password);

        boolean isAllInputLegal(String phoneStr, String pwdStr);
    }
}

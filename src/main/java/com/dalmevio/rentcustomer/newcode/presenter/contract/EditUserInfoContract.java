/*
 * Contract for editing nickname and email: the presenter loads the stored user and submits each
 * change, and the view gets a separate success callback for each field.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.BasePresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseView;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;

public interface EditUserInfoContract
{
    interface View extends BaseView
    {
        void showChangeNameSuccess();

        void showChangeEmailSuccess();

        void showUserInfo(UserEntity userEntity);
    }

    interface Presenter extends BasePresenter<EditUserInfoContract.View>
    {
        void loadNativeUserInfo();

        void changeNickName(String nickName);

        void changeEmail(String email);

    }
}

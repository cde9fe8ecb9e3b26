/*
 * Contract implemented by UserInfoPresenter. It extends the image-pick contract with profile
 * display, change callbacks for each field, a birthday update, logout and avatar photo actions.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.AbsImagePickContract;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;

public interface UserInfoContract
{
    interface View extends AbsImagePickContract.View
    {
        void showUserInfo(UserEntity userEntity);

        void showChangedName(String name);

        void showChangedEmail(String email);

        /**
         * Sex and job arrive from RxBus events without filtering, so these may receive empty
         * strings, unlike name and email.
         */
        void showChangedSex(String sex);

        void showChangedJob(String job);

        void showChangedAvatar(String avatarUrl);

        void showChangedBirthday(String birthday);
    }

    interface Presenter extends AbsImagePickContract.Presenter<View>
    {
        void loadUserInfo();

        void registEvents();

        void logout();

        void changeBirthday(int year, int month, int day);

        void doTakeAvatarPhoto();

        void doSelectAvatarPhoto();
    }
}

/*
 * Sends a single-choice profile edit (sex or profession) to the server. The two methods follow the
 * same path. On success, the user returned by the server is stored on the device, a change event
 * carrying the server's value is posted on RxBus, and the view is told the change succeeded. On
 * failure only the error description is shown, and nothing is stored or posted.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import com.dalmevio.rentcustomer.newcode.base.AbsPresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.event.JobChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.SexChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.SingleChooseContract;

public class SingleChoosePresenter extends AbsPresenter<SingleChooseContract.View>
        implements SingleChooseContract.Presenter {

    private UserRepository mUserRepository;
    @Override
    protected void initRepository() {
        mUserRepository = new UserRepository();
    }

    @Override
    public void changeSex(String sex) {
        ApiCallBack<UserEntity> apiCallBack = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity res) {
                mUserRepository.saveNativeUserInfo(res);
                // The event carries res.getSex() from the response, not the sex argument, so
                // listeners see the value the server actually saved.
                RxBus.getDefault().post(new SexChangeEvent(res.getSex()));
                mView.showChangeSexSuccess();
            }

            @Override
            public void onError(BaseResponse response) {
                mView.showError(response.getDesc());
            }
        };
        mUserRepository.updateSex(sex, apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public void changeJob(String job) {
        ApiCallBack<UserEntity> apiCallBack = new ApiCallBack<UserEntity>() {
            @Override
            public void onSuccess(UserEntity res) {
                mUserRepository.saveNativeUserInfo(res);
                // As in changeSex, the profession comes from the returned user, and it is stored
                // locally before the event is posted and the view is told.
                RxBus.getDefault().post(new JobChangeEvent(res.getProfession()));
                mView.showChangeJobSuccess();
            }

            @Override
            public void onError(BaseResponse response) {
                mView.showError(response.getDesc());
            }
        };
        mUserRepository.updateJob(job, apiCallBack);
        addSubscrebe(apiCallBack);
    }
}

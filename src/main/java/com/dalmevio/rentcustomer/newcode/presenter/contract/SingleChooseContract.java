/*
 * Contract for a single-choice picker used for sex and job, with one change method and one success
 * callback for each field.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.BasePresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseView;

public interface SingleChooseContract
{
    interface View extends BaseView
    {
        void showChangeSexSuccess();

        void showChangeJobSuccess();
    }

    interface Presenter extends BasePresenter<SingleChooseContract.View>
    {
        void changeSex(String sex);

        void changeJob(String job);

    }
}

/*
 * List contract for collected houses. On top of AbsListBaseContract, the presenter can remove one
 * house by list position and id, and the view is told of the changed data and of the success.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.AbsListBaseContract;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;

import java.util.List;

public interface HouseCollectListContract
{
    interface View extends AbsListBaseContract.View<RentHouseListEntity>
    {
        void notifyAdapterDataChanged(int position, List<RentHouseListEntity> dataList);

        void showUnCollectSuccess();
    }

    interface Presenter extends AbsListBaseContract.Presenter<View>
    {
        void unCollectHouse(int position, String id);

        void loadDataWithParams();
    }

    interface Repository extends AbsListBaseContract.Repository<RentHouseListEntity>
    {

    }
}

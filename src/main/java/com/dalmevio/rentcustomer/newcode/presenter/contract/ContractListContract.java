/*
 * Binds the generic list contract to ContractEntity; View, Presenter and Repository add nothing
 * beyond what AbsListBaseContract declares.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.AbsListBaseContract;
import com.dalmevio.rentcustomer.newcode.model.ContractEntity;

public interface ContractListContract
{
    interface View extends AbsListBaseContract.View<ContractEntity>
    {

    }

    interface Presenter extends AbsListBaseContract.Presenter<ContractListContract.View>
    {
    }

    interface Repository extends AbsListBaseContract.Repository<ContractEntity>
    {

    }
}

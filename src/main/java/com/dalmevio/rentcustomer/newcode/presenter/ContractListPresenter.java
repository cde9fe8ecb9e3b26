/*
 * Contract list presenter: it plugs ContractRepository into the shared list base class and sets
 * the page size, adding no other behaviour.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import com.dalmevio.rentcustomer.newcode.base.AbsListBasePresenter;
import com.dalmevio.rentcustomer.newcode.model.ContractEntity;
import com.dalmevio.rentcustomer.newcode.model.source.ContractRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.ContractListContract;

/**
 * 合同
 */

public class ContractListPresenter extends AbsListBasePresenter<ContractEntity,ContractRepository, ContractListContract.View> implements ContractListContract.Presenter {

	@Override
	protected ContractRepository getRepository() {
		return new ContractRepository();
	}
	@Override
	protected int getPageSize() {
		// ContractRepository.getListData itself reads only cityId from the request params.
		return 999;
	}

}

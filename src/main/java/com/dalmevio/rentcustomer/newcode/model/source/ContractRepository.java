/*
 * Loads the user's contract list for one city: getListData takes only the cityId entry from the
 * params map and hands the ApiRequest result, composed with RxUtil.applySchedulers, to the
 * caller's callback.
 */
package com.dalmevio.rentcustomer.newcode.model.source;

import com.dalmevio.rentcustomer.newcode.model.ContractEntity;
import com.dalmevio.rentcustomer.newcode.model.http.ApiRequest;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.PageListResponse;
import com.dalmevio.rentcustomer.newcode.presenter.contract.ContractListContract;
import com.dalmevio.rentcustomer.newcode.util.RxUtil;

import java.util.HashMap;

/**
 * 我的合同里
 */

public class ContractRepository implements ContractListContract.Repository {

	@Override
	public void getListData(HashMap<String, String> params, ApiCallBack<PageListResponse<ContractEntity>> callback) {
		// Other map entries such as paging values are not read; a missing cityId is passed on as
		// null.
		ApiRequest.getMyContractList(params.get("cityId"))
				.compose(RxUtil.<PageListResponse<ContractEntity>>applySchedulers())
				.subscribe(callback);
	}

}

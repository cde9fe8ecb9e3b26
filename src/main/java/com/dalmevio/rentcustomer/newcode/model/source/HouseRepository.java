/*
 * Wraps the rental-house requests: the collected-house list, the collect toggle and house detail.
 * Each method builds an ApiRequest observable, composes it with RxUtil.applySchedulers and
 * subscribes the caller's ApiCallBack, keeping no state of its own.
 */
package com.dalmevio.rentcustomer.newcode.model.source;

import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.model.http.ApiRequest;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.DataCodeResponse;
import com.dalmevio.rentcustomer.newcode.model.response.PageListResponse;
import com.dalmevio.rentcustomer.newcode.presenter.contract.HouseCollectListContract;
import com.dalmevio.rentcustomer.newcode.util.RxUtil;

import java.util.HashMap;

/**
 * 租房
 */

public class HouseRepository implements HouseCollectListContract.Repository{

	@Override
	public void getListData(HashMap<String, String> params, ApiCallBack<PageListResponse<RentHouseListEntity>> callback) {
		// Reads cityId, page, pageSize and lastId from the map by these exact names; any absent
		// key is passed on as null.
		ApiRequest.getRentRoomFavorite(params.get("cityId"),params.get("page"),params.get("pageSize"),params.get("lastId"))
				.compose(RxUtil.<PageListResponse<RentHouseListEntity>>applySchedulers())
				.subscribe(callback);
	}

	/**
	 * HouseCollectListPresenter calls this with the house id and its city id to remove a house
	 * from the collected list.
	 */
	public void addOrCancelCollect(String houseId, String cityId, ApiCallBack<DataCodeResponse> callBack) {
		ApiRequest.addOrCancelCollect(houseId, cityId)
				.compose(RxUtil.<DataCodeResponse>applySchedulers())
				.subscribe(callBack);
	}

	public void getHouseDetail(String houseId, String cityId, ApiCallBack<RentDetailEntity> callBack) {
		ApiRequest.getHouseDetail(houseId, cityId)
				.compose(RxUtil.<RentDetailEntity>applySchedulers())
				.subscribe(callBack);
	}
}

/*
 * Collected-houses list presenter: it extends the shared list base class with HouseRepository,
 * pages by the uid of the last loaded item, and removes a house from the list once the server
 * confirms the uncollect. mAddParams is one map reused for every page request.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import com.dalmevio.rentcustomer.newcode.base.AbsListBasePresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.DataCodeResponse;
import com.dalmevio.rentcustomer.newcode.model.source.HouseRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.HouseCollectListContract;

import java.util.HashMap;

/**
 * 我收藏的房子
 */

public class HouseCollectListPresenter extends AbsListBasePresenter<RentHouseListEntity,HouseRepository, HouseCollectListContract.View> implements HouseCollectListContract.Presenter {
	/**
	 * Starts with lastId "0", and loadDataWithParams overwrites it with the last item's uid.
	 */
	private HashMap<String,String> mAddParams;
	private int mRemovePosition;
	@Override
	protected void initRepository() {
		super.initRepository();
		mRemovePosition =-1;
		mAddParams=new HashMap<>();
		mAddParams.put("lastId","0");
	}

	@Override
	protected HouseRepository getRepository() {
		return new HouseRepository();
	}

	@Override
	public void unCollectHouse(int position, String houseId) {
		// The item is captured per call and looked up again in onSuccess, so each callback removes
		// its own item even when several requests overlap.
		mRemovePosition=position;
		// A position of -1 means there is no list item to remove; the request is still sent.
		final RentHouseListEntity removeItem = position!=-1 ? mData.get(position) : null;
		ApiCallBack<DataCodeResponse> callBack=new ApiCallBack<DataCodeResponse>() {

			@Override
			public void onSuccess(DataCodeResponse data) {
				// indexOf relies on RentHouseListEntity equality; if the item is no longer in the
				// list, the list is left alone but success is still shown.
				int removePosition = removeItem==null ? -1 : mData.indexOf(removeItem);
				if (removePosition!=-1){
					mData.remove(removePosition);
					mView.notifyAdapterDataChanged(removePosition,mData);
					if (mData.isEmpty()){
						mView.showListEmpty();
					}
				}
				mView.showUnCollectSuccess();
			}

			@Override
			public void onError(BaseResponse errorResponse) {
				mView.showError(errorResponse.getDesc());
			}
		};
		mRepository.addOrCancelCollect(houseId,mCityId,callBack);
		addSubscrebe(callBack);
	}
	@Override
	public void loadDataWithParams() {
		if (mData!=null&&!mData.isEmpty()){
			// Example: with loaded uids "a", "b", "c" the next request sends lastId "c"; with an
			// empty list lastId keeps its previous value.
			mAddParams.put("lastId",mData.get(mData.size()-1).getUid());
		}
		loadData(false,mAddParams);
	}
}

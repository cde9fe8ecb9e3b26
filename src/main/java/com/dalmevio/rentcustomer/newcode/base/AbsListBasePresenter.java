/*
 * Generic presenter that pages through a list for an AbsListBaseContract.View. loadData builds the
 * request from the extra parameters plus cityId, page and pageSize, and calls the subclass's
 * repository. The callback appends pages to mData and reports the list, empty, error and
 * end-of-data states to the view. A refresh bumps a generation counter, and any callback from an
 * earlier generation is ignored.
 */
package com.dalmevio.rentcustomer.newcode.base;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.PageListResponse;
import com.dalmevio.rentcustomer.newcode.model.source.AppRepository;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;
import com.dalmevio.rentcustomer.util.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbsListBasePresenter<T, R extends AbsListBaseContract.Repository<T>, V extends AbsListBaseContract.View<T>>
		extends AbsPresenter<V> implements AbsListBaseContract.Presenter<V> {
	/**
	 * Default page size, returned by getPageSize; subclasses may return another value.
	 */
	private static final int DEFAULT_PAGE_SIZE = 20;

	protected R mRepository;
	private AppRepository mAppRepository;

	/**
	 * 当前城市id，未取到时默认为SpUtil选中的城市（默认北京）
	 */
	protected String mCityId;

	protected List<T> mData;
	private List<T> mDataCopy;

	private int mPage;
	private int mPageSize;
	private boolean mLoadComplate;
	/**
	 * Incremented on each refresh. Callbacks compare it with the value they captured, so stale
	 * responses are dropped.
	 */
	private int mLoadGeneration;

	private HashMap<String, String> mAddedParam;

	@Override
	protected void initRepository() {
		mRepository = getRepository();
		mAppRepository = new AppRepository();
		initVariable();
	}

	private void initVariable() {
		mPage = 1;
		mPageSize = getPageSize();
		mLoadComplate = false;
		mData = new ArrayList<>();
		mDataCopy = new ArrayList<>();
		mAddedParam = new HashMap<>();
		CityEntity currentCity = mAppRepository.getCurrentCity();
		if (currentCity == null || StringUtil.isEmpty(currentCity.getId())) {
			// Without a current city or its id, the old shell's selected city is used.
			mCityId = SpUtil.getSelectedCity(EallApplication.getInstance()).getId();
		} else {
			mCityId = currentCity.getId();
		}
	}

	protected abstract R getRepository();

	protected int getPageSize() {
		return DEFAULT_PAGE_SIZE;
	}

	/**
	 * Reuses the parameter map from the previous call. It starts out empty.
	 */
	@Override public void loadData(boolean isRefresh) {
		loadData(isRefresh, mAddedParam);
	}

	/**
	 * 获取列表数据
	 *
	 * @param isRefresh 是否需要下拉刷新，当为刷新时，需要清空原列表。如果为分页则增量加载
	 */
	public void loadData(boolean isRefresh, HashMap<String, String> addedPram) {
		// The caller's map is kept, and cityId, page and pageSize are written into it below.
		mAddedParam = addedPram;
		if (isRefresh) {
			mDataCopy.clear();
			mDataCopy.addAll(mData);
			// The view gets a copy, so clearing mData on the next line does not empty what the
			// view received. The same copy list object is refilled on each refresh.
			mView.onRefresh(mDataCopy);
			mData.clear();
			mPage = 1;
			mLoadComplate = false;
			mLoadGeneration++;
		}
		// Once the last page has arrived, non-refresh calls do nothing until a refresh resets the
		// flag.
		if (mLoadComplate) return;
		final int generation = mLoadGeneration;

		ApiCallBack memberCallBack = new ApiCallBack<PageListResponse<T>>() {
			@Override
			public void onSuccess(PageListResponse<T> response) {
				// Example: a page-2 request captures generation 0. A refresh then makes it 1, so
				// when page 2 answers it returns here untouched.
				if (generation != mLoadGeneration) return;
				if (response != null) {
					if (response.getData() != null && !response.getData().isEmpty()) {
						// The page number advances only when a non-empty page arrives, so a failed
						// or empty page is asked for again.
						mPage++;
						mData.addAll(response.getData());
						// Example: with pageSize 20, a page of 15 items marks the end of the list;
						// a page of exactly 20 leaves it open.
						if (response.getData().size() < mPageSize) {
							mView.showloadComplete();
							mLoadComplate = true;
						}
						mView.showListData(mData);
					} else {//分页获取的数据为空时
						// An empty first page shows the empty tip. An empty later page just ends
						// paging.
						if (mData.isEmpty()) {
							mView.showListEmpty();
						} else {
							mLoadComplate = true;
							mView.showloadComplete();
						}
					}
				} else {
					// A null response is treated as a failure: an error tip if nothing is shown
					// yet, otherwise a toast.
					if (mData.isEmpty()) {
						mView.showLoadError();
					} else {
						mView.showError("数据加载失败");
					}
				}
				// Called on every non-stale success path, so the refresh and dialog are always
				// closed.
				mView.loadDataSuccess();
			}

			@Override
			public void onError(BaseResponse response) {
				if (generation != mLoadGeneration) return;
				if (mData.isEmpty()) {
					mView.showLoadError();
				} else {
					mView.showError(response.getDesc());
				}
				mView.loadDataError();
			}
		};
		// Written after the callback is built and just before the request, so the page number
		// reflects any refresh reset above.
		mAddedParam.put("cityId", mCityId);
		mAddedParam.put("page", String.valueOf(mPage));
		mAddedParam.put("pageSize", String.valueOf(mPageSize));
		mRepository.getListData(mAddedParam, memberCallBack);
		addSubscrebe(memberCallBack);
	}

}

/*
 * Fetches keyword autocomplete suggestions for the current city and passes the result list, or the
 * server's error description, to the search view. The callback is registered with addSubscrebe
 * after the request starts.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import com.dalmevio.rentcustomer.newcode.base.AbsPresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.SearchResponse;
import com.dalmevio.rentcustomer.newcode.model.source.AppRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.SearchContract;

public class SearchPresenter extends AbsPresenter<SearchContract.View>
        implements SearchContract.Presenter {

    private AppRepository mAppRepository;
    @Override
    protected void initRepository() {
        mAppRepository = new AppRepository();
    }

    @Override
    public void getSearchAutoComplete(String keyword) {

        ApiCallBack<SearchResponse> apiCallBack = new ApiCallBack<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse res) {
                mView.showAutoCompleteList(res.getData());
            }

            @Override
            public void onError(BaseResponse response) {
                mView.showError(response.getDesc());
            }
        };
        // Unlike HouseDetailPresenter, which caches the city at setup, this reads the stored
        // current city on each keystroke request, so a city change takes effect immediately.
        String cityId = mAppRepository.getCurrentCity().getId();
        mAppRepository.getCompleteSearchInfo(keyword, cityId, apiCallBack);
        addSubscrebe(apiCallBack);


    }
}

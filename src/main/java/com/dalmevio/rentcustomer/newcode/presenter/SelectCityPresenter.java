/*
 * Lets the user pick a city from the list held by AppRepository and makes that pick the current
 * city for the rest of the app. Loading shows the list and then the stored current city's name.
 * Saving stores the pick and broadcasts it on RxBus.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import com.dalmevio.rentcustomer.newcode.base.AbsPresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.event.CityChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.source.AppRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.SelectCityContract;

import java.util.List;

public class SelectCityPresenter extends AbsPresenter<SelectCityContract.View>
        implements SelectCityContract.Presenter {

    private AppRepository mAppRepository;

    @Override
    protected void initRepository() {
        mAppRepository = new AppRepository();
    }

    @Override
    public void loadCityData() {
        ApiCallBack<List<CityEntity>> apiCallBack = new ApiCallBack<List<CityEntity>>() {
            @Override
            public void onSuccess(List<CityEntity> res) {
                mView.showCitys(res);
                // The current city's name is read from storage only after a successful load, so a
                // city saved before this screen opened is the one that gets marked.
                mView.showCurrentCity(mAppRepository.getCurrentCity().getName());
            }

            @Override
            public void onError(BaseResponse response) {
                mView.showError(response.getDesc());
            }
        };
        mAppRepository.getNativeCityData(apiCallBack);
        addSubscrebe(apiCallBack);

    }

    /**
     * The order matters: the city is saved before the CityChangeEvent is posted. MainPresenter's
     * handler calls loadMain, which reads the stored city, so posting first would reload the home
     * data for the previous city.
     */
    @Override
    public void saveCurrentCity(CityEntity entity) {
        mAppRepository.saveCurrentCity(entity);
        RxBus.getDefault().post(new CityChangeEvent(entity.getId(), entity.getName()));
    }


}

/*
 * Loads one rental house's details and toggles its favorite mark for a detail screen. Both
 * requests send the house id with the city id that initRepository stores once. Each action builds
 * an ApiCallBack that passes the result or the server's error description to the view, starts the
 * request through HouseRepository, then hands the callback to addSubscrebe in the base presenter.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.newcode.base.AbsPresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.DataCodeResponse;
import com.dalmevio.rentcustomer.newcode.model.source.AppRepository;
import com.dalmevio.rentcustomer.newcode.model.source.HouseRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.HouseDetailContract;
import com.dalmevio.rentcustomer.util.SpUtil;

public class HouseDetailPresenter extends AbsPresenter<HouseDetailContract.View>
        implements HouseDetailContract.Presenter{

    private HouseRepository mHouseRepository;
    private String cityId;

    /**
     * The city id is read once, here, so every request from this presenter uses the city that was
     * current when it was created, or the old shell's selected city (Beijing by default) when
     * none is stored.
     */
    @Override
    protected void initRepository() {
        mHouseRepository = new HouseRepository();
        CityEntity currentCity = new AppRepository().getCurrentCity();
        if (currentCity != null)
            cityId = currentCity.getId();
        else
            cityId = SpUtil.getSelectedCity(EallApplication.getInstance()).getId();
    }

    @Override
    public void loadHouseDetail(String houseId) {
        ApiCallBack<RentDetailEntity> apiCallBack = new ApiCallBack<RentDetailEntity>() {
            @Override
            public void onSuccess(RentDetailEntity res) {
                mView.showHouseDetail(res);
            }

            @Override
            public void onError(BaseResponse response) {
                mView.showError(response.getDesc());
            }
        };
        mHouseRepository.getHouseDetail(houseId, cityId, apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public void addRentHouseFavorite(String houseId, final int favorite) {


        ApiCallBack<DataCodeResponse> apiCallBack = new ApiCallBack<DataCodeResponse>() {
            @Override
            public void onSuccess(DataCodeResponse res) {
                boolean isFavor = favorite == 0;
                mView.showFavoriteChange(isFavor);
            }

            @Override
            public void onError(BaseResponse response) {
                boolean isFavor = favorite == 1;
                mView.showFavoriteChange(isFavor);
                // On failure the view is rolled back first and then given the server's
                // description, so the mark does not stay in a state the server rejected.
                mView.showError(response.getDesc());
            }
        };
        mHouseRepository.addOrCancelCollect(houseId, cityId, apiCallBack);
        addSubscrebe(apiCallBack);
    }
}

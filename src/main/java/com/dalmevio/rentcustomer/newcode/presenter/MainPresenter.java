/*
 * Drives the home screen: it fixes the current city, loads banners and featured houses for it, and
 * refreshes the logged-in user's profile. The current city is stored in AppRepository and chosen
 * in loadCityData. Every outcome of that method posts a CityChangeEvent. If registerEvent has run,
 * that event calls loadMain, which reads the stored city back, so the city must be saved before
 * the event is posted. A LocationChangeEvent restarts the city choice. startLoc and refresh decide
 * whether to go through city selection or load the home data directly.
 */
package com.dalmevio.rentcustomer.newcode.presenter;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.newcode.base.AbsPresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.component.location.AppLocationHelper;
import com.dalmevio.rentcustomer.newcode.model.BannerEntity;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.event.AvatarChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.CityChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.LocationChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.NicknameChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.MainResponse;
import com.dalmevio.rentcustomer.newcode.model.source.AppRepository;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.newcode.presenter.contract.MainContract;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MainPresenter extends AbsPresenter<MainContract.View> implements MainContract.Presenter {

    private UserRepository mUserRepository;
    private AppRepository mAppRepository;

    @Override
    protected void initRepository() {
        mUserRepository = new UserRepository();
        mAppRepository = new AppRepository();

    }


    @Override
    public void loadMain() {
        ApiCallBack<MainResponse> mainResponseApiCallBack = new ApiCallBack<MainResponse>() {
            @Override
            public void onSuccess(MainResponse res) {

                // Always passes a list to the view, possibly empty. Banners that are null or have
                // an empty mobile picture URL are dropped, so two valid entries out of three give
                // a list of two.
                List<BannerEntity> banners = new ArrayList<BannerEntity>();
                if (res.getBanners() != null && !res.getBanners().isEmpty()) {
                    for (BannerEntity entity : res.getBanners()) {
                        if (entity != null && !StringUtil.isEmpty(entity.getMobile_banner_pic_url()))
                            banners.add(entity);
                    }
                }
                mView.setBannerData(banners);
                mView.setHouseListData(res.getSuperior_rooms());
            }

            @Override
            public void onError(BaseResponse response) {
                mView.showError(response.getDesc());
            }
        };
        // The city id is read from storage on every call, so a city saved by loadCityData or by
        // another screen is used on the next load.
        mAppRepository.getMain(mAppRepository.getCurrentCity().getId(), mainResponseApiCallBack);
        addSubscrebe(mainResponseApiCallBack);
    }

    /**
     * The current city is picked in this order. First, the stored city, kept only if its id is in
     * the returned list. Second, if nothing is stored, the list entry whose name equals the
     * located city after StringUtil.parseCity. Otherwise, the first entry in the list. The list
     * itself is saved after the event is posted. The view gets the chosen name both directly and
     * through the CityChangeEvent handler.
     */
    @Override
    public void loadCityData() {

        ApiCallBack<List<CityEntity>> apiCallBack = new ApiCallBack<List<CityEntity>>() {
            @Override
            public void onSuccess(List<CityEntity> res) {
                //返回的城市列表中是否有用户当前选中的城市

                //用户上次存储的当前城市
                CityEntity resultCurrentCity = getCurrentCity();

                //存储的当前城市为空，存储定位到的城市为当前城市
                if (resultCurrentCity == null || StringUtil.isEmpty(resultCurrentCity.getId())) {
                    String localCity = mAppRepository.getLocationCity();
                    // The stored city may be non-null with an empty id, so it is cleared here;
                    // otherwise that entry would survive the null check after the loop and be
                    // saved.
                    resultCurrentCity = null;
                    if (!StringUtil.isEmpty(localCity))
                        for (CityEntity entity : res) {
                            if (entity.getName().equals(StringUtil.parseCity(localCity))) {
                                resultCurrentCity = entity;
                                break;
                            }
                        }
                    if (resultCurrentCity == null) {
                        resultCurrentCity = res.get(0);
                    }

                    //存储当前城市
                    mAppRepository.saveCurrentCity(resultCurrentCity);
                } else {
                    //存储的当前城市存在列表返回的城市列表中才能成为当前城市
                    boolean isExist = false;
                    // Matching is by id, not name. A stored city missing from the list is replaced
                    // by the first entry, which is saved because loadMain reads the stored city.
                    for (CityEntity entity : res) {
                        if (entity.getId().equals(resultCurrentCity.getId())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        resultCurrentCity = res.get(0);
                        mAppRepository.saveCurrentCity(resultCurrentCity);
                    }
                }

                // Posting this event is what triggers loadMain through registerEvent; without it
                // the home data would not follow the chosen city.
                RxBus.getDefault().post(new CityChangeEvent(resultCurrentCity.getId(), resultCurrentCity.getName()));

                //存储城市
                mAppRepository.saveCity(res);

                mView.showCurrentCity(resultCurrentCity.getName());

            }

            @Override
            public void onError(BaseResponse response) {

                // On failure the stored city is kept if it has an id. Otherwise a fixed default
                // city is built, the same one the HouseDetailPresenter setup comment calls the old
                // default. Either way it is saved, shown and broadcast, so loadMain still gets a
                // city id to request.
                CityEntity resultCurrentCity = mAppRepository.getCurrentCity();
                if (resultCurrentCity == null || StringUtil.isEmpty(resultCurrentCity.getId())) {
                    resultCurrentCity = new CityEntity();
                    resultCurrentCity.setName("北京");
                    resultCurrentCity.setId("12");
                    resultCurrentCity.setShort_name("bj");
                }
                mAppRepository.saveCurrentCity(resultCurrentCity);
                mView.showCurrentCity(resultCurrentCity.getName());
                RxBus.getDefault().post(new CityChangeEvent(resultCurrentCity.getId(), resultCurrentCity.getName()));

            }
        };

        mAppRepository.getCityData(apiCallBack);
        addSubscrebe(apiCallBack);
    }

    @Override
    public CityEntity getCurrentCity() {
        CityEntity cityEntity = mAppRepository.getCurrentCity();
        return cityEntity;
    }

    /**
     * Both subscriptions go through addSubscrebe. A city change reloads the home data and shows
     * the new name, and a location change re-runs city selection, which can lead back to the city
     * handler.
     */
    @Override
    public void registerEvent() {
        addSubscrebe(RxBus.getDefault().toObservable(CityChangeEvent.class).subscribe(new Action1<CityChangeEvent>() {
            @Override
            public void call(CityChangeEvent cityChangeEvent) {
                loadMain();
                mView.showCurrentCity(cityChangeEvent.getCityName());
            }
        }));


        addSubscrebe(RxBus.getDefault().toObservable(LocationChangeEvent.class).subscribe(new Action1<LocationChangeEvent>() {
            @Override
            public void call(LocationChangeEvent locationChangeEvent) {
                loadCityData();
            }
        }));


    }

    @Override
    public void loadUserInfo() {
        // Skipped when UrlManager.checkToken reports no token, so a logged-out user sends no
        // profile request.
        if (UrlManager.checkToken()) {
            ApiCallBack<UserEntity> apiCallBack = new ApiCallBack<UserEntity>() {
                @Override
                public void onSuccess(UserEntity res) {
                    mUserRepository.saveNativeUserInfo(res);
                    RxBus.getDefault().post(new NicknameChangeEvent(res.getNick_name(), res.getPhone()));
                    RxBus.getDefault().post(new AvatarChangeEvent(res.getAvatar_url()));
                }

                // Errors are ignored on purpose: the stored user info and what the view shows stay
                // as they were.
                @Override
                public void onError(BaseResponse response) {

                }
            };
            mUserRepository.getUserDetail(apiCallBack);
            addSubscrebe(apiCallBack);

        }
    }

    /**
     * With no stored city id, a location lookup is started instead of loading cities. Otherwise
     * the stored city is checked against the server list in loadCityData.
     */
    @Override
    public void startLoc() {
        CityEntity cityEntity = mAppRepository.getCurrentCity();
        if (cityEntity == null || StringUtil.isEmpty(cityEntity.getId()))//还没有选择过城市
            new AppLocationHelper(EallApplication.getInstance()).startGetLocation();
        else
            loadCityData();

    }

    /**
     * Until a located city has been saved, a refresh goes through the full city selection; after
     * that it only reloads the home data.
     */
    @Override
    public void refresh() {
        if (!mAppRepository.isLocalCitySaved())
            loadCityData();
        else
            loadMain();
    }
}

package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.BasePresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseView;
import com.dalmevio.rentcustomer.newcode.model.BannerEntity;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;

import java.util.List;

/**
 * 首页
 */

public interface MainContract
{
    interface View extends BaseView
    {
        void showCurrentCity(String cityName);

        void setHouseListData(List<RentHouseListEntity> houses);

        void setBannerData(List<BannerEntity> bannerEntities);
    }

    /**
     * Home page data reaches the view in three parts: the city name, the house list and the
     * banners.
     */
    interface Presenter extends BasePresenter<View>
    {
        void registerEvent();

        // load user info if user has login
        void loadUserInfo();

        void refresh();

        void loadCityData();

        // start location
        void startLoc();

        // load data of every module in main
        void loadMain();

        // get current rent city
        CityEntity getCurrentCity();
    }
}

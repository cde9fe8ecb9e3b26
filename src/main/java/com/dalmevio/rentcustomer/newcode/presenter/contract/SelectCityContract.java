/*
 * City selection contract: the presenter loads the city list and saves the chosen city, and the
 * view shows both the list and the current city name.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.newcode.base.BasePresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseView;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;

import java.util.List;

public interface SelectCityContract
{
    interface View extends BaseView
    {
        void showCurrentCity(String cityName);

        void showCitys(List<CityEntity> citys);
    }

    interface Presenter extends BasePresenter<View>
    {
        void saveCurrentCity(CityEntity city);

        void loadCityData();
    }
}

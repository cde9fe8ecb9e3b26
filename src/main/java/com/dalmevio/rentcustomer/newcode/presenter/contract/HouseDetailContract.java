/*
 * Contract for a house detail screen: the presenter loads details by id and changes the favourite
 * state, and the view shows the detail entity and the new favourite flag.
 */
package com.dalmevio.rentcustomer.newcode.presenter.contract;

import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.newcode.base.BasePresenter;
import com.dalmevio.rentcustomer.newcode.base.BaseView;

public interface HouseDetailContract
{
    interface View extends BaseView
    {
        void showHouseDetail(RentDetailEntity entity);

        void showFavoriteChange(boolean isFavorite);
    }

    interface Presenter extends BasePresenter<View>
    {
        void loadHouseDetail(String id);

        void addRentHouseFavorite(String houseId, int favorType);
    }
}

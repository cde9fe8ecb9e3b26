/*
 * Holds one reply's banner list and superior_rooms list; there are no setters, and a getter
 * returns null when its list was never filled.
 */
package com.dalmevio.rentcustomer.newcode.model.response;

import com.dalmevio.rentcustomer.newcode.model.BannerEntity;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;

import java.util.List;

public class MainResponse {
    private List<BannerEntity> banners;
    private List<RentHouseListEntity> superior_rooms;

    public List<BannerEntity> getBanners() {
        return banners;
    }

    public List<RentHouseListEntity> getSuperior_rooms() {
        return superior_rooms;
    }
}

/*
 * Contract for one house row in a list. Price and diff take a Context so they can build their text
 * from resources.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

/**
 * 房源列表中的一条房源
 */
public interface IErpHouse {
    String getUid();

    String getTitle();

    /**
     * Flags such as isNew, isFavorite, isValid and isSale return int, not boolean, so callers
     * compare them with a value.
     */
    int isNew();

    String getPhotoUrl();

    String getHouseInfo();

    String getPlaceInfo();

    String getPrice(Context context);

    String getDiff(Context context);

    int isFavorite();

    int isValid();

    int isSale();
}

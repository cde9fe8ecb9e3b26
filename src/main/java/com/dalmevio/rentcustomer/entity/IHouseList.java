/*
 * Read-only contract for showing a house in a list: an int favorite flag, a uid and display
 * strings, with only getPrice taking a Context.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

public interface IHouseList {
    int isFavorite();
    String getUid();
    String getCoverPhoto();
    String getHouseInfo();
    String getPlaceInfo();
    String getCommunityName();
    String getBizAreaName();
    String getDecoration();
    String getPrice(Context context);
    String getOrientation();
    String getDistrictName();
    String getCity_name();
}

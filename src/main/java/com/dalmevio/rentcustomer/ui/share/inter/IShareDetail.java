/*
 * Supplies the pieces a share channel assembles into its own share text. These are the valuation
 * price and its automatic variant, facts about the community, building, rooms, area, carport,
 * orientation and decoration, rent-house facts, the app's title and content, a link and an image
 * URL. Every member except getImgUrl and isAutoPrice takes a Context.
 */
package com.dalmevio.rentcustomer.ui.share.inter;

import android.content.Context;

/**
 * What is being shared (the app or one house). Each channel picks the pieces it needs and joins
 * them into its own IShareInfo.
 */
public interface IShareDetail {
    String getValuationPrice(Context context);

    String getAutoValuationPrice(Context context);

    String getCommunityInfo(Context context);

    String getBuildingInfo(Context context);

    String getRomeInfo(Context context);

    String getBuildingAreaInfo(Context context);

    String getCarportCountInfo(Context context);

    String getTowardsInfo(Context context);

    String getDecorationInfo(Context context);

    String getFiveYearsInfo(Context context);

    String getUniqueHouseInfo(Context context);

    String getUrl(Context context);

    String getImgUrl();

    /**
     * This is the only non-String member; what it means is left to each implementation.
     */
    boolean isAutoPrice();

    String getShareAppTitle(Context context);

    String getShareAppContext(Context context);

    String getShareHouseTitle(Context context);

    String getShareHouseRentCommunityName(Context context);

    String getShareHouseRentCommunityArea(Context context);

    String getShareHouseRentPrice(Context context);

    String getShareHouseRentDistrict(Context context);

    String getShareHouseType(Context context);

    String getShareHouseRentArea(Context context);

    String getShareHouseRentType(Context context);
}

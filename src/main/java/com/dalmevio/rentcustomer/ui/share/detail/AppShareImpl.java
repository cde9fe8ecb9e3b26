/*
 * Fills the IShareDetail contract for sharing the app rather than a listing. Only the valuation
 * slot and the URL carry data, both taken from string resources. The other text getters return
 * either an empty string or null. Callers therefore cannot treat every getter as non-null.
 */
package com.dalmevio.rentcustomer.ui.share.detail;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;

public class AppShareImpl implements IShareDetail {

    @Override
    public String getValuationPrice(Context context) {
        // The valuation slot carries the app's share text, not a price.
        return context.getString(R.string.share_app_content);
    }

    @Override
    public String getAutoValuationPrice(Context context) {
        // This returns null, unlike the neighbouring getters, which return an empty string.
        return null;
    }

    @Override
    public String getCommunityInfo(Context context) {
        return "";
    }

    @Override
    public String getBuildingInfo(Context context) {
        return "";
    }

    @Override
    public String getRomeInfo(Context context) {
        return "";
    }

    @Override
    public String getBuildingAreaInfo(Context context) {
        return "";
    }

    @Override
    public String getCarportCountInfo(Context context) {
        return "";
    }

    @Override
    public String getTowardsInfo(Context context) {
        return "";
    }

    @Override
    public String getDecorationInfo(Context context) {
        return "";
    }

    @Override
    public String getFiveYearsInfo(Context context) {
        return "";
    }

    @Override
    public String getUniqueHouseInfo(Context context) {
        return "";
    }

    @Override
    public String getUrl(Context context) {
        // The link comes from a string resource, not from the city-based pattern used for
        // listings.
        return context.getString(R.string.share_app_url);
    }

    @Override
    public String getImgUrl() {
        return "";
    }

    @Override
    public boolean isAutoPrice() {
        // Returns false, so this share is never marked as an automatic price.
        return false;
    }

    @Override
    public String getShareAppTitle(Context context) {
        // All getShareApp* and getShareHouse* getters in this class return null.
        return null;
    }

    @Override
    public String getShareAppContext(Context context) {
        return null;
    }

    @Override
    public String getShareHouseTitle(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentCommunityName(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentCommunityArea(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentPrice(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentDistrict(Context context) {
        return null;
    }

    @Override
    public String getShareHouseType(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentArea(Context context) {
        return null;
    }

    @Override
    public String getShareHouseRentType(Context context) {
        return null;
    }

}

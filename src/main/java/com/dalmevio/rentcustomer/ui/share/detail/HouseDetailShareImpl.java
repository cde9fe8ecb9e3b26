/*
 * Fills the IShareDetail contract for one rental listing. It stores the entity and a context at
 * construction and derives each text fragment from the entity on demand. The older getters (price,
 * community, area) drop their fragment, comma included, when the value is missing or not positive.
 * The getShareHouse* getters always produce a fragment, except for the community name. getUrl
 * rebuilds the listing link from the cached current city on every call.
 */
package com.dalmevio.rentcustomer.ui.share.detail;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.util.CommonUtils;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

public class HouseDetailShareImpl implements IShareDetail {

    /**
     * The stored context is used only by getValuationPrice; the other getters use the context
     * passed in.
     */
    public HouseDetailShareImpl(RentDetailEntity entity, Context context) {
        this.entity = entity;
        this.context = context;
    }

    @Override
    public String getValuationPrice(Context context) {
        // A price of "2500" yields the formatted resource followed by "，", while "0" or "-1"
        // yields "". A non-empty price that is not a number makes Double.parseDouble throw
        // NumberFormatException.
        if (!IsNullOrEmpty.isEmpty(entity.getRent_price()) && !(Double.parseDouble(entity.getRent_price()) <= 0))
            return String.format(this.context.getString(R.string.share_item_erp_price), entity.getRent_price()).concat("，");
        else
            return "";
    }

    @Override
    public String getAutoValuationPrice(Context context) {
        return "";
    }

    @Override
    public String getCommunityInfo(Context context) {
        // Returns the formatted community resource followed by "，", or "" when the community is
        // empty.
        if (!IsNullOrEmpty.isEmpty(entity.getCommunity()))
            return String.format(context.getString(R.string.share_item_community), entity.getCommunity()).concat("，");
        else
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
        // This reads rent_area, whereas getShareHouseRentArea reads build_area. The same empty,
        // non-positive and non-numeric rules apply as for the price.
        if (!IsNullOrEmpty.isEmpty(entity.getRent_area()) && !(Double.parseDouble(entity.getRent_area()) <= 0))
            return String.format(context.getString(R.string.unit_sqmeter_m2_), entity.getRent_area()).concat("，");
        else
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
        // The city is read fresh on each call. With no cached city this returns "", where
        // RentHouseShareContent leaves its link null.
        CityEntity currentCity = SPManager.getInstance().getJson("current_city", CityEntity.class);
        if (currentCity != null)
            return String.format("http://%s.m.rentapp.example/rent/detail/%s", currentCity.getShort_name(), entity.getUid());
        else
            return "";
    }

    private RentDetailEntity entity;
    private Context context;

    @Override
    public String getImgUrl() {
        return "";
    }

    @Override
    public boolean isAutoPrice() {
        return false;
    }


    @Override
    public String getShareAppTitle(Context context) {
        return null;
    }

    @Override
    public String getShareAppContext(Context context) {
        return null;
    }

    /**
     * 随机取得一个标题
     */
    @Override
    public String getShareHouseTitle(Context context) {
        return CommonUtils.getShareRandomTitle();
    }

    @Override
    public String getShareHouseRentCommunityName(Context context) {
        // The community is omitted, comma included, when empty, as in getCommunityInfo.
        if (IsNullOrEmpty.isEmpty(entity.getCommunity()))
            return "";
        return entity.getCommunity() + "，";
    }

    @Override
    public String getShareHouseRentCommunityArea(Context context) {
        return "";
    }

    @Override
    public String getShareHouseRentPrice(Context context) {
        // The price is not checked here, so an empty price gives "元/月，" and a null one gives
        // "null元/月，".
        return entity.getRent_price() + "元/月，";
    }

    @Override
    public String getShareHouseRentDistrict(Context context) {
        return entity.getDistrict() + "，";
    }

    @Override
    public String getShareHouseType(Context context) {
        // Example: room 2 and living room 1 give "2室1厅，".
        return entity.getRoom() + "室" + entity.getLiving_room() + "厅，";
    }

    @Override
    public String getShareHouseRentArea(Context context) {
        // An empty build area gives "0㎡，"; "85" gives "85㎡，".
        return (IsNullOrEmpty.isEmpty(entity.getBuild_area()) ? "0㎡" : entity.getBuild_area() + "㎡") + "，";
    }

    @Override
    public String getShareHouseRentType(Context context) {
        // The rent type gets a comma of its own here, unlike the run-on room text in
        // RentHouseShareContent.
        return entity.getRent_type() + "，";
    }
}

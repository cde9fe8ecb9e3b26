/*
 * Holds one house listing with its sale price, area, layout and flags, and implements IErpHouse by
 * turning these into display strings. Identity is the uid: equals and hashCode use only that
 * field. getHouseInfo, getPlaceInfo, getPrice and getDiff format raw fields through FormatUtil and
 * Android string resources, and the int-returning is* methods pass the stored flag values straight
 * through.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.io.Serializable;

public class ErpHouseListEntity implements IErpHouse, ParserEntity, Serializable {

    private String hid;
    private String community;
    private String id;
    private int valid;
    private String district;
    private String sale_price;
    private long entry_time;

    private String cover_photo;
    private int is_new;  //数据为1 时标签
    private int sale; //为1时显示标签
    private int favorites;
    private double building_area;
    private String hall_count;
    private double sale_price_unit;
    /**
     * Its sign picks the suffix in getDiff: above zero adds the up label, below zero adds the down
     * label, and zero adds neither.
     */
    private double sale_price_diff;
    private String towards;
    /**
     * room_count and hall_count are strings, but getHouseInfo parses both as integers, so they
     * must hold decimal digits such as "3".
     */
    private String room_count;
    private String uid;
    private String biz_area;
    private int recentContacted;

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRecentContacted() {
        return recentContacted;
    }

    public void setRecentContacted(int recentContacted) {
        this.recentContacted = recentContacted;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public long getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(long entry_time) {
        this.entry_time = entry_time;
    }

    public double getBuilding_area() {
        return building_area;
    }

    public void setBuilding_area(double building_area) {
        this.building_area = building_area;
    }

    public String getRoom_count() {
        return room_count;
    }

    public void setRoom_count(String room_count) {
        this.room_count = room_count;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHall_count() {
        return hall_count;
    }

    public void setHall_count(String hall_count) {
        this.hall_count = hall_count;
    }

    public String getTowards() {
        return towards;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBiz_area() {
        return biz_area;
    }

    public void setBiz_area(String biz_area) {
        this.biz_area = biz_area;
    }

    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public double getSale_price_unit() {
        return sale_price_unit;
    }

    public void setSale_price_unit(double sale_price_unit) {
        this.sale_price_unit = sale_price_unit;
    }

    public double getSale_price_diff() {
        return sale_price_diff;
    }

    public void setSale_price_diff(double sale_price_diff) {
        this.sale_price_diff = sale_price_diff;
    }

    @Override
    public boolean equals(Object o) {
        // Two entities are equal only when both uids are non-null and match; a null uid on either
        // side makes the result false.
        boolean result = false;
        if (o == null || this.getClass() != o.getClass()) {
            result = false;
        } else {
            ErpHouseListEntity houseListEntity = (ErpHouseListEntity) o;
            if (this.getUid() != null && houseListEntity.getUid() != null && (this.getUid().equals(houseListEntity.getUid()))) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only uid, with 0 for a null uid, so entities with equal uids
        // get equal hash codes.
        return getUid() == null ? 0 : getUid().hashCode();
    }

    @Override
    public String getTitle() {
        return getCommunity();
    }

    @Override
    public int isNew() {
        return getIs_new();
    }

    @Override
    public String getPhotoUrl() {
        return cover_photo;
    }

    @Override
    public String getHouseInfo() {
        // Integer.parseInt throws NumberFormatException on null or non-numeric counts. For
        // example, room "3", hall "2", area 89.6 and towards "S" pass 3, 2, the area formatted
        // without decimals, and "S" to getRoomHallStringFilter.
        return FormatUtil.getRoomHallStringFilter(Integer.parseInt(getRoom_count()), Integer.parseInt(getHall_count()), FormatUtil.getNoDecimalString(getBuilding_area()), getTowards());
    }

    @Override
    public String getPlaceInfo() {
        // Joins district and biz_area with no separator, so "A" and "B" give "AB", and an empty
        // district yields "". When district is set, biz_area must be non-null, since String.concat
        // throws NullPointerException on null.
        return IsNullOrEmpty.isEmpty(getDistrict()) ? "" : getDistrict().concat(getBiz_area());
    }

    @Override
    public String getPrice(Context context) {
        // Uses the String overload of getNoDecimalString on sale_price, then appends the
        // unit_price_filter resource.
        return FormatUtil.getNoDecimalString(getSale_price()).concat(context.getString(R.string.unit_price_filter));
    }

    @Override
    public String getDiff(Context context) {
        // Example: a diff of -12.0 takes the middle branch, so Math.abs gives 12.0, and the result
        // is that value formatted by getNoDecimalString, then the unit, a space and the down
        // label; a diff of 0 gets only the number and the unit.
        double diff = getSale_price_diff();
        if (diff > 0) {
            return FormatUtil.getNoDecimalString(diff).concat(context.getString(R.string.unit_price_filter)).concat(" ").concat(context.getString(R.string.unit_price_diff_up));
        } else if (diff < 0) {
            return FormatUtil.getNoDecimalString(Math.abs(diff)).concat(context.getString(R.string.unit_price_filter)).concat(" ").concat(context.getString(R.string.unit_price_diff_down));
        } else {
            return FormatUtil.getNoDecimalString(diff).concat(context.getString(R.string.unit_price_filter));
        }
    }

    @Override
    public int isFavorite() {
        // Returns the raw int flag, not a boolean; callers compare the value themselves.
        return getFavorites();
    }

    @Override
    public int isValid() {
        return getValid();
    }

    @Override
    public int isSale() {
        return getSale();
    }
}

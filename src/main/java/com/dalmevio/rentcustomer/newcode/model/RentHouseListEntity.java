/*
 * Models one rental listing as raw string fields with accessors, and adapts it to the IHouseList,
 * ParserEntity and gallery-entity interfaces so shared code can display it. The interface getters
 * either delegate to the snake_case accessors, build display text from fields, or return a fixed
 * null or zero. Area and floor get their unit suffix only when read, so the stored values stay
 * raw. A boolean selection flag sits beside the data and can be set through two setters.
 */
package com.dalmevio.rentcustomer.newcode.model;

import android.content.Context;

import com.dalmevio.rentcustomer.entity.IHouseList;
import com.dalmevio.rentcustomer.entity.ParserEntity;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.views.DetailPhotoGalleryView2;

import java.io.Serializable;

public class RentHouseListEntity implements IHouseList, Serializable, ParserEntity, DetailPhotoGalleryView2.IGallerEntity {

    private String bank_date;
    private String bank_end_date;
    private String build_area;
    private String community;
    private String cover_photo;
    private String description;
    private String direction;
    private String district;
    private String document_id;
    private String floor;
    private String free_day;
    private String free_end_date;
    private String free_start_date;
    private String rent_price;
    private String top_floor;
    private String vacant_day;
    private String start_time;
    private String status;
    private String rent_type;
    private String room_number;
    private String open_time;
    private String rent_unit;
    private String region;
    private String room;
    /**
     * Unlike most fields this count is an int, so it reads 0 until set.
     */
    private int house_list_count;
    private int is_agent_recommend;

    private String title;
    /**
     * Primitive flag, false by default; written by both setChoose and setIsChoose.
     */
    private boolean isChoose;

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    private String sub_title;

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public int getIs_agent_recommend() {
        return is_agent_recommend;
    }

    public void setIs_agent_recommend(int is_agent_recommend) {
        this.is_agent_recommend = is_agent_recommend;
    }

    public int getHouse_list_count() {
        return house_list_count;
    }

    public void setHouse_list_count(int house_list_count) {
        this.house_list_count = house_list_count;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setFree_start_date(String free_start_date) {
        this.free_start_date = free_start_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public void setFree_day(String free_day) {
        this.free_day = free_day;
    }

    public void setVacant_day(String vacant_day) {
        this.vacant_day = vacant_day;
    }

    public void setBank_date(String bank_date) {
        this.bank_date = bank_date;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setRent_unit(String rent_unit) {
        this.rent_unit = rent_unit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_floor(String top_floor) {
        this.top_floor = top_floor;
    }

    public void setBank_end_date(String bank_end_date) {
        this.bank_end_date = bank_end_date;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFree_end_date(String free_end_date) {
        this.free_end_date = free_end_date;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRoom_number() {
        return room_number;
    }

    public String getRegion() {
        return region;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getFree_start_date() {
        return free_start_date;
    }

    /**
     * Appends the square-metre sign to the stored area, using 0 when IsNullOrEmpty.isEmpty flags
     * it: an area of "85" gives "85㎡", and an empty one gives "0㎡".
     */
    public String getRent_area() {

        return IsNullOrEmpty.isEmpty(build_area) ? "0" + "㎡" : build_area + "㎡";
    }

    public String getStatus() {
        return status;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Swaps in the empty string whenever IsNullOrEmpty.isEmpty flags the stored value;
     * getCommunityName returns the same result.
     */
    public String getCommunity() {
        return IsNullOrEmpty.isEmpty(community) ? "" : community;
    }

    public String getRent_price() {
        return rent_price;
    }

    public String getFree_day() {
        return free_day;
    }

    public String getVacant_day() {
        return vacant_day;
    }

    public String getBank_date() {
        return bank_date;
    }

    public String getRent_type() {
        return rent_type;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getRent_unit() {
        return rent_unit;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * These interface getters, through getBizAreaName, return null unconditionally because this
     * entity keeps no fields for them.
     */
    @Override
    public String getOrientation() {
        return null;
    }

    @Override
    public String getDecoration() {
        return null;
    }

    @Override
    public String getCity_name() {
        return null;
    }

    @Override
    public String getDistrictName() {
        return null;
    }

    @Override
    public String getBizAreaName() {
        return null;
    }

    @Override
    public String getRentArea() {
        return getRent_area();
    }

    /**
     * Joins current floor, a slash, top floor and the 层 suffix: floor "5" with top_floor "18"
     * gives "5/18层".
     */
    @Override
    public String getFloorStr() {
        return floor + "/" + top_floor + "层";
    }

    @Override
    public String getRentPrice() {
        return getRent_price();
    }

    @Override
    public String getCommunityName() {
        return getCommunity();
    }

    /**
     * The interface identifies the listing by document_id.
     */
    @Override
    public String getUid() {
        return getDocument_id();
    }

    @Override
    public String getCoverPhoto() {
        return getCover_photo();
    }

    /**
     * Always 0, so every listing reports the same favourite state through this interface.
     */
    @Override
    public int isFavorite() {
        return 0;
    }

    /**
     * Ignores the context and returns null; price text is available from getRentPrice instead.
     */
    @Override
    public String getPrice(Context context) {
        return null;
    }


    /**
     * getHouseInfo and getPlaceInfo also return null unconditionally.
     */
    @Override
    public String getHouseInfo() {
        return null;
    }

    @Override
    public String getPlaceInfo() {
        return null;
    }

    public String getTop_floor() {
        return top_floor;
    }

    public String getBank_end_date() {
        return bank_end_date;
    }

    public String getFloor() {
        return floor;
    }

    public String getDescription() {
        return description;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getDistrict() {
        return district;
    }

    public String getFree_end_date() {
        return free_end_date;
    }
    public String getRoom() {
        return room;
    }
    /**
     * Boxes the primitive flag, so the result is never null.
     */
    public Boolean isChoose() {
        return isChoose;
    }


    /**
     * b must be non-null: it is unboxed into the primitive field, which throws
     * NullPointerException on null.
     */
    public void setIsChoose(Boolean b) {
        isChoose = b;
    }
    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }
}

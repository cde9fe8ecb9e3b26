/*
 * Carries the detail data of one residential community (location, district and business area,
 * descriptive facts, photos and a list of rent houses) and adapts it to the three view interfaces
 * it implements. The photo methods get the photos plus the fixed type "community". The expandable
 * text methods get the community name as title and community_info as body. The gallery list
 * methods all return rent_house_list. The name is stored in community_name but is reached only
 * through getCommunity and setCommunity.
 */
package com.dalmevio.rentcustomer.entity;

import android.app.Activity;

import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.views.DetailExpandableTextView;
import com.dalmevio.rentcustomer.views.DetailPhotoGalleryView;
import com.dalmevio.rentcustomer.views.DetailPhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes the photo and rent-house lists along with the scalar fields, so the
 * element types in those lists must be serializable too, or writing an instance fails.
 */
public class CommunityDetailEntity implements ParserEntity, DetailExpandableTextView.ITextView,
        DetailPhotoGalleryView.IPhotoGallery, DetailPhotoView.IPhotoEntity,
        Serializable {

    /**
     * Stays null until setPhotos is called; getIPhotoPhotos hands back this same list.
     */
    private ArrayList<PhotoEntity> photos;
    private String biz_area_name;
    private String district_name;
    /**
     * 在租个数
     */
    private int community_rooms_count;
    /**
     * getRent_house_list, getShowList and getGalleryHouseList all return this one reference, so
     * changing the list through any of them changes what the others return.
     */
    private List<RentHouseListEntity> rent_house_list;
    private String community_name;
    /**
     * Coordinates are kept as strings and nothing here parses or range-checks them, so a caller
     * that needs numbers has to parse them first.
     */
    private String longitude;
    private String latitude;
    private int community_id;
    private String community_info;
    private String property_company;
    private String purpose;
    private String built_year;
    private String building_type;
    private String property_cost;
    /**
     * Separate from community_rooms_count; no code keeps the two counts consistent, and both
     * default to 0.
     */
    private int total_room_num;
    private String greening_rate;


    public String getProperty_company() {
        return property_company;
    }

    public void setProperty_company(String property_company) {
        this.property_company = property_company;
    }

    public String getGreening_rate() {
        return greening_rate;
    }

    public void setGreening_rate(String greening_rate) {
        this.greening_rate = greening_rate;
    }

    public int getTotal_room_num() {
        return total_room_num;
    }

    public void setTotal_room_num(int total_room_num) {
        this.total_room_num = total_room_num;
    }

    public String getProperty_cost() {
        return property_cost;
    }

    public void setProperty_cost(String property_cost) {
        this.property_cost = property_cost;
    }

    public String getBuilding_type() {
        return building_type;
    }

    public void setBuilding_type(String building_type) {
        this.building_type = building_type;
    }

    public String getBuilt_year() {
        return built_year;
    }

    public void setBuilt_year(String built_year) {
        this.built_year = built_year;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setPhotos(ArrayList<PhotoEntity> photos) {
        this.photos = photos;
    }

    public void setBiz_area_name(String biz_area_name) {
        this.biz_area_name = biz_area_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setCommunity_rooms_count(int community_rooms_count) {
        this.community_rooms_count = community_rooms_count;
    }

    public void setRent_house_list(List<RentHouseListEntity> rent_house_list) {
        this.rent_house_list = rent_house_list;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public void setCommunity_info(String community_info) {
        this.community_info = community_info;
    }

    public ArrayList<PhotoEntity> getPhotos() {
        return photos;
    }

    public String getBiz_area_name() {
        return biz_area_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public int getCommunity_rooms_count() {
        return community_rooms_count;
    }

    public List<RentHouseListEntity> getRent_house_list() {
        return rent_house_list;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public String getCommunity_info() {
        return community_info;
    }

    @Override
    public ArrayList<PhotoEntity> getIPhotoPhotos() {
        return getPhotos();
    }

    @Override
    public String getPhotoType() {
        // A constant, so every instance reports the same photo type whatever its data.
        return "community";
    }

    @Override
    public List<String> getTitileText(Activity activity) {
        // Returns null rather than an empty list, and getLookMoreText below does the same, so
        // callers get no title lines or look-more text from this entity.
        return null;
    }

    @Override
    public String getLookMoreText(Activity activity) {
        return null;
    }

    @Override
    public List getShowList() {
        return getRent_house_list();
    }

    @Override
    public String getIPhotoGalleryType() {
        // Null here, while getGalleryType further down returns a fixed string; the two methods are
        // independent.
        return null;
    }

    @Override
    public java.lang.Class getIPhotoGalleryClazz() {
        // getClass gives the runtime class, so an instance of a subclass would report the
        // subclass.
        return getClass();
    }

    @Override
    public String getITitle() {
        // The title is the community name, read through getCommunity from community_name.
        return getCommunity();
    }

    @Override
    public String getIContent() {
        return getCommunity_info();
    }

    public List<RentHouseListEntity> getGalleryHouseList() {
        return getRent_house_list();
    }

    public String getGalleryType() {
        return "HouseDetailRecommandGallery";
    }

    /**
     * Accessor for community_name under a shorter name; setCommunity writes the same field.
     */
    public String getCommunity() {
        return community_name;
    }

    public void setCommunity(String community) {
        this.community_name = community;
    }
}

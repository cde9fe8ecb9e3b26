/*
 * A map point that groups houses at one zoom level, with its title, house count, coordinates and
 * the community, district, business area and city it belongs to. Fields for every level sit side
 * by side, so which ones are filled depends on the level the data came from. Values go in through
 * the setters unchecked.
 */
package com.dalmevio.rentcustomer.entity.map;

import java.io.Serializable;
import com.dalmevio.rentcustomer.entity.ParserEntity;

/**
 * 地图上按级别聚合的房源点
 */
public class MapOverlayEntity implements ParserEntity, Serializable {
    private String title;
    /**
     * Number of rental houses grouped into this point. It reads 0 when absent.
     */
    private int rent_house_count;
    /**
     * Coordinates are strings and must be parsed to numbers before a marker can be placed.
     */
    private String latitude;
    private String longitude;
    /**
     * Community name and id are paired here, as district, business area and city are below.
     */
    private String community;
    private String community_id;
    private String district;
    private String biz_area;
    private String city;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRent_house_count() {
        return rent_house_count;
    }

    public void setRent_house_count(int rent_house_count) {
        this.rent_house_count = rent_house_count;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

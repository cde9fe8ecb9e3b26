/*
 * Holds one search suggestion, which may be a community, a business area or a metro station, told
 * apart by type. Fields for every kind sit side by side, so a reader must check type before
 * trusting the fields that belong to one kind. All values come in through the setters unchecked.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 联想搜索的结果: 小区、商圈或地铁站 (type 区分)
 */
public class Community implements ParserEntity, Serializable {
    private String community;
    private String community_id;
    private String name;
    private String district;
    /**
     * Int code that separates communities, business areas and stations. Its values are defined
     * outside this class, and it reads 0 when never set.
     */
    private int type;
    /**
     * A number returned with the suggestion. It defaults to 0 when absent.
     */
    private int count;
    private String latitude;
    private String longitude;
    /**
     * Filled for business-area suggestions, by its name. A station suggestion carries the line
     * name and line id in the fields below instead.
     */
    private String biz_area_id;
    private String station_line;
    private String station_line_id;
    private String station_name;
    /**
     * Kept as a string. Nothing here checks its length or content.
     */
    private String letter;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public String getBiz_area_id() {
        return biz_area_id;
    }

    public void setBiz_area_id(String biz_area_id) {
        this.biz_area_id = biz_area_id;
    }

    public String getStation_line() {
        return station_line;
    }

    public void setStation_line(String station_line) {
        this.station_line = station_line;
    }

    public String getStation_line_id() {
        return station_line_id;
    }

    public void setStation_line_id(String station_line_id) {
        this.station_line_id = station_line_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}

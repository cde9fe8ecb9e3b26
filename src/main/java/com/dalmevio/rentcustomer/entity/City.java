/*
 * A city with its name, id and centre coordinates, plus a flag marking the city the user is in.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 城市: 名称、id与中心坐标
 */
public class City implements Serializable {
    private String name;
    private String id;
    /**
     * Latitude and longitude are strings, so callers must parse them to numbers and handle null
     * before using them on a map.
     */
    private String latitude;
    private String longitude;
    /**
     * False unless set, so only the located city should have it turned on.
     */
    private boolean currentCity;

    public City() {
    }

    /**
     * Leaves the coordinates null and currentCity false.
     */
    public City(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(boolean currentCity) {
        this.currentCity = currentCity;
    }
}

/*
 * The city id and name travel as one pair, both set only in the constructor, so a receiver always
 * gets matching values.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

/**
 * 当前城市改变event
 */
public class CityChangeEvent {
    private String cityId;
    private String cityName;

    public CityChangeEvent(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}

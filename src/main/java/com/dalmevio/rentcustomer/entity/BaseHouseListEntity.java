/*
 * Base for house list rows. It keeps the fields every listing shares and leaves price text to each
 * subclass. There are no setters, so nothing outside can change these values through this class.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

import java.io.Serializable;

/**
 * 房源列表项的公共字段，价格由子类给出
 */
public abstract class BaseHouseListEntity implements ParserEntity, Serializable {
    private String uid;
    private String community_name;
    /**
     * Room, hall, bath and balcony counts are kept as strings, not ints, so callers must parse
     * them before doing arithmetic.
     */
    private String bedrooms;
    private String sittingrooms;
    private String bathrooms;
    private String balconies;
    private String orientation;
    private String gross_area;
    private String cover_photo;

    public String getUid() {
        return uid;
    }

    public String getCommunityName() {
        return community_name;
    }

    public String getBedrooms() {
        return bedrooms;
    }

    public String getSittingrooms() {
        return sittingrooms;
    }

    public String getBathrooms() {
        return bathrooms;
    }

    public String getBalconies() {
        return balconies;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getGross_area() {
        return gross_area;
    }

    public String getCoverPhoto() {
        return cover_photo;
    }

    /**
     * Each subclass builds its own price text. The Context lets it use string resources for units
     * or formats.
     */
    public abstract String getPrice(Context context);
}

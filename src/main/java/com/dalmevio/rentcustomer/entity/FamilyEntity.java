/*
 * Floor-plan record that, by its own comment, is built from a house list item rather than parsed.
 * It has setters only and no getters, and it is Serializable so it can be passed on whole.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 户型：由房源列表项生成
 */
public class FamilyEntity implements Serializable {
    private String uid;
    private String name;
    /**
     * Counts are ints here while BaseHouseListEntity holds them as strings, so whoever builds this
     * must parse them first.
     */
    private int room_count;
    private int hall_count;
    private int washroom_count;
    private int balcony_count;
    private String towards;
    /**
     * Area is a double, so a value such as 89.5 keeps its fraction.
     */
    private double area;
    private String photo_url;
    /**
     * Price is already-formatted text rather than a number.
     */
    private String price;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoom_count(int room_count) {
        this.room_count = room_count;
    }

    public void setHall_count(int hall_count) {
        this.hall_count = hall_count;
    }

    public void setWashroom_count(int washroom_count) {
        this.washroom_count = washroom_count;
    }

    public void setBalcony_count(int balcony_count) {
        this.balcony_count = balcony_count;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

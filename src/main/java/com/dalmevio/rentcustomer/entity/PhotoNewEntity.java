/*
 * Groups photos by category: one type string and the list of photo URLs under it.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 按类别分组的房源图片
 */
public class PhotoNewEntity implements ParserEntity, Serializable {
    private String type;
    /**
     * Declared as ArrayList. It is null when unset, so check it before iterating.
     */
    private ArrayList<String> photo_url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<String> getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(ArrayList<String> photo_url) {
        this.photo_url = photo_url;
    }
}

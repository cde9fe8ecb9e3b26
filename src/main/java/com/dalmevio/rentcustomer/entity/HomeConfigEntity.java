/*
 * Carries home-page configuration: ad entries, a list of TypeName entries and a fixed set of entry
 * items.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeConfigEntity implements ParserEntity, Serializable {

    private ArrayList<ADEntity> ad;
    private ArrayList<TypeName> list;
    private ArrayList<TypeName> item;

    /**
     * Ignores any stored value, including one from setItem, and builds a new list on every call:
     * second_house, map_house, new_house and rent_house, in that order, each with a Chinese label.
     */
    public ArrayList<TypeName> getItem() {
        item = new ArrayList<TypeName>();
        TypeName typeName2 = new TypeName("second_house", "二手房");
        item.add(typeName2);
        TypeName typeName3 = new TypeName("map_house", "地图看房");
        item.add(typeName3);
        TypeName typeName = new TypeName("new_house", "新房");
        item.add(typeName);
        TypeName typeName1 = new TypeName("rent_house", "租房");
        item.add(typeName1);
        return item;
    }

    public void setItem(ArrayList<TypeName> item) {
        this.item = item;
    }

    public ArrayList<TypeName> getList() {
        return list;
    }

    public void setList(ArrayList<TypeName> list) {
        this.list = list;
    }

    public ArrayList<ADEntity> getAd() {
        return ad;
    }

    public void setAd(ArrayList<ADEntity> ad) {
        this.ad = ad;
    }
}

/*
 * Pairs a display name with an int drawable resource id. There is no no-arg constructor, so both
 * values are supplied at creation, though the setters can replace them later.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class GroupItemEntity implements Serializable {

    private String name;
    private int resDrawable;

    public GroupItemEntity(String name, int resDrawable) {
        this.name = name;
        this.resDrawable = resDrawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResDrawable() {
        return resDrawable;
    }

    public void setResDrawable(int resDrawable) {
        this.resDrawable = resDrawable;
    }
}

/*
 * One house photo: origin holds the image address and type its category. Both are raw strings.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 房源图片
 */
public class PhotoEntity implements ParserEntity, Serializable {
    private String origin;
    private String type;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

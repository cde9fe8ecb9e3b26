/*
 * Envelope that fastjson serializes as a house message: a type code, set to 11 by
 * EALLMessageMaker, and the HouseEntity as content.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class JSONHouseEntity {
    private int type;
    private HouseEntity content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HouseEntity getContent() {
        return content;
    }

    public void setContent(HouseEntity content) {
        this.content = content;
    }
}

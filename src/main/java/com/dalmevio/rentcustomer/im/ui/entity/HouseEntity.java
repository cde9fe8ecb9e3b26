/*
 * Holds the content of a house card message: id, image, description and text strings, plus the
 * inherited extra fields. MakeUpSaleHouseBody fills it and sends it inside JSONHouseEntity with
 * type 11, without client info.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class HouseEntity extends BaseEntity {
    private String id;
    private  String img;
    private String desc;
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}

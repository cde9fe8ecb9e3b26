/*
 * Envelope that fastjson serializes as an image message: a type code, set to 3 by
 * EALLMessageMaker, and the ImageEntity as content.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class JSONImageEntity {
    private int type;    //3
    private ImageEntity content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ImageEntity getContent() {
        return content;
    }

    public void setContent(ImageEntity content) {
        this.content = content;
    }
}

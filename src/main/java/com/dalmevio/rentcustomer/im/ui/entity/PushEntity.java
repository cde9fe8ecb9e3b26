/*
 * Plain holder of two strings, a subtype and a text, for a push item, with getters and setters
 * only.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class PushEntity {
    private String subtype;
    private String text;

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Envelope that fastjson serializes as a text message: a type code, set to 0 by EALLMessageMaker,
 * and the TextEntity as content.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class JSONTextEntity {
    private int type;
    private TextEntity content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TextEntity getContent() {
        return content;
    }

    public void setContent(TextEntity content) {
        this.content = content;
    }
}

/*
 * Envelope that fastjson serializes as a location share message: a type code, set to 5 by
 * EALLMessageMaker, and the ShareLocationEntity as content.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class JSONShareLocationEntity {
    private ShareLocationEntity content;
    private int type;

    public ShareLocationEntity getContent() {
        return content;
    }

    public void setContent(ShareLocationEntity content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

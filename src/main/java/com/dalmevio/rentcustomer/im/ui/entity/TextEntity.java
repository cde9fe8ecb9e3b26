/*
 * Holds the content of a text message: the text and client info, plus the inherited extra fields.
 * EALLMessageMaker wraps it in JSONTextEntity with type 0.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class TextEntity extends BaseEntity {
    private String text;
    private ClientInfoEntity client_info;

    public ClientInfoEntity getClient_info() {
        return client_info;
    }

    public void setClient_info(ClientInfoEntity client_info) {
        this.client_info = client_info;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

/*
 * Holds an image message's URL, its width and height, and client info, through plain getters and
 * setters; width and height stay 0 until set.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

/**
 * Content of a type 3 image message. The JSON keys come from the getter names.
 */
public class ImageEntity extends BaseEntity {
    private String url;
    private int width;
    private int height;
    /**
     * The getter getClient_info makes its JSON key client_info.
     */
    private ClientInfoEntity client_info;

    public ClientInfoEntity getClient_info() {
        return client_info;
    }

    public void setClient_info(ClientInfoEntity client_info) {
        this.client_info = client_info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

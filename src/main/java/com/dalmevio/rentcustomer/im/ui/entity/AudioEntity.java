/*
 * Holds the content of a voice message: a url, an int length and client info, plus the inherited
 * extra fields. EALLMessageMaker fills it and wraps it in JSONAudioEntity with type 4.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class AudioEntity extends BaseEntity {
    private String url;//地址
    private int length;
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

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}

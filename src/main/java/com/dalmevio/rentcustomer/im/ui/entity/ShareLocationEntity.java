/*
 * Holds the content of a location share message: place name, address, latitude, longitude and
 * client info, plus the inherited extra fields. MakeUpShareLocationBody fills it and sends it
 * inside JSONShareLocationEntity with type 5.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class ShareLocationEntity extends BaseEntity {
    private String name;
    private String address;
    /**
     * Coordinates are kept as text: the builder turns a double into a string by concatenation, so
     * 31.2 arrives as "31.2".
     */
    private String lat;
    private String lon;
    private ClientInfoEntity client_info;

    public ClientInfoEntity getClient_info() {
        return client_info;
    }

    public void setClient_info(ClientInfoEntity client_info) {
        this.client_info = client_info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}

/*
 * Holds a client's gender and profession as strings, each with a getter and setter, on top of
 * BaseEntity; nothing is checked or converted.
 */
package com.dalmevio.rentcustomer.newcode.model;

import com.dalmevio.rentcustomer.newcode.base.BaseEntity;

public class RoomMateEntity extends BaseEntity {
    private String client_gender;
    private String client_profession;

    public String getClient_gender() {
        return client_gender;
    }

    public void setClient_gender(String client_gender) {
        this.client_gender = client_gender;
    }

    public String getClient_profession() {
        return client_profession;
    }

    public void setClient_profession(String client_profession) {
        this.client_profession = client_profession;
    }
}

/*
 * Carries the id returned after booking a viewing. It is a single string field with plain
 * accessors.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 预约看房的返回
 */
public class AddRentAppointmentEntity implements ParserEntity, Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

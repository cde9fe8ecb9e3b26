/*
 * An email value is fixed at construction and only read through getEmail afterwards.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

/**
 * 邮箱改变event
 */
public class EmailChangeEvent {
    private String email;

    public EmailChangeEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}

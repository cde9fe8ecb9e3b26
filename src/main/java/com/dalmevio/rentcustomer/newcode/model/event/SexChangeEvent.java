/*
 * A sex value is set once by the constructor and exposed only through getSex.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

/**
 * 性别改变event
 */
public class SexChangeEvent {
    private String sex;

    public SexChangeEvent(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }
}

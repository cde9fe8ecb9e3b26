/*
 * Result of checking a phone number: a valid flag, false by default, and the resulting text, null
 * by default.
 */
package com.dalmevio.rentcustomer.entity;

/**
 * 手机号校验结果
 */
public class PhoneValideEntity {
    private boolean valide;
    private String phoneResult;

    public boolean isValide() {
        return valide;
    }

    public void setValide(boolean valide) {
        this.valide = valide;
    }

    public String getPhoneResult() {
        return phoneResult;
    }

    public void setPhoneResult(String phoneResult) {
        this.phoneResult = phoneResult;
    }
}

/*
 * Single-field response bean holding the verify_key returned by the server.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class AccountVerifyCode implements ParserEntity, Serializable {

    private String verify_key;

    public String getVerify_key() {
        return verify_key;
    }

    public void setVerify_key(String verify_key) {
        this.verify_key = verify_key;
    }

}

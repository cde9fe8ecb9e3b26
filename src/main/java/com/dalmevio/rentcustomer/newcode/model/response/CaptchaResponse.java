/*
 * Holds the verify_key returned when a verification code is requested; registration and password
 * reset send a field of the same name.
 */
package com.dalmevio.rentcustomer.newcode.model.response;

public class CaptchaResponse {
    private String verify_key;

    public String getVerify_key() {
        return verify_key;
    }

    public void setVerify_key(String verify_key) {
        this.verify_key = verify_key;
    }
}

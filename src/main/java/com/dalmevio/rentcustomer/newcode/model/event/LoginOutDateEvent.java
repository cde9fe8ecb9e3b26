/*
 * Has no fields; only its type carries the login-expired signal.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

/**
 * 登入过期event
 */
public class LoginOutDateEvent {
    public LoginOutDateEvent() {
    }
}

/*
 * Fieldless event; an instance carries nothing beyond its type.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

public class LogoutEvent {
    public LogoutEvent() {
    }
}

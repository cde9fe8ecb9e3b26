/*
 * Carries no fields; receivers can react only to its type.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

/**
 * 城市位置改变event
 */
public class LocationChangeEvent {
    public LocationChangeEvent() {
    }
}

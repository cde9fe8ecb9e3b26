/*
 * An avatar value is fixed when the event is built and read through getAvatar, with no setter.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

/**
 * 头像改变event
 */
public class AvatarChangeEvent {
    private String avatar;

    public AvatarChangeEvent(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}

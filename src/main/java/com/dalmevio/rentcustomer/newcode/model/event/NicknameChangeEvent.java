/*
 * Nickname and phone are both set only in the constructor; the event does no fallback itself, so
 * the choice between them is left to whoever reads it.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

/**
 * 昵称改变event，昵称为空时用手机号显示
 */
public class NicknameChangeEvent {
    private String nickname;
    private String phone;

    public NicknameChangeEvent(String nickname, String phone) {
        this.nickname = nickname;
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }
}

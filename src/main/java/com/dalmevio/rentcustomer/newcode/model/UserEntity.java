/*
 * User profile holder. phone is read-only, while every other field has a setter, so the profile
 * can be edited in place. All values are strings, including sex and birthday.
 */
package com.dalmevio.rentcustomer.newcode.model;

import com.dalmevio.rentcustomer.newcode.base.BaseEntity;

/**
 * 用户信息，birthday为秒级时间戳字符串
 */
public class UserEntity extends BaseEntity {
    private String phone;
    private String nick_name;
    private String avatar_url;
    private String email;
    private String profession;
    private String sex;
    /**
     * Seconds held as text, for example "1500000000"; parse it with Long.parseLong and multiply by
     * 1000 for millisecond APIs.
     */
    private String birthday;

    public String getPhone() {
        return phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}

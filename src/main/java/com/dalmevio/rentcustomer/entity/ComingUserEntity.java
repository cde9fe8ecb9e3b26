/*
 * Holds a visitor's account details as parsed fields and converts them into a chat UserEntity for
 * display.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.im.db.UserEntity;

import java.io.Serializable;

/**
 * 来访人信息
 */
public class ComingUserEntity implements ParserEntity, Serializable {
    private String user_gender;
    private String user_name;
    private String account_id;
    private String user_type;
    private String department_id;
    private String account;
    private String im;

    public void setUser_gender(String user_gender ) {
        this.user_gender = user_gender;
    }

    public void setUser_name(String user_name ) {
        this.user_name = user_name;
    }

    public void setAccount_id(String account_id ) {
        this.account_id = account_id;
    }

    public void setUser_type(String user_type ) {
        this.user_type = user_type;
    }

    public void setDepartment_id(String department_id ) {
        this.department_id = department_id;
    }

    public void setAccount(String account ) {
        this.account = account;
    }

    public void setIm(String im ) {
        this.im = im;
    }

    public String getUser_gender( ) {
        return user_gender;
    }

    public String getUser_name( ) {
        return user_name;
    }

    public String getAccount_id( ) {
        return account_id;
    }

    public String getUser_type( ) {
        return user_type;
    }

    public String getDepartment_id( ) {
        return department_id;
    }

    public String getAccount( ) {
        return account;
    }

    public String getIm( ) {
        return im;
    }

    /**
     * Returns a new UserEntity each call, with target set from im, nickname from user_name and an
     * empty image.
     */
    public UserEntity getUserEntity( ) {
        UserEntity entity = new UserEntity();
        entity.setTarget(getIm());
        entity.setNickname(getUser_name());
        // Only the exact value "男" maps to "M"; any other value, including null, maps to "F".
        entity.setGender("男".equals(getUser_gender()) ? "M" : "F");
        entity.setImg("");
        return entity;
    }

}

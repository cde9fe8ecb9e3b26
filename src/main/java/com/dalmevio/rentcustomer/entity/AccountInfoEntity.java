/*
 * Holds the account returned by login together with a nested chat account. Values go in through
 * the setters and come out through the getters, with nothing checked in between.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 登录返回的账户信息
 */
public class AccountInfoEntity implements ParserEntity, Serializable {
    /**
     * Snake-case names are carried into the accessors, as in getUser_name, so renaming a field
     * means renaming its getter and setter together.
     */
    private String account;
    private String user_name;
    private String user_gender;
    private String user_avatar;
    /**
     * ImAccount must stay Serializable because serializing this object also writes this field, and
     * a non-serializable value here would throw NotSerializableException.
     */
    private ImAccount im;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public ImAccount getIm() {
        return im;
    }

    public void setIm(ImAccount im) {
        this.im = im;
    }

    /**
     * 聊天账号
     */
    public static class ImAccount implements Serializable {
        /**
         * Chat login pair: the jid and its password, held as plain strings.
         */
        private String jid;
        private String password;

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}

/*
 * Persists one IM account uid as a row through the SugarRecord ORM base class.
 */
package com.dalmevio.rentcustomer.im.db;

import com.dalmevio.rentcustomer.orm.SugarRecord;

/**
 * 在本机登录过的IM账号, 首次登录时才写欢迎消息
 */
public class LoginedEntity extends SugarRecord<LoginedEntity> {
    String uid;

    //ORM须要此构造方法
    public LoginedEntity() {
    }

    public LoginedEntity(String uid) {
        this.uid = uid;
    }
}

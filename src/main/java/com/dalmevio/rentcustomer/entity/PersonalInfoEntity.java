package com.dalmevio.rentcustomer.entity;

/**
 * 个人信息里的 account_info，与登录返回的 AccountInfoEntity 是同一份数据
 */
public class PersonalInfoEntity extends AccountInfoEntity {
}

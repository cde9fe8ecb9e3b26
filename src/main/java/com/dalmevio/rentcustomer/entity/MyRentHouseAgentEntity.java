package com.dalmevio.rentcustomer.entity;

/**
 * 在租房屋的经纪人: 与通知中的经纪人同一结构
 */
public class MyRentHouseAgentEntity extends NotificationAgentEntity {
}

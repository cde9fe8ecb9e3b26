package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 个人信息里关注的小区
 */
public class SpecificCommunityEntity implements ParserEntity, Serializable {
}

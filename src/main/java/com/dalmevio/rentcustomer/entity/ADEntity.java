package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 首页配置里的广告
 */
public class ADEntity implements ParserEntity, Serializable {
}

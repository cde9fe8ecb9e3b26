package com.dalmevio.rentcustomer.entity;

/**
 * 可由fastjson解析的实体的标记接口
 */
public interface ParserEntity {
}

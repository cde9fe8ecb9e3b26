package com.dalmevio.rentcustomer.orm;

/**
 * 本地数据库记录的基类: 交给 Sugar ORM 保存、查询与删除
 *
 * @param <T> 记录类型
 */
public class SugarRecord<T> extends com.orm.SugarRecord {
}

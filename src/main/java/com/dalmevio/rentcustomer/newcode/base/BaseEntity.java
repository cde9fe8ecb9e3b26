package com.dalmevio.rentcustomer.newcode.base;

import java.io.Serializable;

/**
 * 映射对象的父类，所有映射实体都要继承此类
 */
public class BaseEntity implements Serializable {
}

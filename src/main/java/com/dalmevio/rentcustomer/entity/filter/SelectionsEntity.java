package com.dalmevio.rentcustomer.entity.filter;

/**
 * ConditionEntity 的筛选项，与 Condition 的 SelectionEntity 是同一种数据
 */
public class SelectionsEntity extends SelectionEntity {
}

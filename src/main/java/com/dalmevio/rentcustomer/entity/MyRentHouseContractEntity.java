package com.dalmevio.rentcustomer.entity;

/**
 * 在租房屋的合同: 与智能门锁列表中的合同同一结构
 */
public class MyRentHouseContractEntity extends ZhimaOpenDoorEntity.ContractInfoEntity {
}

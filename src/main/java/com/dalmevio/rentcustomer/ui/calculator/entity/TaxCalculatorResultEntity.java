/*
 * Holds one second-hand-house tax and fee breakdown as nine double fields, each with a getter and
 * a setter; no total is stored or derived here. It is Serializable, so it can be put into an
 * Intent extra or a Bundle, and since every field is a primitive, serialization needs nothing
 * more.
 */
package com.dalmevio.rentcustomer.ui.calculator.entity;

import java.io.Serializable;

/**
 * 二手房税费计算结果，金额单位为元
 */
public class TaxCalculatorResultEntity implements Serializable {
    // 营业税
    private double businessTax;
    // 城建税
    private double constructionTax;
    // 教育附加费
    private double educationTax;
    // 个人所得税
    private double personalTax;
    // 交易费（卖方）
    private double tradeFee;
    // 综合地价款
    private double integratedCost;
    // 契税
    private double deedTax;
    // 手续费（买方）
    private double procedureFee;
    // 产权过户费
    private double propertyTransferFee;

    /**
     * Each amount reads 0 until its setter runs, the default value of a double field.
     */
    public double getBusinessTax() {
        return businessTax;
    }

    public void setBusinessTax(double businessTax) {
        this.businessTax = businessTax;
    }

    public double getConstructionTax() {
        return constructionTax;
    }

    public void setConstructionTax(double constructionTax) {
        this.constructionTax = constructionTax;
    }

    public double getEducationTax() {
        return educationTax;
    }

    public void setEducationTax(double educationTax) {
        this.educationTax = educationTax;
    }

    public double getPersonalTax() {
        return personalTax;
    }

    public void setPersonalTax(double personalTax) {
        this.personalTax = personalTax;
    }

    public double getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(double tradeFee) {
        this.tradeFee = tradeFee;
    }

    public double getIntegratedCost() {
        return integratedCost;
    }

    public void setIntegratedCost(double integratedCost) {
        this.integratedCost = integratedCost;
    }

    public double getDeedTax() {
        return deedTax;
    }

    public void setDeedTax(double deedTax) {
        this.deedTax = deedTax;
    }

    public double getProcedureFee() {
        return procedureFee;
    }

    public void setProcedureFee(double procedureFee) {
        this.procedureFee = procedureFee;
    }

    public double getPropertyTransferFee() {
        return propertyTransferFee;
    }

    public void setPropertyTransferFee(double propertyTransferFee) {
        this.propertyTransferFee = propertyTransferFee;
    }
}

/*
 * Holds one installment row of a payment history as a mutable bean with no logic. Its fields match
 * MyRentHouseContractRepaymentHistoryEntity name for name, but the two types share no code, so
 * changing one does not change the other.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class PaymentHistoryEntity implements ParserEntity ,Serializable{

	/**
	 * Amounts and dates are Strings stored as given, so any arithmetic on them needs the caller to
	 * parse them first, and unset fields read as null.
	 */
	private String capital;
	private String installment;
	private String interest;
	private String lateFee;
	private String penatly;
	private String penatlyInterest;
	private String remark;
	private String repayDate;
	private String realRepayDate;
	private String realSumAmount;
	/**
	 * repayStatus defaults to 0 if never set, so an unset row cannot be told from one whose status
	 * is 0.
	 */
	private int repayStatus;
	private String sumAmount;
	public String getCapital() {
		return capital;
	}
	public void setCapital(String capital) {
		this.capital = capital;
	}
	public String getInstallment() {
		return installment;
	}
	public void setInstallment(String installment) {
		this.installment = installment;
	}
	public String getInterest() {
		return interest;
	}
	public void setInterest(String interest) {
		this.interest = interest;
	}
	public String getLateFee() {
		return lateFee;
	}
	public void setLateFee(String lateFee) {
		this.lateFee = lateFee;
	}
	public String getRepayDate() {
		return repayDate;
	}
	public void setRepayDate(String repayDate) {
		this.repayDate = repayDate;
	}
	public String getRealRepayDate() {
		return realRepayDate;
	}
	public void setRealRepayDate(String realRepayDate) {
		this.realRepayDate = realRepayDate;
	}
	public String getRealSumAmount() {
		return realSumAmount;
	}
	public void setRealSumAmount(String realSumAmount) {
		this.realSumAmount = realSumAmount;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getRepayStatus() {
		return repayStatus;
	}
	public void setRepayStatus(int repayStatus) {
		this.repayStatus = repayStatus;
	}
	public String getSumAmount() {
		return sumAmount;
	}
	public void setSumAmount(String sumAmount) {
		this.sumAmount = sumAmount;
	}
	public String getPenatly() {
		return penatly;
	}
	public void setPenatly(String penatly) {
		this.penatly = penatly;
	}
	public String getPenatlyInterest() {
		return penatlyInterest;
	}
	public void setPenatlyInterest(String penatlyInterest) {
		this.penatlyInterest = penatlyInterest;
	}
	
}

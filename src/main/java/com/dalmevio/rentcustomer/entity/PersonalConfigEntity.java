/*
 * Holds six per-user counters as ints in a mutable Serializable bean; the setters store any value,
 * including negatives, without checks.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class PersonalConfigEntity implements ParserEntity,Serializable{

	/**
	 * Every counter starts at 0, so a freshly built instance reads as all counts zero rather than
	 * unknown, and a count received as zero cannot be told from one never set.
	 */
	private int favorite_count;
	private int wish_list_count;
	private int appoint_count;
	private int order_count;
	private int customer_survey_count;
	private int bank_deal_count;
	public int getFavorite_count() {
		return favorite_count;
	}
	public void setFavorite_count(int favorite_count) {
		this.favorite_count = favorite_count;
	}
	public int getWish_list_count() {
		return wish_list_count;
	}
	
	public void setWish_list_count(int wish_list_count) {
		this.wish_list_count = wish_list_count;
	}
	public int getAppoint_count() {
		return appoint_count;
	}
	public void setAppoint_count(int appoint_count) {
		this.appoint_count = appoint_count;
	}
	public int getOrder_count() {
		return order_count;
	}
	public void setOrder_count(int order_count) {
		this.order_count = order_count;
	}
	public int getCustomer_survey_count() {
		return customer_survey_count;
	}
	public void setCustomer_survey_count(int customer_survey_count) {
		this.customer_survey_count = customer_survey_count;
	}
	public int getBank_deal_count() {
		return bank_deal_count;
	}
	public void setBank_deal_count(int bank_deal_count) {
		this.bank_deal_count = bank_deal_count;
	}


}

/*
 * Holds a house's room and hall counts, community name and rent price, all as strings, and builds
 * a combined room-and-hall label from the two counts.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.util.FormatUtil;

import java.io.Serializable;

public class DelegateHouseEntity implements ParserEntity, Serializable{

	/** 室 */
	private String room_number;
	/** 厅 */
	private String hall_number;
	/** 小区名 */
	private String community;
	/** 租价 */
	private String rent_price;
	
	public void setRoom_number(String room_number) {
		this.room_number = room_number;
	}
	public void setHall_number(String hall_number) {
		this.hall_number = hall_number;
	}
	public void setCommunity(String community) {
		this.community = community;
	}
	public void setRent_price(String rent_price) {
		this.rent_price = rent_price;
	}

	public String getRoom_number() {
		return room_number;
	}
	public String getHall_number() {
		return hall_number;
	}
	public String getCommunity() {
		return community;
	}
	public String getRent_price() {
		return rent_price;
	}

	public String getRoomInfo(){
		// Both counts go to FormatUtil.getRoomHallString unparsed, together with the literal "0",
		// and they are still null if their setters were never called.
		return FormatUtil.getRoomHallString(getRoom_number(), getHall_number(), "0");
	}
}

/*
 * Holds one rented-house record: plain address, date, id and price fields, plus nested agent and
 * contract objects and a list of bank deal images. It implements IRentEntrustGaleryPhoto by
 * returning null for the entrusted-photo list and the bank_deal_image list for the rent-photo
 * list. Code that reads photos through that interface therefore gets images only from the second
 * method.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.views.IRentEntrustGaleryPhoto;

import java.io.Serializable;
import java.util.List;

public class MyRentHouseEntity implements ParserEntity ,IRentEntrustGaleryPhoto,Serializable{


	private String property_address;
	private String room_number;
	/**
	 * start_date and end_date are Strings, so any ordering or duration check needs parsing by the
	 * caller.
	 */
	private String start_date;
	private String end_date;
	private String house_code;
	private int document_id;
	private int room_id;
	private int house_id;
	private int deal_price;
	private String house_type;
	private String house_uid;

	/**
	 * Java serialization of this object also writes agent_info, contract_info and bank_deal_image,
	 * so those objects and the runtime list must be serializable too, or writeObject throws
	 * NotSerializableException.
	 */
	private MyRentHouseAgentEntity agent_info;
	private List<MyRentHouseBankDealImageEntity> bank_deal_image;
	private MyRentHouseContractEntity contract_info;
	
	public String getHouse_code() {
		return house_code;
	}
	public void setHouse_code(String house_code) {
		this.house_code = house_code;
	}
	public MyRentHouseContractEntity getContract_info() {
		return contract_info;
	}
	public void setContract_info(MyRentHouseContractEntity contract_info) {
		this.contract_info = contract_info;
	}
	public MyRentHouseAgentEntity getAgent_info() {
		return agent_info;
	}
	public void setAgent_info(MyRentHouseAgentEntity agent_info) {
		this.agent_info = agent_info;
	}
	public void setRoom_number(String room_number) {
		this.room_number = room_number;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	public void setBank_deal_image(
			List<MyRentHouseBankDealImageEntity> bank_deal_image) {
		// The list reference is stored as given, so later changes the caller makes to that list
		// show up here, and a null list stays null.
		this.bank_deal_image = bank_deal_image;
	}
	public void setDocument_id(int document_id) {
		this.document_id = document_id;
	}
	public void setRoom_id(int room_id) {
		this.room_id = room_id;
	}
	public void setProperty_address(String property_address) {
		this.property_address = property_address;
	}
	public void setHouse_id(int house_id) {
		this.house_id = house_id;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	public void setDeal_price(int deal_price) {
		this.deal_price = deal_price;
	}
	public String getRoom_number() {
		return room_number;
	}
	public String getEnd_date() {
		return end_date;
	}
	public List<MyRentHouseBankDealImageEntity> getBank_deal_image() {
		return bank_deal_image;
	}
	public int getDocument_id() {
		return document_id;
	}
	public int getRoom_id() {
		return room_id;
	}
	public String getProperty_address() {
		return property_address;
	}
	public int getHouse_id() {
		return house_id;
	}
	public String getStart_date() {
		return start_date;
	}
	public int getDeal_price() {
		return deal_price;
	}
	/**
	 * This always returns null, so callers of this interface method must handle null instead of
	 * iterating.
	 */
	@Override
	public List<RentEntrustHouseItemPhotoEntity> getPhotosLists() {
		return null;
	}
	@Override
	public List<MyRentHouseBankDealImageEntity> getMyRentPhotoLists() {
		// Returns the same list object as getBank_deal_image, not a copy.
		return this.bank_deal_image;
	}
	public String getHouse_type() {
		return house_type;
	}
	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}
	public String getHouse_uid() {
		return house_uid;
	}
	public void setHouse_uid(String house_uid) {
		this.house_uid = house_uid;
	}
}

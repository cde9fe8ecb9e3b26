/*
 * Holds one recommended rental room as a mutable Serializable bean whose nineteen private fields
 * each have one plain setter and one plain getter, with no validation or derived values. Text
 * fields read null until set, and int fields read 0, so an unset number looks the same as a real
 * zero.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class RecommendRentRoomsEntity implements ParserEntity ,Serializable{

	private String uid;
	
	private String room_number;
	private String region;
	private String cover_photo;
	/**
	 * rent_area and rent_price are ints and hold whole numbers only, so a fractional value must be
	 * converted by the caller before the setter call.
	 */
	private int rent_area;
	/**
	 * status is stored unchecked, and a room never given one reads 0.
	 */
	private int status;
	private String direction;
	private String community;
	private int rent_price;
	private String rent_type;
	/**
	 * open_time is kept as a bare int; nothing here converts or checks it.
	 */
	private int open_time;
	private String rent_unit;
	private String title;
	/**
	 * top_floor and floor are independent ints, and nothing checks that floor does not exceed
	 * top_floor; for example, floor 12 with top_floor 6 is stored as given.
	 */
	private int top_floor;
	private int floor;
	private String description;
	private String name;
	private String district;
	private String room;
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setRoom_number(String room_number) {
		this.room_number = room_number;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setCover_photo(String cover_photo) {
		this.cover_photo = cover_photo;
	}
	public void setRent_area(int rent_area) {
		this.rent_area = rent_area;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public void setCommunity(String community) {
		this.community = community;
	}
	public void setRent_price(int rent_price) {
		this.rent_price = rent_price;
	}
	public void setRent_type(String rent_type) {
		this.rent_type = rent_type;
	}
	public void setOpen_time(int open_time) {
		this.open_time = open_time;
	}
	public void setRent_unit(String rent_unit) {
		this.rent_unit = rent_unit;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTop_floor(int top_floor) {
		this.top_floor = top_floor;
	}
	public void setFloor(int floor) {
		this.floor = floor;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setRoom(String room) {
		this.room = room;
	}
	public String getUid() {
		return uid;
	}
	public String getRoom_number() {
		return room_number;
	}
	public String getRegion() {
		return region;
	}
	public String getCover_photo() {
		return cover_photo;
	}
	public int getRent_area() {
		return rent_area;
	}
	public int getStatus() {
		return status;
	}
	public String getDirection() {
		return direction;
	}
	public String getCommunity() {
		return community;
	}
	public int getRent_price() {
		return rent_price;
	}
	public String getRent_type() {
		return rent_type;
	}
	public int getOpen_time() {
		return open_time;
	}
	public String getRent_unit() {
		return rent_unit;
	}
	public String getTitle() {
		return title;
	}
	public int getTop_floor() {
		return top_floor;
	}
	public int getFloor() {
		return floor;
	}
	public String getDescription() {
		return description;
	}
	public String getName() {
		return name;
	}
	public String getDistrict() {
		return district;
	}
	public String getRoom() {
		return room;
	}
	
	
	
}

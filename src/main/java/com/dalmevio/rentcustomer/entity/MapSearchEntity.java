/*
 * Holds one search-result listing as a plain mutable bean. Every field is private and is read and
 * written only through its matching getter and setter, with no validation or derived logic. It
 * implements ParserEntity and Serializable but declares no serialVersionUID, so Java derives one
 * from the class's fields and public methods. Adding, removing or retyping any of them changes
 * that id and makes previously serialized instances fail to deserialize with
 * InvalidClassException.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class MapSearchEntity implements ParserEntity ,Serializable{

	/**
	 * The String fields stay null until their setters run, so callers must null-check them before
	 * use.
	 */
	private String biz_area;
	private String cover_photo;
	private String decoration;
	private String purpose;
	private String district;
	private String entry_time;
	private String built_year;
	private String hid;
	private String company_code;
	private String community;
	private String uid;
	private String towards;
	private String cover_photo_web;
	private String floor_level;
	/**
	 * Coordinates are kept as text, so anything that plots them must parse longitude and latitude
	 * itself; a null or non-numeric value fails at that parse, not here.
	 */
	private String longitude;
	private String latitude;
	/**
	 * Prices come in two shapes: sale_price, unit_price and sale_price_diff are text, while
	 * sale_price_unit and building_area are doubles, so comparing or sorting by the text fields
	 * needs parsing first.
	 */
	private String sale_price;
	private String unit_price;
	private String sale_price_diff;
	/**
	 * The numeric fields default to 0 or 0.0, so an unset value cannot be told apart from a real
	 * zero; for example, a listing never given building_area reads back as 0.0.
	 */
	private double building_area;
	private double sale_price_unit;
	private int id;
	private int room_count;
	private int hall_count;
	private int floor;	// 该户在楼栋的楼层
	private int floor_total;
	private int favorites;
	/**
	 * is_new, valid and sale are plain ints with no range checks, so any value the setter receives
	 * is stored as it is.
	 */
	private int is_new;
	private int valid;
	private int sale;
	private int visit_count;
	/**
	 * Each setter replaces its field outright and each getter returns it directly, so a String
	 * field set to null reads back as null.
	 */
	public int getFloor_total() {
		return floor_total;
	}
	public void setFloor_total(int floor_total) {
		this.floor_total = floor_total;
	}
	public String getBiz_area() {
		return biz_area;
	}
	public void setBiz_area(String biz_area) {
		this.biz_area = biz_area;
	}
	public double getSale_price_unit() {
		return sale_price_unit;
	}
	public void setSale_price_unit(double sale_price_unit) {
		this.sale_price_unit = sale_price_unit;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getRoom_count() {
		return room_count;
	}
	public void setRoom_count(int room_count) {
		this.room_count = room_count;
	}
	public int getHall_count() {
		return hall_count;
	}
	public void setHall_count(int hall_count) {
		this.hall_count = hall_count;
	}
	public String getSale_price() {
		return sale_price;
	}
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}
	public String getPurpose() {
		return purpose;
	}
	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getEntry_time() {
		return entry_time;
	}
	public void setEntry_time(String entry_time) {
		this.entry_time = entry_time;
	}
	public String getBuilt_year() {
		return built_year;
	}
	public void setBuilt_year(String built_year) {
		this.built_year = built_year;
	}
	public String getHid() {
		return hid;
	}
	public void setHid(String hid) {
		this.hid = hid;
	}
	public double getBuilding_area() {
		return building_area;
	}
	public void setBuilding_area(double building_area) {
		this.building_area = building_area;
	}
	public String getCompany_code() {
		return company_code;
	}
	public void setCompany_code(String company_code) {
		this.company_code = company_code;
	}
	public int getFloor() {
		return floor;
	}
	public void setFloor(int floor) {
		this.floor = floor;
	}
	public String getCommunity() {
		return community;
	}
	public void setCommunity(String community) {
		this.community = community;
	}
	public String getCover_photo() {
		return cover_photo;
	}
	public void setCover_photo(String cover_photo) {
		this.cover_photo = cover_photo;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getTowards() {
		return towards;
	}
	public void setTowards(String towards) {
		this.towards = towards;
	}
	public String getDecoration() {
		return decoration;
	}
	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}
	public int getFavorites() {
		return favorites;
	}
	public void setFavorites(int favorites) {
		this.favorites = favorites;
	}
	public String getCover_photo_web() {
		return cover_photo_web;
	}
	public void setCover_photo_web(String cover_photo_web) {
		this.cover_photo_web = cover_photo_web;
	}
	public int getIs_new() {
		return is_new;
	}
	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}
	public int getValid() {
		return valid;
	}
	public void setValid(int valid) {
		this.valid = valid;
	}
	public int getSale() {
		return sale;
	}
	public void setSale(int sale) {
		this.sale = sale;
	}
	public String getUnit_price() {
		return unit_price;
	}
	public void setUnit_price(String unit_price) {
		this.unit_price = unit_price;
	}
	public String getSale_price_diff() {
		return sale_price_diff;
	}
	public void setSale_price_diff(String sale_price_diff) {
		this.sale_price_diff = sale_price_diff;
	}
	public String getFloor_level() {
		return floor_level;
	}
	public void setFloor_level(String floor_level) {
		this.floor_level = floor_level;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public int getVisit_count() {
		return visit_count;
	}
	public void setVisit_count(int visit_count) {
		this.visit_count = visit_count;
	}

	
}

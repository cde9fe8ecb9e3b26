/*
 * Holds one recommended house for the home page as a flat set of string fields with plain getters
 * and setters. No field is validated, converted or derived from another, so every value, including
 * prices, areas, floors and dates, comes back exactly as it was set, and is null when never set.
 * The class overrides neither equals nor hashCode, so two instances with the same uid are still
 * different keys in a set or map.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value and stops older serialized instances from being read back.
 */
public class HomePageRecommendHouse implements ParserEntity, Serializable {

    private String uid;
    private String region;
    private String position;
    private String cover_photo;
    /**
     * rent_area and rent_price are strings, so any arithmetic on them has to parse them first and
     * deal with text that is not a number.
     */
    private String rent_area;
    private String direction;
    private String block;
    private String rent_price;
    private String free_day;
    private String bank_date;
    private String room_code;
    private String open_time;
    /**
     * floor and top_floor are strings, and compared as text "10" sorts before "9", so any ordering
     * or comparison between them must parse them as numbers first.
     */
    private String top_floor;
    private String title;
    /**
     * Kept as the string it was given; no unit is attached or checked here.
     */
    private String two_points_distance;
    private String description;
    private String name;
    private String district;
    /**
     * room_number, room and room_code are three independent fields; setting one leaves the others
     * unchanged.
     */
    private String room_number;
    /**
     * This field and the other date or time fields (free_end_date, bank_date, bank_end_date,
     * open_time, start_time, create_time and update_time) are raw strings with no format enforced,
     * so comparing two of them as text is meaningful only if both use the same format.
     */
    private String free_start_date;
    /**
     * status is a free-form string; this class defines no allowed values.
     */
    private String status;
    /**
     * community, name and title are separate fields too; no getter falls back from one to another
     * when a value is null.
     */
    private String community;
    /**
     * vacant_day and free_day are strings as well, so a day count has to be parsed before use.
     */
    private String vacant_day;
    private String rent_type;
    private String rent_unit;
    private String category;
    private String bank_end_date;
    private String update_time;
    private String floor;
    private String create_time;
    private String start_time;
    private String unit_name;
    private String room;
    private String free_end_date;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getRent_area() {
        return rent_area;
    }

    public void setRent_area(String rent_area) {
        this.rent_area = rent_area;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getRent_price() {
        return rent_price;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public String getFree_day() {
        return free_day;
    }

    public void setFree_day(String free_day) {
        this.free_day = free_day;
    }

    public String getBank_date() {
        return bank_date;
    }

    public void setBank_date(String bank_date) {
        this.bank_date = bank_date;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getTop_floor() {
        return top_floor;
    }

    public void setTop_floor(String top_floor) {
        this.top_floor = top_floor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTwo_points_distance() {
        return two_points_distance;
    }

    public void setTwo_points_distance(String two_points_distance) {
        this.two_points_distance = two_points_distance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public String getFree_start_date() {
        return free_start_date;
    }

    public void setFree_start_date(String free_start_date) {
        this.free_start_date = free_start_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getVacant_day() {
        return vacant_day;
    }

    public void setVacant_day(String vacant_day) {
        this.vacant_day = vacant_day;
    }

    public String getRent_type() {
        return rent_type;
    }

    public void setRent_type(String rent_type) {
        this.rent_type = rent_type;
    }

    public String getRent_unit() {
        return rent_unit;
    }

    public void setRent_unit(String rent_unit) {
        this.rent_unit = rent_unit;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBank_end_date() {
        return bank_end_date;
    }

    public void setBank_end_date(String bank_end_date) {
        this.bank_end_date = bank_end_date;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getFree_end_date() {
        return free_end_date;
    }

    public void setFree_end_date(String free_end_date) {
        this.free_end_date = free_end_date;
    }
}

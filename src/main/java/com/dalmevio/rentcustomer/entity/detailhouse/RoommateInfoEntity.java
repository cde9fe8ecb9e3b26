/*
 * Describes one room in a shared house: its id, dates, area, price, status and a nested roommate
 * detail object. Several fields can be reached under two names. setUid/getUid,
 * setRent_area/getRent_area, setEnd_time/getEnd_time, setStart_time/getStart_time and
 * setRoom_code/getRoom_code read and write the same storage as getDocument_id, getBuild_area,
 * getEnd_date, getStart_date and getRoom_number. Whichever name was written last decides what both
 * names return.
 */
package com.dalmevio.rentcustomer.entity.detailhouse;

import com.dalmevio.rentcustomer.entity.ParserEntity;
import com.dalmevio.rentcustomer.newcode.model.RoomMateEntity;

import java.io.Serializable;

public class RoommateInfoEntity implements ParserEntity, Serializable {
    private String document_id;
    private String open_time, status, direction, rent_price;
    private String room_number, start_date, end_date, build_area;
    private String free_start_date;//空闲开始时间
    private String free_end_date;//空闲结束时间
    private String bank_end_date;
    private String bank_date;
    private String deal_info;//成交信息

    /**
     * Holds the RoomMateEntity passed to the setter as the same object, not a copy.
     */
    private RoomMateEntity roommates_detail;

    public RoomMateEntity getRoommates_detail() {
        return roommates_detail;
    }

    public void setRoommates_detail(RoomMateEntity roommates_detail) {
        this.roommates_detail = roommates_detail;
    }

    /**
     * Writes document_id. After setUid("a") then setDocument_id("b"), both getUid() and
     * getDocument_id() return "b".
     */
    public void setUid(String uid) {
        this.document_id = uid;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    /**
     * Stores into build_area, so getBuild_area returns this value too.
     */
    public void setRent_area(String rent_area) {
        this.build_area = rent_area;
    }

    /**
     * Stores into end_date, the same field setEnd_date writes.
     */
    public void setEnd_time(String end_time) {
        this.end_date = end_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeal_info() {
        return deal_info;
    }

    public void setDeal_info(String deal_info) {
        this.deal_info = deal_info;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Stores into start_date, the same field setStart_date writes.
     */
    public void setStart_time(String start_time) {
        this.start_date = start_time;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }


    /**
     * Stores into room_number, the same field setRoom_number writes.
     */
    public void setRoom_code(String room_code) {
        this.room_number = room_code;
    }

    public String getUid() {
        return getDocument_id();
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getRent_area() {
        return getBuild_area();
    }

    public String getEnd_time() {
        return getEnd_date();
    }

    public String getStatus() {
        return status;
    }

    public String getDirection() {
        return direction;
    }

    public String getStart_time() {
        return getStart_date();
    }

    public String getRent_price() {
        return rent_price;
    }

    public String getRoom_code() {
        return room_number;
    }

    public String getDocument_id() {
        return document_id;
    }

    public void setDocument_id(String document_id) {
        this.document_id = document_id;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }
}

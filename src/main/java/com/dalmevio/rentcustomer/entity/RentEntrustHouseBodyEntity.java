/*
 * Describes one entrusted rental house: community, price and layout counts, survey and contract
 * dates, the assigned agent's contact fields, and the contract photo list. Setters fill the fields
 * one by one. getHouseType joins the two layout counts into a single label. The gallery interface
 * gets its photos from contract_photos and receives null for its second list. The class holds no
 * other logic or shared state.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.views.IRentEntrustGaleryPhoto;

import java.io.Serializable;
import java.util.List;

/**
 * Implements the gallery photo interface through getPhotosLists, which returns contract_photos,
 * and getMyRentPhotoLists, which always returns null.
 */
public class RentEntrustHouseBodyEntity implements ParserEntity, IRentEntrustGaleryPhoto, Serializable {

    private String community;
    private String rent_price;

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public void setHall_number(String hall_number) {
        this.hall_number = hall_number;
    }

    /**
     * Stored as strings, so getHouseType concatenates them exactly as set, with no numeric
     * formatting.
     */
    private String room_number;
    private String hall_number;


    public void setStatus(int status) {
        this.status = status;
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

    public int getStatus() {
        return status;
    }

    public String getCommunity() {
        return community;
    }

    public String getRent_price() {
        return rent_price;
    }



    /**
     * Joins the room count, the character 室, the hall count and the character 厅. For example,
     * room_number "2" and hall_number "1" give "2室1厅". If a count was never set, string
     * concatenation inserts "null" in its place.
     */
    public String getHouseType() {
        return room_number + "室" + hall_number + "厅";
    }


    private int id;
    private String agent_tel;
    private String survey_time;
    private String real_survey_time;
    private String agent_name;
    private String days;
    /**
     * The int status and the string status_des are set independently, and nothing here keeps them
     * consistent.
     */
    private int status;
    private String status_des;
    private String erp_house_id;
    private String contract_photo_count;
    private String deal_date;
    private String start_date;
    private String end_date;
    private String title;
    private int is_rate;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getSurvey_time() {
        return survey_time;
    }

    public void setSurvey_time(String survey_time) {
        this.survey_time = survey_time;
    }

    public String getReal_survey_time() {
        return real_survey_time;
    }

    public void setReal_survey_time(String real_survey_time) {
        this.real_survey_time = real_survey_time;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }


    public String getErp_house_id() {
        return erp_house_id;
    }

    public void setErp_house_id(String erp_house_id) {
        this.erp_house_id = erp_house_id;
    }

    public String getContract_photo_count() {
        return contract_photo_count;
    }

    public void setContract_photo_count(String contract_photo_count) {
        this.contract_photo_count = contract_photo_count;
    }

    public List<RentEntrustHouseItemPhotoEntity> getContract_photos() {
        return contract_photos;
    }

    public void setContract_photos(List<RentEntrustHouseItemPhotoEntity> contract_photos) {
        this.contract_photos = contract_photos;
    }

    public String getDeal_date() {
        return deal_date;
    }

    public void setDeal_date(String deal_date) {
        this.deal_date = deal_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_rate() {
        return is_rate;
    }

    public void setIs_rate(int is_rate) {
        this.is_rate = is_rate;
    }

    /**
     * The same list reference is returned by getContract_photos and by getPhotosLists, and it is
     * null until setContract_photos runs.
     */
    private List<RentEntrustHouseItemPhotoEntity> contract_photos;

    @Override
    public List<RentEntrustHouseItemPhotoEntity> getPhotosLists() {
        return contract_photos;
    }

    @Override
    public List<MyRentHouseBankDealImageEntity> getMyRentPhotoLists() {
        return null;
    }

    public String getStatus_des() {
        return status_des;
    }

    public void setStatus_des(String status_des) {
        this.status_des = status_des;
    }

    public String getAgent_tel() {
        return agent_tel;
    }

    public void setAgent_tel(String agent_tel) {
        this.agent_tel = agent_tel;
    }


    /**
     * The agent contact fields are plain strings with no defaults; each one stays null until its
     * setter runs.
     */
    private String agent_gender;
    private String agent_avatar;
    private String agent_id;
    private String agent_im;


    public String getAgent_gender() {
        return agent_gender;
    }

    public void setAgent_gender(String agent_gender) {
        this.agent_gender = agent_gender;
    }


    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }


    public String getAgent_avatar() {
        return agent_avatar;
    }

    public void setAgent_avatar(String agent_avatar) {
        this.agent_avatar = agent_avatar;
    }

    public String getAgent_im() {
        return agent_im;
    }

    public void setAgent_im(String agent_im) {
        this.agent_im = agent_im;
    }

}

/*
 * Holds one photo record attached to an entrusted house's contract: its url, image type, and int
 * ids for the image, deal, user and company, plus int timestamps and a deletion flag. It is only a
 * set of fields with getters and setters.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class RentEntrustHouseItemPhotoEntity implements ParserEntity, Serializable {

    private String city_id;
    private int company_id;
    /**
     * The timestamps are int, so each one must fit in the signed 32-bit range.
     */
    private int update_time;
    private String image_type;
    private int create_time;
    private int user_id;
    /**
     * The deletion flag is stored and returned unchanged, and nothing in this class filters out
     * deleted photos.
     */
    private int if_deleted;
    private int deal_id;
    private String url;
    private int image_id;


    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setIf_deleted(int if_deleted) {
        this.if_deleted = if_deleted;
    }

    public void setDeal_id(int deal_id) {
        this.deal_id = deal_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public int getUpdate_time() {
        return update_time;
    }



    public String getImage_type() {
        return image_type;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getIf_deleted() {
        return if_deleted;
    }

    public int getDeal_id() {
        return deal_id;
    }

    public String getUrl() {
        return url;
    }

    public int getImage_id() {
        return image_id;
    }

}

/*
 * Form for booking a repair or cleaning. Setters fill its eight string fields, and submitInfo
 * turns them into name-value pairs for a form post.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 预约维修/保洁的表单
 */
public class OrderServiceEntity implements Serializable {
    /**
     * Each field is sent under a key spelled exactly like the field's own name, as listed in
     * submitInfo.
     */
    private String type;
    private String name;
    private String memo;
    private String house_id;
    private String house_code;
    private String contract_id;
    private String room_id;
    private String room_code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getHouse_code() {
        return house_code;
    }

    public void setHouse_code(String house_code) {
        this.house_code = house_code;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_code() {
        return room_code;
    }

    public void setRoom_code(String room_code) {
        this.room_code = room_code;
    }

    /**
     * 以表单参数提交
     */
    public NameValuePair[] submitInfo() {
        // Builds a fresh array on every call, in the fixed order type, name, memo, house_id,
        // house_code, contract_id, room_id, room_code. An unset field still goes in as a pair with
        // a null value, so whatever sends the pairs must cope with nulls. A new field must also be
        // added here, or it is never sent.
        return new NameValuePair[]{
                new BasicNameValuePair("type", type),
                new BasicNameValuePair("name", name),
                new BasicNameValuePair("memo", memo),
                new BasicNameValuePair("house_id", house_id),
                new BasicNameValuePair("house_code", house_code),
                new BasicNameValuePair("contract_id", contract_id),
                new BasicNameValuePair("room_id", room_id),
                new BasicNameValuePair("room_code", room_code)
        };
    }
}

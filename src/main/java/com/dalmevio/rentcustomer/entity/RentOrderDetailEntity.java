/*
 * Holds one rental order's detail: ids, signing time and place, the house, customer, price, rental
 * period, payment type, deposit, fee lines, goods info, status and the nested agent. Each field
 * has a plain getter and setter and no derived values. The agent is nested as a
 * RentOrderDetailAgentEntity, which is also Serializable.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RentOrderDetailEntity implements ParserEntity, Serializable {

    private String id;
    private String sign_closing_time;
    private String sign_address;
    private String sign_house;
    private String customer_name;
    private String rent_price;
    private String start_time;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getSign_house() {
        return sign_house;
    }

    public void setSign_house(String sign_house) {
        this.sign_house = sign_house;
    }

    public String getRoom_uid() {
        return room_uid;
    }

    public void setRoom_uid(String room_uid) {
        this.room_uid = room_uid;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public ArrayList<String> getFee_info() {
        return fee_info;
    }

    public void setFee_info(ArrayList<String> fee_info) {
        this.fee_info = fee_info;
    }

    public String getSign_address() {
        return sign_address;
    }

    public void setSign_address(String sign_address) {
        this.sign_address = sign_address;
    }

    public int getDeposit_money() {
        return deposit_money;
    }

    public void setDeposit_money(int deposit_money) {
        this.deposit_money = deposit_money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSign_closing_time() {
        return sign_closing_time;
    }

    public void setSign_closing_time(String sign_closing_time) {
        this.sign_closing_time = sign_closing_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRent_price() {
        return rent_price;
    }

    public void setRent_price(String rent_price) {
        this.rent_price = rent_price;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public RentOrderDetailAgentEntity getAgent_info() {
        return agent_info;
    }

    public void setAgent_info(RentOrderDetailAgentEntity agent_info) {
        this.agent_info = agent_info;
    }

    private String end_time;
    private String pay_type;
    /**
     * An int here, while RentOrderEntity stores deposit_money as a String. The value reads as 0
     * when never set.
     */
    private int deposit_money;
    /**
     * The getter returns this same list, not a copy, so changes made by a caller alter the stored
     * fee lines. It is null when never set.
     */
    private ArrayList<String> fee_info;
    private String goods_info;
    /**
     * An int status, unlike the String status in RentOrderEntity, and it defaults to 0.
     */
    private int status;
    private String order_number;

    /**
     * The nested agent object is null until setAgent_info runs, so getAgent_info().getAgent_name()
     * needs a null check.
     */
    private RentOrderDetailAgentEntity agent_info;
    private String room_uid;
}

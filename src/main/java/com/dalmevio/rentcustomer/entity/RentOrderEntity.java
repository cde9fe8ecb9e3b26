/*
 * Holds one rental order summary and builds two display strings from it using Android resources:
 * the formatted signing deadline with a suffix, and a status label. Both display methods need a
 * Context to read string resources.
 */
package com.dalmevio.rentcustomer.entity;

import android.content.Context;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.FormatUtil;

import java.io.Serializable;

public class RentOrderEntity implements ParserEntity, Serializable {

    /**
     * The fields have no access modifier, so classes in the same package can read and write them
     * directly, bypassing the setters.
     */
    String id;
    String sign_closing_time;
    String sign_house;
    String deposit_money;
    String order_number;
    String status;
    String sign_address;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getSign_address() {
        return sign_address;
    }

    public void setSign_address(String sign_address) {
        this.sign_address = sign_address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getSign_house() {
        return sign_house;
    }

    public void setSign_house(String sign_house) {
        this.sign_house = sign_house;
    }

    public String getDeposit_money() {
        return deposit_money;
    }

    public void setDeposit_money(String deposit_money) {
        this.deposit_money = deposit_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSign_closing_time() {
        return sign_closing_time;
    }

    public void setSign_closing_time(String sign_closing_time) {
        this.sign_closing_time = sign_closing_time;
    }

    public String getSign_closing_timeShowInfo(Context context) {
        // Passes sign_closing_time through FormatUtil.getRentOrderDateInfo and then appends the
        // order-house-time string resource. The output is the formatted date followed by that
        // resource text.
        return new StringBuffer().append(FormatUtil.getRentOrderDateInfo(getSign_closing_time())).append(context.getString(R.string.item_rent_order_adapter_order_house_time)).toString();
    }

    public String getStatusShowInfo(Context context) {
        // A status of "0" gives an empty string, and any other value gives the invalid-order
        // resource text. A null status throws NullPointerException, because equals is called on
        // getStatus().
        return getStatus().equals("0") ? "" : context.getString(R.string.item_rent_order_adapter_invalid);
    }

}

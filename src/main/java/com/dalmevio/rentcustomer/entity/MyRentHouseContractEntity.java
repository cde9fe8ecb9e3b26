package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 在租房屋的合同
 */
public class MyRentHouseContractEntity implements Serializable {
    private int stage_total;
    private int stage_done;
    private String type;
    private int status;
    private String reason;
    private String total_price;

    public int getStage_total() {
        return stage_total;
    }

    public void setStage_total(int stage_total) {
        this.stage_total = stage_total;
    }

    public int getStage_done() {
        return stage_done;
    }

    public void setStage_done(int stage_done) {
        this.stage_done = stage_done;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}

/*
 * Holds one fee record as plain fields, each with a getter and setter, added to whatever
 * BaseEntity provides. Flags are ints, the start, end and finance times are longs, and price type,
 * amount and status are strings. No value is checked or converted here, so callers format or parse
 * them themselves.
 */
package com.dalmevio.rentcustomer.newcode.model;

import com.dalmevio.rentcustomer.newcode.base.BaseEntity;

public class FeesEntity extends BaseEntity{
    /**
     * Kept as an int rather than a boolean, so any numeric value round-trips unchanged.
     */
    private int is_next;
    private int is_overdue;
    private String price_type;
    private long start_time;
    private long end_time;
    /**
     * The amount is stored as text, so nothing is parsed or rounded here.
     */
    private String price_num;
    private String status;
    private long finance_date;

    public int getIs_next() {
        return is_next;
    }

    public void setIs_next(int is_next) {
        this.is_next = is_next;
    }

    public int getIs_overdue() {
        return is_overdue;
    }

    public void setIs_overdue(int is_overdue) {
        this.is_overdue = is_overdue;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getPrice_num() {
        return price_num;
    }

    public void setPrice_num(String price_num) {
        this.price_num = price_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getFinance_date() {
        return finance_date;
    }

    public void setFinance_date(long finance_date) {
        this.finance_date = finance_date;
    }
}

/*
 * Holds eight count values, all kept as Strings and returned exactly as set. Callers must parse
 * them before doing arithmetic, and a null or non-numeric value only shows up at that point.
 * RepCountElementEntity, by contrast, keeps its counters as ints.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class RptCountDataEntity implements ParserEntity, Serializable {

    private String buy_count;
    /**
     * Only buy_count and see_count have a matching _diff field; deal, house, reduce and rise
     * counts have no difference value here.
     */
    private String buy_count_diff;
    private String deal_count;
    private String house_count;
    private String reduce_count;
    private String rise_count;
    private String see_count;
    private String see_count_diff;

    public String getHouse_count() {
        return house_count;
    }

    public void setHouse_count(String house_count) {
        this.house_count = house_count;
    }

    public String getDeal_count() {
        return deal_count;
    }

    public void setDeal_count(String deal_count) {
        this.deal_count = deal_count;
    }

    public String getRise_count() {
        return rise_count;
    }

    public void setRise_count(String rise_count) {
        this.rise_count = rise_count;
    }

    public String getReduce_count() {
        return reduce_count;
    }

    public void setReduce_count(String reduce_count) {
        this.reduce_count = reduce_count;
    }

    public String getSee_count() {
        return see_count;
    }

    public void setSee_count(String see_count) {
        this.see_count = see_count;
    }

    public String getSee_count_diff() {
        return see_count_diff;
    }

    public void setSee_count_diff(String see_count_diff) {
        this.see_count_diff = see_count_diff;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getBuy_count_diff() {
        return buy_count_diff;
    }

    public void setBuy_count_diff(String buy_count_diff) {
        this.buy_count_diff = buy_count_diff;
    }
}

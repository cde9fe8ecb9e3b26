/*
 * Bean of seven String fields describing a roommate and their deal, each field with one plain
 * setter and getter.
 */
package com.dalmevio.rentcustomer.entity.detailhouse;

import java.io.Serializable;

/**
 * Implements only Serializable, not ParserEntity as the other entity classes in this package do,
 * so it cannot be used where a ParserEntity is required.
 */
public class RoommateInfoDealInfoEntity implements Serializable {

    private String constellation;
    private String job;
    private String gender;
    private String client_gender;
    /**
     * deal_id is kept as a String, so ids compare as text, and "07" and "7" count as different.
     */
    private String deal_id;
    private String client_name;
    private String contract_code;

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * gender and client_gender are two independent fields; setting one never changes the other.
     */
    public void setClient_gender(String client_gender) {
        this.client_gender = client_gender;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getJob() {
        return job;
    }

    public String getGender() {
        return gender;
    }

    public String getClient_gender() {
        return client_gender;
    }

    public String getDeal_id() {
        return deal_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getContract_code() {
        return contract_code;
    }
}

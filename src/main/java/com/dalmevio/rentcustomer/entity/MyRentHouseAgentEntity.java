package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 在租房屋的经纪人
 */
public class MyRentHouseAgentEntity implements Serializable {
    private String agent_im;
    private String agent_name;
    private String agent_tel;

    public String getAgent_im() {
        return agent_im;
    }

    public void setAgent_im(String agent_im) {
        this.agent_im = agent_im;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getAgent_tel() {
        return agent_tel;
    }

    public void setAgent_tel(String agent_tel) {
        this.agent_tel = agent_tel;
    }
}

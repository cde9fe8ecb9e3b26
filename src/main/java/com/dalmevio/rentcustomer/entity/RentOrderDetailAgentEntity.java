/*
 * Holds the agent's name and IM value inside a rental order detail, with plain getters and
 * setters.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class RentOrderDetailAgentEntity implements ParserEntity, Serializable {
    private String agent_im;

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

    private String agent_name;
}

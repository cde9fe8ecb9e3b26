/*
 * Plain response bean describing an agent's id, phone, name, department, IM id and house count.
 * When the response omits house_count the int stays 0, while missing text fields stay null, so
 * callers must check the strings for null before use.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class AgentInfoEntity implements ParserEntity,Serializable{

    private String agent_id;

    private String agent_tel;

    private String agent_name;

    /**
     * Holds the department the agent belongs to.
     */
    private String department;//所属部门

    private String agent_im;

    private int house_count;

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public void setAgent_im(String agent_im) {
        this.agent_im = agent_im;
    }

    public void setAgent_tel(String agent_tel) {
        this.agent_tel = agent_tel;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setHouse_count(int house_count) {
        this.house_count = house_count;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getAgent_im() {
        return agent_im;
    }

    public String getAgent_tel() {
        return agent_tel;
    }

    public String getDepartment() {
        return department;
    }

    public int getHouse_count() {
        return house_count;
    }

    public String getAgent_name() {
        return agent_name;
    }
}

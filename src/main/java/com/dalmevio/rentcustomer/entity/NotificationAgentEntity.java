/*
 * Holds an agent's id, phone, IM id and name as four Strings in a mutable Serializable bean. Each
 * field is null until its setter runs, and even the id is text, so any numeric use needs parsing.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class NotificationAgentEntity implements ParserEntity ,Serializable{

	private String agent_id;
	private String agent_tel;
	private String agent_im;
	private String agent_name;
	public String getAgent_id() {
		return agent_id;
	}
	public void setAgent_id(String agent_id) {
		this.agent_id = agent_id;
	}
	public String getAgent_tel() {
		return agent_tel;
	}
	public void setAgent_tel(String agent_tel) {
		this.agent_tel = agent_tel;
	}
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

}

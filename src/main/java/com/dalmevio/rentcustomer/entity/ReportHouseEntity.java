/*
 * Bundles five strings (house uid, reason, name, contact, agent id) behind plain accessors with no
 * checks, so an unset field stays null.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class ReportHouseEntity implements ParserEntity, Serializable{

  private String house_uid;

  private String reason;

  private String name;

  private String contact;

  /**
   * Stored as a String, whereas RentSurveyEntity keeps agent_id as an int, so moving the value
   * between them needs parsing.
   */
  private String agent_id;

  public String getHouse_uid() {
    return house_uid;
  }

  public String getReason() {
    return reason;
  }

  public String getName() {
    return name;
  }

  public String getContact() {
    return contact;
  }

  public void setHouse_uid(String house_uid) {
    this.house_uid = house_uid;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setContact(String contact) {
    this.contact = contact;
  }

  public String getAgent_id() {
    return agent_id;
  }

  public void setAgent_id(String agent_id) {
    this.agent_id = agent_id;
  }
}

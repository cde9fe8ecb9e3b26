/*
 * Carries one survey record with no logic of its own: numeric answers and ids are ints, type and
 * note are Strings, and every value passes unchanged through its setter and getter. An int field
 * never set reads as 0 and a String field reads as null, so a reader cannot tell a missing value
 * from a zero score.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class RentSurveyEntity implements ParserEntity, Serializable {
  private int id;
  private int attitude;
  /**
   * update_time and create_time are kept as 32-bit ints, so any value a parser stores here must
   * fit below 2147483648.
   */
  private int update_time;
  private int item_id;
  private int create_time;
  private int experience;
  private int agent_id;
  private int honest;
  private String type;
  private String note;
  private int customer_id;

  public void setId(int id) {
    this.id = id;
  }

  public void setAttitude(int attitude) {
    this.attitude = attitude;
  }

  public void setUpdate_time(int update_time) {
    this.update_time = update_time;
  }

  public void setItem_id(int item_id) {
    this.item_id = item_id;
  }

  public void setCreate_time(int create_time) {
    this.create_time = create_time;
  }

  public void setExperience(int experience) {
    this.experience = experience;
  }

  public void setAgent_id(int agent_id) {
    this.agent_id = agent_id;
  }

  public void setHonest(int honest) {
    this.honest = honest;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public void setCustomer_id(int customer_id) {
    this.customer_id = customer_id;
  }

  public int getId() {
    return id;
  }

  public int getAttitude() {
    return attitude;
  }

  public int getUpdate_time() {
    return update_time;
  }

  public int getItem_id() {
    return item_id;
  }

  public int getCreate_time() {
    return create_time;
  }

  public int getExperience() {
    return experience;
  }

  public int getAgent_id() {
    return agent_id;
  }

  public int getHonest() {
    return honest;
  }

  public String getType() {
    return type;
  }

  public String getNote() {
    return note;
  }

  public int getCustomer_id() {
    return customer_id;
  }

}

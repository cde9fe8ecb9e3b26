/*
 * Holds a room record with integer times, area, status and price, plus a nested Deal_infoEntity
 * carrying four string attributes. The nested object is reached only through setDeal_info and
 * getDeal_info, and is null until set. Times and price are ints, so an unset one reads as 0.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class RoommateInfoEntity implements ParserEntity, Serializable{

  private String uid;
  private int open_time;
  private int rent_area;
  private int end_time;
  private int status;
  /**
   * Deal_infoEntity implements Serializable, so deal_info is serialized along with this object.
   */
  private Deal_infoEntity deal_info;
  private String direction;
  private int start_time;
  /**
   * An int here, while RentRoomsInCommunityEntity keeps rent_price as a String, so code copying
   * between the two must convert.
   */
  private int rent_price;
  private String room_code;

  public void setUid(String uid){
    this.uid = uid;
  }

  public void setOpen_time(int open_time){
    this.open_time = open_time;
  }

  public void setRent_area(int rent_area){
    this.rent_area = rent_area;
  }

  public void setEnd_time(int end_time){
    this.end_time = end_time;
  }

  public void setStatus(int status){
    this.status = status;
  }

  public void setDeal_info(Deal_infoEntity deal_info){
    this.deal_info = deal_info;
  }

  public void setDirection(String direction){
    this.direction = direction;
  }

  public void setStart_time(int start_time){
    this.start_time = start_time;
  }

  public void setRent_price(int rent_price){
    this.rent_price = rent_price;
  }

  public void setRoom_code(String room_code){
    this.room_code = room_code;
  }

  public String getUid(){
    return uid;
  }

  public int getOpen_time(){
    return open_time;
  }

  public int getRent_area(){
    return rent_area;
  }

  public int getEnd_time(){
    return end_time;
  }

  public int getStatus(){
    return status;
  }

  public Deal_infoEntity getDeal_info(){
    return deal_info;
  }

  public String getDirection(){
    return direction;
  }

  public int getStart_time(){
    return start_time;
  }

  public int getRent_price(){
    return rent_price;
  }

  public String getRoom_code(){
    return room_code;
  }

  /**
   * A non-static inner class, so each instance is bound to an enclosing RoommateInfoEntity and
   * must be created through one (outer.new Deal_infoEntity()). Serializing it also writes that
   * enclosing object, which works because the outer class is Serializable too.
   */
  public class Deal_infoEntity implements Serializable {
    private String birthday;
    private String constellation;
    private String gender;
    private String job;

    public void setBirthday(String birthday){
      this.birthday = birthday;
    }

    public void setConstellation(String constellation){
      this.constellation = constellation;
    }

    public void setGender(String gender){
      this.gender = gender;
    }

    public void setJob(String job){
      this.job = job;
    }

    public String getBirthday(){
      return birthday;
    }

    public String getConstellation(){
      return constellation;
    }

    public String getGender(){
      return gender;
    }

    public String getJob(){
      return job;
    }
  }

}

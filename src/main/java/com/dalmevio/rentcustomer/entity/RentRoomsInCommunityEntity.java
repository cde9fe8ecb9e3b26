/*
 * Holds one rentable room listing as string fields filled through setters, and serves it to
 * DetailPhotoGalleryView2 through the IGallerEntity getters. Those getters either return a stored
 * field (uid, cover photo, title, price) or build display text from it (area with a square-metre
 * sign, floor over top floor). All nineteen fields are Strings, so no number parsing or validation
 * happens here. Serializable lets a whole listing be handed on as one object.
 */
package com.dalmevio.rentcustomer.entity;

import com.dalmevio.rentcustomer.views.DetailPhotoGalleryView2;

import java.io.Serializable;

public class RentRoomsInCommunityEntity implements ParserEntity, DetailPhotoGalleryView2.IGallerEntity,Serializable{

  private String uid;
  private String room_number;
  private String region;
  private String cover_photo;
  private String rent_area;
  private String status;
  private String direction;
  private String community;
  private String rent_price;
  private String rent_type;
  private String open_time;
  private String rent_unit;
  private String top_floor;
  private String floor;
  private String description;
  private String name;
  private String district;
  private String room;
  private String title;

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setRoom_number(String room_number) {
    this.room_number = room_number;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public void setCover_photo(String cover_photo) {
    this.cover_photo = cover_photo;
  }

  public void setRent_area(String rent_area) {
    this.rent_area = rent_area;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  public void setCommunity(String community) {
    this.community = community;
  }

  public void setRent_price(String rent_price) {
    this.rent_price = rent_price;
  }

  public void setRent_type(String rent_type) {
    this.rent_type = rent_type;
  }

  public void setOpen_time(String open_time) {
    this.open_time = open_time;
  }

  public void setRent_unit(String rent_unit) {
    this.rent_unit = rent_unit;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTop_floor(String top_floor) {
    this.top_floor = top_floor;
  }

  public void setFloor(String floor) {
    this.floor = floor;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public void setRoom(String room) {
    this.room = room;
  }

  @Override
  public String getUid() {
    return uid;
  }

  public String getRoom_number() {
    return room_number;
  }

  public String getRegion() {
    return region;
  }

  /**
   * Reads the same field as getCoverPhoto; both accessors stay in step because neither keeps its
   * own copy.
   */
  public String getCover_photo() {
    return cover_photo;
  }

  public String getRent_area() {
    return rent_area;
  }

  public String getStatus() {
    return status;
  }

  public String getDirection() {
    return direction;
  }

  public String getCommunity() {
    return community;
  }

  public String getRent_price() {
    return rent_price;
  }

  public String getRent_type() {
    return rent_type;
  }

  public String getOpen_time() {
    return open_time;
  }

  public String getRent_unit() {
    return rent_unit;
  }

  public String getTop_floor() {
    return top_floor;
  }

  public String getFloor() {
    return floor;
  }

  public String getDescription() {
    return description;
  }

  public String getName() {
    return name;
  }

  public String getDistrict() {
    return district;
  }

  public String getRoom() {
    return room;
  }

  @Override
  public String getCoverPhoto() {
    return cover_photo;
  }

  @Override
  public String getTitle() {
    return title;
  }

  /**
   * Builds display text by plain concatenation, e.g. rent_area "35" gives "35㎡"; an unset area
   * yields "null㎡", because Java turns a null reference into the text null when concatenating.
   */
  @Override
  public String getRentArea() {
    return rent_area + "㎡";
  }

  /**
   * Combines current floor and top floor, e.g. floor "5" and top_floor "18" give "5/18层"; either
   * value left null appears as the text null.
   */
  @Override
  public String getFloorStr() {
    return (floor + "/" + top_floor + "层");
  }

  /**
   * Returns the raw price string with no unit appended, unlike getRentArea and getFloorStr.
   */
  @Override
  public String getRentPrice() {
    return rent_price;
  }

}

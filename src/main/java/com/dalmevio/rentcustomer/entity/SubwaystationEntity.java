/*
 * Represents one subway station as a leaf Condition: its title is station_name, its value is
 * position, and its key is a fixed literal. Parcelable support writes the four string fields and
 * the Parcel constructor reads them back in the same order. CREATOR is also what SubWay passes to
 * createTypedArrayList to rebuild each station in a line.
 */
package com.dalmevio.rentcustomer.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gudong.view.twoline.Condition;

import java.io.Serializable;

public class SubwaystationEntity extends Condition implements ParserEntity, Serializable {

  private String station_name;
  private String station_id;
  private String station_line_id;
  private String position;

  public void setStation_name(String station_name) {
    this.station_name = station_name;
  }

  public void setStation_id(String station_id) {
    this.station_id = station_id;
  }

  public void setStation_line_id(String station_line_id) {
    this.station_line_id = station_line_id;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public String getStation_name() {
    return station_name;
  }

  public String getStation_id() {
    return station_id;
  }

  public String getStation_line_id() {
    return station_line_id;
  }

  public String getPosition() {
    return position;
  }

  /**
   * Reports position as the value, not station_id, so a selection made through this Condition
   * carries the position string.
   */
  @Override
  public String getValue() {
    return position;
  }

  @Override
  public String getTitle() {
    return station_name;
  }

  /**
   * Every station returns the same literal "position", so stations differ only through getTitle
   * and getValue.
   */
  @Override
  public String getKey() {
    return "position";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order (name, id, line id, position) must match the reads in the Parcel constructor one
    // for one.
    dest.writeString(this.station_name);
    dest.writeString(this.station_id);
    dest.writeString(this.station_line_id);
    dest.writeString(this.position);
  }

  public SubwaystationEntity() {
  }

  protected SubwaystationEntity(Parcel in) {
    this.station_name = in.readString();
    this.station_id = in.readString();
    this.station_line_id = in.readString();
    this.position = in.readString();
  }

  /**
   * Besides normal Parcelable unmarshalling, SubWay relies on this creator to rebuild each element
   * of its station list.
   */
  public static final Parcelable.Creator<SubwaystationEntity> CREATOR = new Parcelable.Creator<SubwaystationEntity>() {
    @Override
    public SubwaystationEntity createFromParcel(Parcel source) {
      return new SubwaystationEntity(source);
    }

    @Override
    public SubwaystationEntity[] newArray(int size) {
      return new SubwaystationEntity[size];
    }
  };

}

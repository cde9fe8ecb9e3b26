/*
 * Represents a subway line as a parent Condition whose children are its SubwaystationEntity list.
 * getKey and getTitle both return the line name, getValue returns the id, and getChildList returns
 * the station list field itself. Parcelable support writes the list, the line name and the id, and
 * the Parcel constructor reads them back in that same order. CREATOR is the entry point Android
 * uses to rebuild a SubWay from a Parcel.
 */
package com.dalmevio.rentcustomer.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gudong.view.twoline.Condition;

import java.io.Serializable;
import java.util.List;

public class SubWay extends Condition implements ParserEntity, Serializable {

  private List<SubwaystationEntity> subwaystation;
  private String station_line;
  private String id;

  public void setSubwaystation(List<SubwaystationEntity> subwaystation) {
    this.subwaystation = subwaystation;
  }

  public void setStation_line(String station_line) {
    this.station_line = station_line;
  }

  public void setId(String id) {
    this.id = id;
  }

  public List<SubwaystationEntity> getSubwaystation() {
    return subwaystation;
  }

  public String getStation_line() {
    return station_line;
  }

  public String getId() {
    return id;
  }

  @Override
  public String getKey() {
    return station_line;
  }

  @Override
  public String getTitle() {
    return station_line;
  }

  @Override
  public String getValue() {
    return id;
  }

  /**
   * Returns the field directly, so a caller that changes the list changes this line's stations.
   */
  @Override
  public List<SubwaystationEntity> getChildList() {
    return subwaystation;
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeTypedList writes each station through its own writeToParcel; a null list is written as
    // a marker that createTypedArrayList reads back as null.
    dest.writeTypedList(this.subwaystation);
    dest.writeString(this.station_line);
    dest.writeString(this.id);
  }

  public SubWay() {
  }

  protected SubWay(Parcel in) {
    // Must read in the exact order writeToParcel wrote: station list, then line name, then id.
    // Reordering either side would load values into the wrong fields.
    this.subwaystation = in.createTypedArrayList(SubwaystationEntity.CREATOR);
    this.station_line = in.readString();
    this.id = in.readString();
  }

  public static final Parcelable.Creator<SubWay> CREATOR = new Parcelable.Creator<SubWay>() {
    @Override
    public SubWay createFromParcel(Parcel source) {
      return new SubWay(source);
    }

    @Override
    public SubWay[] newArray(int size) {
      return new SubWay[size];
    }
  };

}

/*
 * Describes a business area with city and district ids and names, plus a mutable selected flag.
 * Identity is the pair district_id and biz_area_id: equals and hashCode use only these, so names,
 * city fields and the flag never affect equality.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class SpecificBizEntity implements ParserEntity, Serializable {

  private String city_id;
  private String biz_area_id;
  private String city_name;
  private String biz_area_name;
  private String district_name;
  private String district_id;
  /**
   * Excluded from equals and hashCode, so toggling it does not move the object within a HashSet or
   * HashMap.
   */
  private boolean isSelected;

  public void setCity_id(String city_id) {
    this.city_id = city_id;
  }

  public void setBiz_area_id(String biz_area_id) {
    this.biz_area_id = biz_area_id;
  }

  public void setCity_name(String city_name) {
    this.city_name = city_name;
  }

  public void setBiz_area_name(String biz_area_name) {
    this.biz_area_name = biz_area_name;
  }

  public void setDistrict_name(String district_name) {
    this.district_name = district_name;
  }

  public void setDistrict_id(String district_id) {
    this.district_id = district_id;
  }

  public String getCity_id() {
    return city_id;
  }

  public String getBiz_area_id() {
    return biz_area_id;
  }

  public String getCity_name() {
    return city_name;
  }

  public String getBiz_area_name() {
    return biz_area_name;
  }

  public String getDistrict_name() {
    return district_name;
  }

  public String getDistrict_id() {
    return district_id;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean isSelected) {
    this.isSelected = isSelected;
  }

  @Override
  public boolean equals(Object o) {
    // instanceof is false for null, so equals(null) returns false.
    if ((o instanceof SpecificBizEntity)) {
      SpecificBizEntity entity = (SpecificBizEntity) o;
      // Calls equals on the argument's ids, so when the argument's district_id or biz_area_id is
      // null this throws NullPointerException instead of returning false.
      if (entity.getDistrict_id().equals(this.getDistrict_id())
        && entity.getBiz_area_id().equals(this.getBiz_area_id())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the two ids in the usual 31-multiplier way, e.g. district_id "a" (hash 97) with a
    // null biz_area_id gives 31*97+0 = 3007.
    int result = district_id != null ? district_id.hashCode() : 0;
    result = 31 * result + (biz_area_id != null ? biz_area_id.hashCode() : 0);
    return result;
  }

}

/*
 * Declares thirteen read/write pairs for location values, with each getter and setter sharing a
 * name. Coordinates and address parts are strings; selections are City, District or BizArea
 * objects.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.District;

public interface LocationSharedPreference {
	String latitude();
	void latitude(String latitude);
	
	String longitude();
	void longitude(String longitude);
	
	String addrStr();
	void addrStr(String addrStr);
	
	String province();
	void province(String province);
	
	String city();
	void city(String city);
	
	String district();
	void district(String district);
	
	String street();
	void street(String street);
	
	String streetNumber();
	void streetNumber(String streetNumber);

	String cityCode();
	void cityCode(String cityCode);
	
	/**
	 * Two separate City slots, each kept under its own key.
	 */
	City city_entity();
	void city_entity(City city);

	City city_location();
	void city_location(City city);
	
	BizArea select_biz_area();
	void select_biz_area(BizArea biz);
	
	District select_district();
	void select_district(District district);

	
}

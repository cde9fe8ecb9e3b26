/*
 * Collects the six Condition groups of a filter, one per field, with plain accessors. build_area
 * is declared after toString, but it is part of the same set.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;

/**
 * 查询条件的实体类
 */
public class ConditionsEntity implements ParserEntity, Serializable {
	private Condition room;
	private Condition rent_price;
	private Condition rent_type;
	private Condition heat_way;
	private Condition house_features;

	public Condition getRoom() {
		return room;
	}

	public void setRoom(Condition room) {
		this.room = room;
	}

	public Condition getRent_price() {
		return rent_price;
	}

	public void setRent_price(Condition rent_price) {
		this.rent_price = rent_price;
	}

	public Condition getRent_type() {
		return rent_type;
	}

	public void setRent_type(Condition rent_type) {
		this.rent_type = rent_type;
	}

	public Condition getHeat_way() {
		return heat_way;
	}

	public void setHeat_way(Condition heat_way) {
		this.heat_way = heat_way;
	}

	public Condition getHouse_features() {
		return house_features;
	}

	public void setHouse_features(Condition house_features) {
		this.house_features = house_features;
	}

	/**
	 * Each Condition is concatenated through its inherited Object.toString, so it prints as a
	 * class name and hash code rather than its options. getSelections is not called, so printing
	 * does not alter any list.
	 */
	@Override
	public String toString() {
		// Prints each filter group once; a group that was never set prints as null.
		return "ConditionsEntity{room=" + room + ", rent_price=" + rent_price + ", rent_type=" + rent_type
				+ ", heat_way=" + heat_way + ", house_features=" + house_features + ", build_area=" + build_area + "}";
	}

	public Condition getBuild_area() {
		return build_area;
	}

	public void setBuild_area(Condition build_area) {
		this.build_area = build_area;
	}

	/**
	 * Declared last, but treated the same as the other five groups in toString.
	 */
	private Condition build_area;
}

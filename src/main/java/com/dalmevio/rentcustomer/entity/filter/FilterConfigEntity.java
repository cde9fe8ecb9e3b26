/*
 * Holds parsed filter configuration: condition groups, a district list and sorter lists.
 * EFilterList.getListFilterList reads the conditions and the sorters from it.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterConfigEntity implements ParserEntity,Serializable {
	/**
	 * For rent screens, getListFilterList dereferences this and its rent_price, rent_type, room
	 * and build_area groups, so all of them must be set before that call.
	 */
	private ConditionsEntity conditions;
	private ArrayList<District> districts;
	private SortersEntity sorters;

	public ConditionsEntity getConditions() {
		return conditions;
	}

	public void setConditions(ConditionsEntity conditions) {
		this.conditions = conditions;
	}

	public ArrayList<District> getDistricts() {
		return districts;
	}

	public void setDistricts(ArrayList<District> districts) {
		this.districts = districts;
	}

	public SortersEntity getSorters() {
		return sorters;
	}

	public void setSorters(SortersEntity sorters) {
		this.sorters = sorters;
	}
}

/*
 * Holds the sort choices for rent listings, which EFilterList reads and gives icons by position.
 */
package com.dalmevio.rentcustomer.entity.filter;

import java.io.Serializable;
import java.util.ArrayList;

public class SortersEntity implements Serializable {
	private ArrayList<SortEntity> rent_house;

	public ArrayList<SortEntity> getRent_house() {
		return rent_house;
	}

	public void setRent_house(ArrayList<SortEntity> rent_house) {
		this.rent_house = rent_house;
	}

}

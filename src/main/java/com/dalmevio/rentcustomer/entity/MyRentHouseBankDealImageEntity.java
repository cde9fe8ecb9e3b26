/*
 * Holds one image's URL and int id as a mutable Serializable bean; MyRentHouseEntity keeps a list
 * of these and returns it as its photo list.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class MyRentHouseBankDealImageEntity implements ParserEntity ,Serializable{

    private String image_url;
    private int image_id;
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setImage_id(int image_id) {
		this.image_id = image_id;
	}
	public String getImage_url() {
		return image_url;
	}
	public int getImage_id() {
		return image_id;
	}

}

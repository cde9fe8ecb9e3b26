/*
 * Wraps a single opendoor_result String, null until set, in a Serializable bean that does not
 * interpret the value.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class OpendoorResultEntity implements ParserEntity ,Serializable{

	private String opendoor_result;

	public void setOpendoor_result(String opendoor_result) {
		this.opendoor_result = opendoor_result;
	}

	public String getOpendoor_result() {
		return opendoor_result;
	}
	

}

/*
 * Declares one getter and setter pair for a stored user_id string.
 */
package com.dalmevio.rentcustomer.shareprefrence;

public interface ShareThirdSharePreference {
	String user_id();
	
	void user_id(String user_id);
	
	
	
}

/*
 * Holds the text of one recommended-house notification (community, room, room number, house uid
 * and title) in a mutable Serializable bean with no logic. All five are Strings that stay null
 * until set, so any field never filled makes its getter return null.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

public class NotificationRecommendEntity implements ParserEntity ,Serializable{


	private String community;
	private String room;	
	private String room_number;
	private String house_uid;
	private String title;
	public String getCommunity() {
		return community;
	}
	public void setCommunity(String community) {
		this.community = community;
	}
	public String getRoom() {
		return room;
	}
	public void setRoom(String room) {
		this.room = room;
	}
	public String getRoom_number() {
		return room_number;
	}
	public void setRoom_number(String room_number) {
		this.room_number = room_number;
	}
	public String getHouse_uid() {
		return house_uid;
	}
	public void setHouse_uid(String house_uid) {
		this.house_uid = house_uid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

}

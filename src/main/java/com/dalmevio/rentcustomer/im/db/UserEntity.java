/*
 * Holds a chat user as an ORM record and converts it to an AgentBase. Identity is the target
 * string alone: equals, hashCode and compareTo all use only target, so two records with the same
 * target are equal even with different ids or nicknames. saveOrUpdate looks rows up by the same
 * key, inserting when none exists and otherwise refreshing the stored avatar and nickname.
 */
package com.dalmevio.rentcustomer.im.db;

import com.dalmevio.rentcustomer.entity.AgentBase;
import com.dalmevio.rentcustomer.orm.SugarRecord;
import com.dalmevio.rentcustomer.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description:     用户实体数据表 </p>
 */

public class UserEntity extends SugarRecord<UserEntity> implements Serializable, Comparable<UserEntity> {

	/**
	 * Unlike the other text fields, host starts as null and is set only through setHost or update.
	 */
	private String host;
	/**
	 * Defaults to an empty string, so a freshly built instance can be compared and hashed without
	 * a null target.
	 */
	private String target="";
	private String company="";
	private String nickname="未知用户";
	private String department="未知部门";
	private String user_tel="";
	private String img="";
	private String gender="M";
	private int isblocked=1;
	private int authorized = 0;

	public UserEntity(){

	}

	public UserEntity(String target, String nickname, String company,String img,int agentId,int authorized){
		this.target=target;
		this.nickname=nickname;
		this.company=company;
		this.img=img;
		this.isblocked=agentId;
		this.authorized = authorized;
	}

	public int getAuthorized() {
		return authorized;
	}

	public void setAuthorized(int authorized) {
		this.authorized = authorized;
	}



	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getUser_tel() {
		return user_tel;
	}
	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public int getIsblocked() {
		return isblocked;
	}
	public void setIsblocked(int isblocked) {
		this.isblocked = isblocked;
	}


	@Override
	public boolean equals(Object o) {
		boolean result=false;
		if (o!=null){
			if (o==this){
				result=true;
			}else {
				if (o instanceof UserEntity) {
					String otherTarget = ((UserEntity) o).getTarget();
					// Null-safe comparison: two records whose targets are both null count as
					// equal.
					if (target == null ? otherTarget == null : target.equals(otherTarget)) {
						result=true;
					}
				}
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Matches equals: equal targets give equal hashes, and a null target hashes to 0.
		return target == null ? 0 : target.hashCode();
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	public int compareTo(UserEntity another) {
		// Orders by target lexicographically; both this target and the other one must be non-null
		// or String.compareTo throws.
		return target.compareTo(another.getTarget());
	}

	/**
	 * Copies profile fields from entity onto this object but keeps its own target, gender,
	 * user_tel, delTag and cross, then returns this for chaining; nothing is saved here.
	 */
	public UserEntity update(UserEntity entity){
		this.company = entity.getCompany();
		this.nickname = entity.getNickname();
		this.department = entity.getDepartment();
		this.img = entity.getImg();
		this.isblocked = entity.getIsblocked();
		this.authorized = entity.getAuthorized();
		this.host = entity.getHost();
		return this;
	}

	public AgentBase warpAgent(){
		AgentBase agent = new AgentBase();
		agent.setAuthorized(getAuthorized());
		// The record id is turned into text by string concatenation.
		agent.setId(getId() + "");
		agent.setUid(getTarget());
		agent.setUser_avatar(getImg());
		agent.setUser_name(getNickname());
		return agent;
	}

	@Ignore
	private int delTag = -1;

	public int getDelTag() {
		return delTag;
	}

	public void setDelTag(int delTag) {
		this.delTag = delTag;
	}


	@Ignore
	private int cross = 0;

	public int getCross() {
		return cross;
	}

	public void setCross(int cross) {
		this.cross = cross;
	}

	public void saveOrUpdate() {
		// target is passed as a bound query argument rather than spliced into the condition.
		List<UserEntity> list = UserEntity.find(UserEntity.class, "target=?", getTarget());
		// No matching row, so this object itself is inserted.
		if (list == null || list.size() == 0) {
			save();
		} else {
			// Only the first match is refreshed, and only its image and nickname; this object
			// stays unsaved in that branch.
			UserEntity entity = list.get(0);
			entity.setImg(getImg());
			entity.setNickname(getNickname());
			entity.save();
		}
	}
}

/*
 * Entry of a letter-indexed contact list, with a sort letter, a name and optional details such as
 * department, phones, avatar, status, relation and a checked flag. Sorting and equality both look
 * only at name: compareTo orders by name and equals matches on name. It is Serializable, so whole
 * entries can be written with Java serialization.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

import java.io.Serializable;

/**
 * 通讯录实体bean
 *
 */
public class SideBarEntity implements Serializable, Comparable<SideBarEntity> {

    /**
     * A fixed serialVersionUID keeps entries serialized with Java serialization readable across
     * compatible class changes. Change it only when old serialized entries must stop
     * deserializing.
     */
    private static final long serialVersionUID = 7568703210691408085L;
    private String gender;
    private String department;// 所属经纪门店或部门
    private String user_id;// 通讯录显示的人员id
    private String avatar;// 人员头像
    private String dep_tel;// 部门电话
    private String telephone;// 所属经纪电话
    private String pyname;// 名字拼音缩写

    /**
     * Set from the sortLetters argument of each non-empty constructor. Ordering never uses it,
     * because compareTo reads only name.
     */
    private String letter;    // 显示的数据
    private String name;
    private String status;// 状态
    private String ask;// 可服务
    /**
     * Integer relation code that three constructors accept; it stays 0 when the two-argument or
     * no-argument constructor is used.
     */
    private int relation;
    /**
     * Selection state, false on creation. No constructor sets it; only setChecked changes it.
     */
    private boolean checked = false;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public SideBarEntity() {
    }

    /**
     * Each constructor sets only the fields it names. Every other String field stays null until
     * its setter runs, so readers of department, telephone or user_id must allow null.
     */
    public SideBarEntity(String sortLetters, String name) {
        this.letter = sortLetters;
        this.name = name;
    }

    public SideBarEntity(String sortLetters, String name, int relation) {
        this.letter = sortLetters;
        this.name = name;
        this.relation = relation;
    }

    public SideBarEntity(String sortLetters, String name, String status, int relation) {
        this.letter = sortLetters;
        this.name = name;
        this.status = status;
        this.relation = relation;
    }

    /**
     * Fullest constructor, filling the lookup fields (status, ask, relation, department,
     * telephone, user_id). Avatar, dep_tel, pyname and gender still need their setters.
     */
    public SideBarEntity(String sortLetters, String name, String status, String ask, int relation,
                         String department, String telephone, String user_id) {
        this.letter = sortLetters;
        this.name = name;
        this.status = status;
        this.ask = ask;
        this.relation = relation;
        this.department = department;
        this.telephone = telephone;
        this.user_id = user_id;
    }

    public String getPyname() {
        return pyname;
    }

    public void setPyname(String pyname) {
        this.pyname = pyname;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDep_tel() {
        return dep_tel;
    }

    public void setDep_tel(String dep_tel) {
        this.dep_tel = dep_tel;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    /**
     * Compares names with String.compareTo, which orders by UTF-16 code unit, not by pinyin, and
     * clamps the result to -1, 0 or 1. For example, "Li" before "Wang" gives -1. Both names must
     * be non-null or a NullPointerException is thrown.
     */
    @Override
    public int compareTo(SideBarEntity another) {
        String anotherStr = another.name;
        return this.name.compareTo(anotherStr) > 0 ? 1 : this.name.compareTo(anotherStr) < 0 ? -1 : 0;
    }

    /**
     * Two entries are equal when their names are equal, whatever their user_id or other fields.
     * The cast requires o to be a SideBarEntity, and this name must be non-null for the comparison
     * to run.
     */
    @Override
    public boolean equals(Object o) {
        SideBarEntity toCompare = (SideBarEntity) o;
        return toCompare.name.equals(this.name);
    }
}

/*
 * Stores per-user house flags for showing a bonus and jumping a number, as a SugarRecord row keyed
 * by uid in ChowDBManager's lookups.
 */
package com.dalmevio.rentcustomer.im.db;

import com.dalmevio.rentcustomer.orm.SugarRecord;

import java.io.Serializable;

/**
 * 房源状态
 */
public class HouseStatusEntity extends SugarRecord<HouseStatusEntity> implements Serializable {

    public String uid;
    public boolean show_bonus;
    public boolean jump_number;

    /**
     * The no-argument constructor starts with an empty uid and both flags false.
     */
    public HouseStatusEntity() {
        uid = "";
        show_bonus = false;
        jump_number = false;
    }

    public HouseStatusEntity(String uid, boolean show_bonus, boolean jump_number) {
        this.uid = uid;
        this.show_bonus = show_bonus;
        this.jump_number = jump_number;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isShow_bonus() {
        return show_bonus;
    }

    public void setShow_bonus(boolean show_bonus) {
        this.show_bonus = show_bonus;
    }

    public boolean isJump_number() {
        return jump_number;
    }

    public void setJump_number(boolean jump_number) {
        this.jump_number = jump_number;
    }

    /**
     * Copies both flags and saves at once, whereas EALLChatEntity.update leaves the save to its
     * caller.
     */
    public void update(HouseStatusEntity entity) {
        this.setJump_number(entity.isJump_number());
        this.setShow_bonus(entity.isShow_bonus());
        this.save();
    }
}

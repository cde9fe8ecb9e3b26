/*
 * Stores one chat message as a SugarRecord row, keyed by target, me and date. Ordering and
 * equality use only the date string, and update merges the read flag and status into a stored row.
 */
package com.dalmevio.rentcustomer.im.db;

import com.dalmevio.rentcustomer.orm.SugarRecord;

import java.io.Serializable;

/**
 * 聊天信息实体,维护在聊天信息数据库
 */
public class EALLChatEntity extends SugarRecord<EALLChatEntity> implements Serializable, Comparable<EALLChatEntity> {

    String target;
    String me;
    /**
     * The date is kept as text, e.g. milliseconds from System.currentTimeMillis as in
     * ChowDBManager.addWelcomeMsg.
     */
    String date;
    String text;
    int is_read;
    int status;
    int msg_type;
    int length;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public EALLChatEntity() {
    }

    public EALLChatEntity(String target, String me, String date, String text, int is_read, int status, int msg_type, int length) {
        this.target = target;
        this.me = me;
        this.date = date;
        this.text = text;
        this.is_read = is_read;
        this.status = status;
        this.msg_type = msg_type;
        this.length = length;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getMe() {
        return me;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int compareTo(EALLChatEntity entity) {
        // String comparison is lexical, so "9" sorts after "10". Order matches time only when
        // dates have the same number of digits, e.g. two 13-digit millisecond values.
        return this.date.compareTo(entity.date);
    }

    @Override
    public boolean equals(Object o) {
        // Two messages count as equal when their dates match, whatever their other fields.
        return ((EALLChatEntity) o).date.compareTo(this.date) == 0;
    }

    /**
     * Only is_read and status are copied, and returning this lets callers chain save() as
     * ChowDBManager.UpdateMessage does.
     */
    public EALLChatEntity update(EALLChatEntity entity) {

        this.is_read = entity.getIs_read();
        this.status = entity.getStatus();

        return this;
    }
}

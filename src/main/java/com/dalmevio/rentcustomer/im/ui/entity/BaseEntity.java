/*
 * Common base for message content entities, holding three extra strings that every body built by
 * EALLMessageMaker sets from its extra, uid and hid arguments.
 */
package com.dalmevio.rentcustomer.im.ui.entity;

public class BaseEntity {
    /**
     * Defaults are empty strings, so a content whose setters are never called serializes these
     * fields as "" rather than dropping them.
     */
    private String extra = "";
    private String extra_uid="";
    private String extra_hid="";

    public String getExtra_hid() {
        return extra_hid;
    }

    public void setExtra_hid(String extra_hid) {
        this.extra_hid = extra_hid;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra_uid() {
        return extra_uid;
    }

    public void setExtra_uid(String extra_uid) {
        this.extra_uid = extra_uid;
    }
}

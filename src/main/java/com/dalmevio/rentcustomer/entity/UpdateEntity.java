/*
 * Reply of the version check: the newest version, a download url and a description.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 版本检查的返回
 */
public class UpdateEntity implements ParserEntity, Serializable {
    /**
     * The version is text, so comparing it with the installed version needs parsing outside this
     * class.
     */
    private String new_version;
    private String url;
    private String description;

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

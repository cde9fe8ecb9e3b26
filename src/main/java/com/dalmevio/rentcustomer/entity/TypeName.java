/*
 * A code paired with its display label for choice lists, plus a checked flag.
 */
package com.dalmevio.rentcustomer.entity;

import java.io.Serializable;

/**
 * 类型与显示名
 */
public class TypeName implements Serializable {
    private String type;
    private String name;
    /**
     * The constructor leaves this false. It changes only through setChecked.
     */
    private boolean checked;

    public TypeName(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Holds one list row: an integer type that the managers switch on, plus an optional payload. The
 * payload stays null when the row is built with the one-argument constructor.
 */
package com.dalmevio.rentcustomer.ui.main.entity;

/**
 * 首页ui数据
 *
 */
public class MainUIEntity<T> {

    private int type;


    private T entity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }


    public MainUIEntity(int type) {
        this.type = type;
    }

    public MainUIEntity(int type, T entity) {
        this.type = type;
        this.entity = entity;
    }
}

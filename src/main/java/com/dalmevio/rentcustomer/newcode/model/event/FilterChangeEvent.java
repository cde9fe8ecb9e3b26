/*
 * A single show flag is fixed at construction; a receiver reads isShow to choose which way to
 * switch.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

/**
 * 筛选面板显示或隐藏event
 */
public class FilterChangeEvent {
    private boolean show;

    public FilterChangeEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}

/*
 * A single show flag is fixed at construction; receivers read isShow to decide which way to
 * switch.
 */
package com.dalmevio.rentcustomer.newcode.model.event;

/**
 * 二级筛选面板显示或隐藏event
 */
public class SecondFilterChangeEvent {
    private boolean show;

    public SecondFilterChangeEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}

/*
 * One item of a horizontal picker: a title, its position and whether it is selected.
 */
package com.dalmevio.rentcustomer.entity;

/**
 * 横向选择列表的一项
 */
public class HListViewEntity {
    private String title;
    /**
     * Set in the constructor, but it can still be changed later through setIndex.
     */
    private int index;
    /**
     * Starts false. The setter is named setIsSelected while the getter is isSelected.
     */
    private boolean isSelected;

    public HListViewEntity(String title, int index) {
        this.title = title;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}

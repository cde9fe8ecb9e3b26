/*
 * Holds the state of a pair of input fields: one focus flag and one text per field. Texts start as
 * empty strings and flags as false, so a new instance reads as two empty, unfocused inputs.
 */
package com.dalmevio.rentcustomer.entity;

/**
 * 双输入框实体类
 */
public class CoolEditTextEntity {
    /**
     * 第一个输入框焦点状态
     */
    private boolean firstFocus = false;
    /**
     * 第二个输入框焦点状态
     */
    private boolean secondFocus = false;
    /**
     * 第一个输入框文本
     */
    private String firstInputText = "";
    /**
     * 第二个输入框文本
     */
    private String secondInputText = "";

    public boolean isFirstFocus() {
        return firstFocus;
    }

    public void setFirstFocus(boolean firstFocus) {
        this.firstFocus = firstFocus;
    }

    public boolean isSecondFocus() {
        return secondFocus;
    }

    public void setSecondFocus(boolean secondFocus) {
        this.secondFocus = secondFocus;
    }

    public String getFirstInputText() {
        return firstInputText;
    }

    /**
     * Accepts null, which replaces the empty-string default, so getFirstInputText can then return
     * null; the second setter behaves the same way.
     */
    public void setFirstInputText(String firstInputText) {
        this.firstInputText = firstInputText;
    }

    public String getSecondInputText() {
        return secondInputText;
    }

    public void setSecondInputText(String secondInputText) {
        this.secondInputText = secondInputText;
    }

    @Override
    public String toString() {
        // Texts are wrapped in single quotes so that an empty input shows as ''.
        return "CoolEditTextEntity{" +
                "firstFocus=" + firstFocus +
                ", secondFocus=" + secondFocus +
                ", firstInputText='" + firstInputText + '\'' +
                ", secondInputText='" + secondInputText + '\'' +
                '}';
    }
}

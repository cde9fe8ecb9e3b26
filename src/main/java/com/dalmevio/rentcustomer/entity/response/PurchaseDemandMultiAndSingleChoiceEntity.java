/*
 * Holds one choice option from a purchase-demand response: its value text, two selection flags,
 * and an optional list of child options of the same type, so options can nest as a tree.
 */
package com.dalmevio.rentcustomer.entity.response;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseDemandMultiAndSingleChoiceEntity implements ParserEntity, Serializable {

    private String value;

    /**
     * Null until set; getList returns this same list object, without a copy.
     */
    private ArrayList<PurchaseDemandMultiAndSingleChoiceEntity> list;

    private boolean isSelected;

    private boolean isShowSelectd;

    public ArrayList<PurchaseDemandMultiAndSingleChoiceEntity> getList() {
        return list;
    }

    public void setList(ArrayList<PurchaseDemandMultiAndSingleChoiceEntity> list) {
        this.list = list;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isShowSelectd() {
        return isShowSelectd;
    }

    public void setShowSelectd(boolean showSelectd) {
        isShowSelectd = showSelectd;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

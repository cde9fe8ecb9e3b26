/*
 * Filter group that holds SelectionsEntity options; unlike Condition, it returns them exactly as
 * stored, with no rekeying or removal.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ConditionEntity implements ParserEntity, Serializable {
    private String query;
    private ArrayList<SelectionsEntity> selections;
    private int support_custom;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getSupport_custom() {
        return support_custom;
    }

    public void setSupport_custom(int support_custom) {
        this.support_custom = support_custom;
    }

    /**
     * Returns the stored list directly, so changes made by the caller change this entity's list.
     */
    public ArrayList<SelectionsEntity> getSelections() {
        return selections;
    }

    public void setSelections(ArrayList<SelectionsEntity> selections) {
        this.selections = selections;
    }
}

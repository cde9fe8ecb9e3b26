/*
 * One filter group: a query name, its list of selectable options and two int flags. Reading the
 * options also edits them in place.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class Condition implements ParserEntity, Serializable {
    private String query;
    private ArrayList<SelectionEntity> selections;
    /**
     * Neither flag is read inside this class; getSelections does not look at support_custom.
     */
    private int support_custom;
    private
    int support_multi;//是否多选 0:不多选 1：多选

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

    public ArrayList<SelectionEntity> getSelections() {
        // Every remaining option gets its key set to query, and options whose title contains 自定义
        // are removed from the stored list itself. The removal therefore lasts. For example,
        // titles ["A", "自定义B"] with query "room" leave one option keyed "room". selections and
        // each title must be non-null, or this loop throws NullPointerException.
        Iterator<SelectionEntity> iterator = selections.iterator();
        while (iterator.hasNext()) {
            SelectionEntity entity = iterator.next();
            entity.setKey(query);
            if (entity.getTitle().contains("自定义")) {
                entity.setKey("自定义");
                iterator.remove();
            }
        }
        return selections;
    }

    public void setSelections(ArrayList<SelectionEntity> selections) {
        this.selections = selections;
    }

    public int getSupport_multi() {
        return support_multi;
    }

    public void setSupport_multi(int support_multi) {
        this.support_multi = support_multi;
    }
}

/*
 * Holds a title with a price split into a number string and a unit string, all three set through
 * the constructor and changeable later through setters.
 */
package com.dalmevio.rentcustomer.entity.detailhouse;

import com.dalmevio.rentcustomer.entity.ParserEntity;

import java.io.Serializable;

public class TitleEntity implements ParserEntity, Serializable {
    private String titleName;//标题
    private String priceNumber;//价格数字
    private String priceUnit;//价格单位

    /**
     * The only constructor, so every instance starts with all three values. They are stored as
     * given; nothing parses priceNumber or combines it with priceUnit.
     */
    public TitleEntity(String tName, String priceNumber, String priceUnit) {
        this.titleName = tName;
        this.priceNumber = priceNumber;
        this.priceUnit = priceUnit;
    }

    public String getPriceNumber() {
        return priceNumber;
    }

    public void setPriceNumber(String priceNumber) {
        this.priceNumber = priceNumber;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }
}

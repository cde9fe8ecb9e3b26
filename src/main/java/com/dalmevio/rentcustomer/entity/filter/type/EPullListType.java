/*
 * Constants naming the kinds of pull-down filter list.
 */
package com.dalmevio.rentcustomer.entity.filter.type;

public enum EPullListType {
    TYPE_AREA, TYPE_MORE, TYPE_PRICE, TYPE_LIST, TYPE_TWO_LEVEL
}

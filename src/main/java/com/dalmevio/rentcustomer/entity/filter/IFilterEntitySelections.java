/*
 * One filter option that can turn itself into query selections, list its children, and report its
 * type, title and icon.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;

import java.util.List;

/**
 * 筛选条件的一项: 转换为查询参数, 子项, 类型与显示
 */
public interface IFilterEntitySelections {
    /**
     * Returns the SelectionEntity values this option adds to a query.
     */
    SelectionEntity[] warpEntity();

    /**
     * Child options for nested levels, such as the second level of a two-level list.
     */
    List<IFilterEntitySelections> getChildList();

    EFilterType getFilterType();

    boolean isCustomEntity();

    String getFilterTitle();

    void setIcon(int resId);

    int getIcon();
}

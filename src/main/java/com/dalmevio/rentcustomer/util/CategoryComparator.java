/*
 * Orders album categories; lhs and rhs must be non-null, though their names may be null.
 */
package com.dalmevio.rentcustomer.util;

import com.dalmevio.rentcustomer.entity.CategoryImageEntity;

import java.util.Comparator;

/**
 * 相册分类排序: "All" 在最前，其余按图片数从多到少，数目相同按名称
 */
public class CategoryComparator implements Comparator<CategoryImageEntity> {

    @Override
    public int compare(CategoryImageEntity lhs, CategoryImageEntity rhs) {
        boolean lhsAll = "All".equals(lhs.getName());
        boolean rhsAll = "All".equals(rhs.getName());
        // If exactly one side is All, it goes first; two All entries fall through to the count and
        // name checks.
        if (lhsAll != rhsAll) {
            return lhsAll ? -1 : 1;
        }
        if (lhs.getImageCount() != rhs.getImageCount()) {
            return lhs.getImageCount() > rhs.getImageCount() ? -1 : 1;
        }
        // A null name compares as an empty string, so it sorts ahead of named entries that have
        // the same count.
        String lhsName = lhs.getName() == null ? "" : lhs.getName();
        String rhsName = rhs.getName() == null ? "" : rhs.getName();
        return lhsName.compareTo(rhsName);
    }
}

/*
 * Read-only suggestion entry that pairs a display name with a community id, both strings.
 */
package com.dalmevio.rentcustomer.newcode.model;

import com.dalmevio.rentcustomer.newcode.base.BaseEntity;

/**
 * 小区搜索联想结果
 */
public class SearchCommunityEntity extends BaseEntity {
    private String name;
    private String community_id;

    public String getName() {
        return name;
    }

    public String getCommunity_id() {
        return community_id;
    }
}

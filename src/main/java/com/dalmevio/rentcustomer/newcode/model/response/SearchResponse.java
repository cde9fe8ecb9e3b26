/*
 * Wraps the community autocomplete result as a list of SearchCommunityEntity under data. The list
 * is null until set.
 */
package com.dalmevio.rentcustomer.newcode.model.response;

import com.dalmevio.rentcustomer.newcode.model.SearchCommunityEntity;

import java.util.List;

public class SearchResponse {
    private List<SearchCommunityEntity> data;

    public List<SearchCommunityEntity> getData() {
        return data;
    }

    public void setData(List<SearchCommunityEntity> data) {
        this.data = data;
    }


}

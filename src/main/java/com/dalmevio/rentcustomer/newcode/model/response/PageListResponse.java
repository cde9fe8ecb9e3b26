/*
 * Wraps a list of items of type T, read through getData.
 */
package com.dalmevio.rentcustomer.newcode.model.response;

import java.util.List;

public class PageListResponse<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}

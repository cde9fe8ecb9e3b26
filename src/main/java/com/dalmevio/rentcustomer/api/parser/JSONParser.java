/*
 * Contract for turning a response body into one T, a new list of T, or items added to a supplied
 * collection, with failures surfaced as DalmevioJSONException or DalmevioServiceException.
 */
package com.dalmevio.rentcustomer.api.parser;

import com.dalmevio.rentcustomer.exception.DalmevioJSONException;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

public interface JSONParser<T> {
    public T parser(String responseBody) throws DalmevioJSONException, DalmevioServiceException;

    public T parser(JSONObject jsonObject) throws DalmevioJSONException, DalmevioServiceException,
            DalmevioJSONException, DalmevioServiceException;

    public ArrayList<T> parserList(String responseBody) throws DalmevioJSONException, DalmevioServiceException;

    /**
     * Fills a collection the caller owns instead of returning a new list.
     */
    void parserList(String responseBody,Collection<T> collection) throws DalmevioJSONException, DalmevioServiceException;
}

/*
 * Returns the titled field of data, or each array element, as raw text with no conversion.
 */
package com.dalmevio.rentcustomer.api.parser;

import com.dalmevio.rentcustomer.exception.DalmevioJSONException;

import org.json.JSONException;

/**
 * 按title取出对应字段，直接返回其字符串
 */
public class TitleStringParser extends AbstractJSONParser<String>{
    private String title;

    @Override
    protected String parseItem(String json) throws JSONException, DalmevioJSONException {
        return parseText(json);
    }

    public TitleStringParser(String title) {
        super();
        this.title = title;
    }

    protected String parseText(String json) throws JSONException, DalmevioJSONException {
        // Identity conversion, so a missing titled field comes back as "".
        return json;
    }

    @Override
    protected String getTitle() {
        return title;
    }
}

/*
 * Wrapper around a JSON text; toString returns it unchanged, and that is what ACache.put writes.
 */
package com.dalmevio.rentcustomer.newcode.component;

/**
 * 存入ACache的JSON字符串
 */
public class JsonString {
    private final String mJson;

    public JsonString(String json) {
        mJson = json;
    }

    @Override
    public String toString() {
        return mJson;
    }
}

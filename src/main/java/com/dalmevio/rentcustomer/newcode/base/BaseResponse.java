/*
 * Generic response envelope filled by deserialisation. Only desc has a setter, so code and data
 * are read-only once parsed.
 */
package com.dalmevio.rentcustomer.newcode.base;

/**
 * 接口返回的统一外层：{"code":0,"desc":"...","data":...}，code为0表示成功，-405表示登录过期
 */
public class BaseResponse<T> {
    private int code;
    private String desc;
    private T data;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }
}

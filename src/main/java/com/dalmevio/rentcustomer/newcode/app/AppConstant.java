/*
 * Shared key names for stored values, cache subfolder paths and one web address used across the
 * app.
 */
package com.dalmevio.rentcustomer.newcode.app;

/**
 * 记录一些app中用到的变量
 */
public interface AppConstant {

    String SP_KEY_TOKEN = "token";
    String SP_KEY_USER = "user";
    String SP_KEY_CITY_LOCATION = "location_city";
    String SP_KEY_CITY_CURRENT = "current_city";
    String AC_KEY_CITY_LIST = "city_list";
    String CACHE_PATH_NETWORK = "/apicache";
    String CACHE_PATH_ACACHE = "/acache";

    String JOIN_URL = "http://bj.m.rental.example/owner";
}

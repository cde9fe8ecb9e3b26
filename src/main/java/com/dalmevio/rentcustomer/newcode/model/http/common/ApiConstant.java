/*
 * Holds network constants: the API base URL, read from the rent.api.base_url system property with
 * a fallback, plus an OkHttp timeout and a cache size of 52,428,800 bytes (50 MiB).
 */
package com.dalmevio.rentcustomer.newcode.model.http.common;

public interface ApiConstant {
    /*** 请求的地址 */
    String BASE_URL = System.getProperty("rent.api.base_url", "http://api.rent.example/");

    /*** OK HTTP */
    /*** 超时时间 */
    long DEFAULT_TIMEOUT = 6000;
    /*** 缓存大小 */
    long CACHE_MAX_SIZE = 1024 * 1024 * 50;
}

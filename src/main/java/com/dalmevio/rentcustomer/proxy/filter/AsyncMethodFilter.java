package com.dalmevio.rentcustomer.proxy.filter;

import java.lang.reflect.Method;

/**
 * Sends every method to the first interceptor, which itself tells AsyncMethod calls from plain
 * ones.
 */
public class AsyncMethodFilter implements InterceptorFilter {

    @Override
    public int accept(Method method) {
        return 0;
    }
}

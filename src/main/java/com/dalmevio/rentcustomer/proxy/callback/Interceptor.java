package com.dalmevio.rentcustomer.proxy.callback;

import java.lang.reflect.Method;

/**
 * Receives a call made on a control proxy, picked by the filter's index.
 */
public interface Interceptor {

    Object intercept(Object obj, Method method, Object[] args) throws Throwable;
}

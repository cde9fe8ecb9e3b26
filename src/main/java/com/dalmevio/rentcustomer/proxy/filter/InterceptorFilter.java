package com.dalmevio.rentcustomer.proxy.filter;

import java.lang.reflect.Method;

/**
 * Picks the index of the interceptor that handles a method.
 */
public interface InterceptorFilter {

    int accept(Method method);
}

package com.dalmevio.rentcustomer.proxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a control method that AsyncMethodAtomInterceptor runs on its thread pool. It is read at
 * run time from the Method the proxy hands over.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AsyncMethod {

    /**
     * atom: a call is dropped while the same method name is still running.
     */
    ArgType methodType() default ArgType.normal;

    boolean withDialog() default false;

    boolean withCancelableDialog() default false;

    enum ArgType {
        atom, normal
    }
}

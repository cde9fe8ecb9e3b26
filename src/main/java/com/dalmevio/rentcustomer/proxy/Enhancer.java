/*
 * Wraps dexmaker's ProxyBuilder to generate a subclass of type whose calls all reach invoke. There
 * the filter picks an index into the callbacks array, and that interceptor handles the call.
 * addCallBacks and addFilter should be called before create, since invoke reads both fields on
 * every call.
 */
package com.dalmevio.rentcustomer.proxy;

import android.util.Log;

import com.dalmevio.rentcustomer.proxy.callback.Interceptor;
import com.dalmevio.rentcustomer.proxy.filter.InterceptorFilter;
import com.google.dexmaker.stock.ProxyBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class Enhancer<T> implements InvocationHandler {

    private Class<T> type;

    private Class<?>[] argTypes;

    private Object[] argValues;

    private Interceptor[] callbacks;

    private InterceptorFilter filter;

    // dex 文件保存目录
    private File cacheDir;

    Enhancer(File cacheDir, Class<T> type) {
        this.type = type;
        this.cacheDir = cacheDir;
    }

    Enhancer(File cacheDir, Class<T> type, Class<?>[] argTypes,
             Object[] argValues) {
        this.type = type;
        this.argTypes = argTypes;
        this.argValues = argValues;
        this.cacheDir = cacheDir;
    }

    /**
     * Without a filter every call returns null, and an index at or beyond the callback count also
     * yields null. hashCode and toString always run the superclass code. Example: a filter answer
     * of 0 with one callback sends the call to that callback's intercept.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        if (filter != null) {
            int index = filter.accept(method);
            return index < callbacks.length ? "hashCode".equals(method
                    .getName())
                    || "toString".equals(method.getName()) ? ProxyBuilder
                    .callSuper(proxy, method, args) : callbacks[index]
                    .intercept(proxy, method, args) : null;
        }
        return null;
    }

    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void addCallBacks(Interceptor[] callbacks) {
        this.callbacks = callbacks;
    }

    public void addFilter(InterceptorFilter filter) {
        this.filter = filter;
    }

    public T create() {
        ProxyBuilder<T> handler = ProxyBuilder.forClass(type);
        // Constructor arguments are used only when both arrays are set and have equal length;
        // otherwise the no-argument constructor is used.
        if (argTypes != null && argValues != null
                && argValues.length == argTypes.length) {
            handler.constructorArgTypes(argTypes).constructorArgValues(
                    argValues);
        }
        handler.handler(this);
        handler.dexCache(cacheDir);
        T instance = null;
        try {
            // An IOException from class generation is logged, and create then returns null.
            instance = handler.build();
        } catch (IOException e) {
            Log.i("app", "error" + e.getClass());
            e.printStackTrace();
        }
        return instance;
    }

}

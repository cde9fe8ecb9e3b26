/*
 * Sets up a per-version directory for generated proxy classes and builds proxied instances of a
 * class, routing their calls through an AsyncMethodAtomInterceptor chosen by an AsyncMethodFilter.
 * init must run before getControlInstance, because cacheDir stays null until then and is handed
 * straight to each Enhancer.
 */
package com.dalmevio.rentcustomer.proxy;

import android.content.Context;

import com.dalmevio.rentcustomer.proxy.callback.AsyncMethodAtomInterceptor;
import com.dalmevio.rentcustomer.proxy.callback.Interceptor;
import com.dalmevio.rentcustomer.proxy.filter.AsyncMethodFilter;

import java.io.File;

public class ControlFactory {

    private static File cacheDir;

    public static void init(Context context) {
        // If the package lookup fails the code is 0, the loop is skipped and directory "0" is
        // used. Example: code 5 clears directories "1" to "4" and keeps "5".
        int versionCode = getVersionCode(context);
        // remove dex caches left by older versions
        for (int i = 1; i < versionCode; i++) {
            deleteDir(context.getDir(i + "", Context.MODE_PRIVATE));
        }
        cacheDir = context.getDir(versionCode + "", Context.MODE_PRIVATE);
    }

    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Deletes only the directory's direct children and then the directory itself; the result is
     * false in every case.
     */
    private static boolean deleteDir(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            File[] children = dir.listFiles();
            for (File child : children) {
                child.delete();
            }
            dir.delete();
        }
        return false;
    }


    public static <T> T getControlInstance(Class<T> clazz, MessageProxy proxy) {
        Enhancer<T> enhancer;
        // With a proxy, the generated subclass is built through a constructor whose single
        // argument type is the proxy's runtime class, with the proxy passed as the value.
        if (proxy != null) {
            enhancer = new Enhancer<T>(cacheDir, clazz, new Class<?>[]{proxy
                    .getClass()}, new Object[]{proxy});
        } else {
            enhancer = new Enhancer<T>(cacheDir, clazz);
        }
        enhancer.addCallBacks(new Interceptor[]{new AsyncMethodAtomInterceptor(
                proxy)});
        enhancer.addFilter(new AsyncMethodFilter());
        return enhancer.create();
    }

    public static <T> T getControlInstance(Class<T> clazz) {
        return getControlInstance(clazz, null);

    }
}

/*
 * OkHttp interceptor that logs each outgoing request's URL without its query string, followed by
 * its header names, then passes the request on unchanged.
 */
package com.dalmevio.rentcustomer.newcode.model.http.interceptor;

import com.dalmevio.rentcustomer.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogIntercept implements Interceptor {
    private static final String TAG = "REQUEST_URL---->";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder url = new StringBuilder();
        url.append(request.url().newBuilder().query(null).build().toString());
        for (String s : request.headers().names()) {
            url.append("&").append(s);
        }
        LogUtils.i(TAG, url.toString());
        return chain.proceed(request);
    }
}

/*
 * A single Retrofit instance is built on first use and hands out service proxies. Its OkHttp
 * client appends the stored login token to each request URL, then passes the request to
 * LogIntercept. Replies go through Gson and come back as RxJava observables, so createService can
 * be called any number of times once getInstance has run.
 */
package com.dalmevio.rentcustomer.newcode.model.http;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.newcode.model.http.common.ApiConstant;
import com.dalmevio.rentcustomer.newcode.model.http.interceptor.LogIntercept;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;

import de.devland.esperandro.Esperandro;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description ：创建Retrofit服务。ApiRequest.init()在EallApplication.instance赋值之前调用，
 * 所以这里只在发请求时才取应用
 */
public class ApiRequestHelper {
    private static ApiRequestHelper sInstance;

    private final Retrofit mRetrofit;

    private ApiRequestHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(ApiConstant.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(ApiConstant.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The login token goes with every request as c_t, as on the UrlManager
                        // requests; logged out it is left off.
                        String token = Esperandro.getPreferences(AccountSharePreference.class, EallApplication.getInstance()).token();
                        Request request = chain.request();
                        if (token != null && !token.isEmpty()) {
                            // OkHttp requests are immutable, so the request is rebuilt. For
                            // example, a URL ending "?page=1" with token "abc" becomes
                            // "?page=1&c_t=abc".
                            request = request.newBuilder().url(request.url().newBuilder().addQueryParameter("c_t", token).build()).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new LogIntercept())
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized ApiRequestHelper getInstance() {
        // Because the method is synchronized, two threads calling it first at once still build
        // only one client.
        if (sInstance == null) {
            sInstance = new ApiRequestHelper();
        }
        return sInstance;
    }

    public <S> S createService(Class<S> serviceClass) {
        return mRetrofit.create(serviceClass);
    }
}

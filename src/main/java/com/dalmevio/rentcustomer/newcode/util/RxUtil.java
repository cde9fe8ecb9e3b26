/*
 * Supplies a Transformer to be used with compose on Retrofit response observables.
 */
package com.dalmevio.rentcustomer.newcode.util;

import com.dalmevio.rentcustomer.newcode.base.BaseResponse;

import retrofit2.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求在io线程执行，结果回到主线程；返回码（含-405登录过期）由CallBack处理
 */
public class RxUtil {

    public static <T> Observable.Transformer<Response<BaseResponse<T>>, Response<BaseResponse<T>>> applySchedulers() {
        return new Observable.Transformer<Response<BaseResponse<T>>, Response<BaseResponse<T>>>() {
            @Override
            public Observable<Response<BaseResponse<T>>> call(Observable<Response<BaseResponse<T>>> observable) {
                // subscribeOn moves the request to the io pool, and observeOn delivers results on
                // the main thread, so subscribers may touch views.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

/*
 * Base RxJava subscriber for the Retrofit Observables declared in the service interfaces. onNext
 * checks the HTTP status, then the code inside BaseResponse, and routes either to onSuccess with
 * the payload or to an error hook. Subclasses supply onSuccess and onError(BaseResponse).
 * onError(Throwable) and onHttpError are hooks that ApiCallBack overrides to build a BaseResponse.
 */
package com.dalmevio.rentcustomer.newcode.model.http.callback;

import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.event.LoginOutDateEvent;
import com.dalmevio.rentcustomer.util.LogUtils;

import retrofit2.Response;

import rx.Subscriber;

public abstract class CallBack<T> extends Subscriber<Response<BaseResponse<T>>> {
    protected static final String TAG = "CALLBACK--->";

    public abstract void onSuccess(T data);

    public abstract void onError(BaseResponse baseResponse);

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    protected void onHttpError(int code) {

    }

    @Override
    public void onNext(Response<BaseResponse<T>> t) {
        // Only HTTP 200 counts as transport success; other 2xx codes such as 204 go to
        // onHttpError.
        int httpCode = t.code();
        if (httpCode == 200) {
            LogUtils.i(TAG, "HTTP SUCCESS");
            BaseResponse<T> response = t.body();
            int requestCode = response.getCode();
            // Within a 200 reply, code 0 means success and -405 means the token has expired. Any
            // other code, for example 1, is logged with the URL and handed to onError.
            if (requestCode == 0) {
                LogUtils.i(TAG, "REQUEST SUCCESS");
                onSuccess(response.getData());
            } else if (requestCode == -405) {
                LogUtils.i(TAG, "TOKEN 失效");
                // Posting LoginOutDateEvent on the RxBus lets any listener react to the expired
                // session, apart from this subscriber.
                RxBus.getDefault().post(new LoginOutDateEvent());
                // The caller still hears of it, so its loading dialog closes.
                onError(response);
            } else {
                // Passing null to query strips the query parameters, so values such as phone or
                // city_id stay out of the log.
                LogUtils.e(TAG, String.format("REQUEST ERROR : %s", t.raw().request().url().newBuilder().query(null).build()));
                onError(response);
            }

        } else {
            LogUtils.e(TAG, String.format("HTTP ERROR : %s", t.raw().request().url().newBuilder().query(null).build()));
            onHttpError(httpCode);
        }
    }
}

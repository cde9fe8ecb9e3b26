/*
 * Funnels failures into the single onError(BaseResponse) path. Thrown exceptions and non-200 HTTP
 * statuses become a BaseResponse whose description names the failure, so subclasses implement only
 * onSuccess and onError(BaseResponse).
 */
package com.dalmevio.rentcustomer.newcode.model.http.callback;

import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class ApiCallBack<T> extends CallBack<T> {
    @Override
    public abstract void onSuccess(T data);

    @Override
    public abstract void onError(BaseResponse baseResponse);

    @Override
    public void onError(Throwable e) {
        BaseResponse baseResponse = new BaseResponse();
        // Timeouts and refused connections get their own messages; any other throwable falls to
        // the generic failure message.
        if (e instanceof SocketTimeoutException) {
            LogUtils.e(TAG, "请求超时");
            baseResponse.setDesc("请求超时");
        } else if (e instanceof ConnectException) {
            LogUtils.e(TAG, "连接异常");
            baseResponse.setDesc("连接异常");
        } else {
            LogUtils.e(TAG, String.format("抛出异常 : %s", e.toString()));

            baseResponse.setDesc("请求失败");
        }
        e.printStackTrace();
        onError(baseResponse);
    }


    @Override
    protected void onHttpError(int code) {
        BaseResponse baseResponse = new BaseResponse();
        // A 404 gets the resource-not-found text and a 503 the server-error text. A non-200 code
        // below 400, such as 302, reaches onError with no description set.
        if (code >= 400 && code < 500) {
            baseResponse.setDesc("未找到资源");
        } else if (code >= 500) {
            baseResponse.setDesc("服务器错误");
        }
        onError(baseResponse);
    }
}

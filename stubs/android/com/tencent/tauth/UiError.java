// Stand-in for the Tencent QQ SDK's UiError; errorDetail is the error message.
package com.tencent.tauth;

public class UiError {
    public final String errorDetail;

    public UiError(String message) {
        errorDetail = message;
    }
}

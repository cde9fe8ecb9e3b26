// Stand-in for the Tencent QQ SDK's UiError; b is the error message.
package com.tencent.tauth;

public class UiError {
    public final String b;

    public UiError(String message) {
        b = message;
    }
}

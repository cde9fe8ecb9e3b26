/*
 * Shows short toasts through the application context, so the caller needs no Activity; calls must
 * come from the main thread.
 */
package com.dalmevio.rentcustomer.newcode.util;

import android.widget.Toast;

import com.dalmevio.rentcustomer.EallApplication;

public class ToastUtil {

    public static void shortShow(String msg) {
        Toast.makeText(EallApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}

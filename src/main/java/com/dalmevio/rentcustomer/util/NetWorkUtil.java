/*
 * Reports network connectivity through the ConnectivityManager taken from the EallApplication
 * singleton's application context, so no caller Context is needed. isNetConnected is static and
 * checks every network the manager lists. The Wi-Fi and mobile checks are instance methods that
 * look only at the active network's type. Each method returns false when the manager or the
 * network info is null.
 */
package com.dalmevio.rentcustomer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalmevio.rentcustomer.EallApplication;

/**
 * 网络状态判断
 */
public class NetWorkUtil {

    public static boolean isNetConnected(){
        boolean netState = false;
        ConnectivityManager connectivity = (ConnectivityManager)
                EallApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                // The loop stops at the first network that reports connected. An empty array
                // leaves the result false.
                for (int i = 0; i < info.length; i++) {
                    if (info[i].isConnected()) {
                        netState = true;
                        break;
                    }
                }
            }
        }
        return netState;
    }

    public boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                EallApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;
        if (null != connectivityManager) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != networkInfo) {
                // The result is true when the active network's type is Wi-Fi; isConnected is not
                // consulted here.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
            }
        }
        return false;
    }
    public boolean is3gConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                EallApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo;
        if (null != connectivityManager) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != networkInfo) {
                // TYPE_MOBILE matches any cellular data connection, whatever its generation.
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
        }
        return false;
    }
}

package com.dalmevio.rentcustomer.util;

import android.util.Log;

public class LogUtils {

    /**
     * Off by default; every call below logs nothing until this is set to true.
     */
    public static boolean debugEnabled = false;

	public static void d(String tag,String msg){
        if (debugEnabled) {
            Log.d(tag, msg);
        }
	}
	public static void i(String tag,String msg){
        if (debugEnabled) {
            Log.i(tag, msg);
        }
	}
	public static void e(String tag,String msg){
        if (debugEnabled) {
            Log.e(tag, msg);
        }
	}
}

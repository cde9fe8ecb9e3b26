// Stand-in for the Baidu map SDK's initializer: the local map, location and search stand-ins need no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}

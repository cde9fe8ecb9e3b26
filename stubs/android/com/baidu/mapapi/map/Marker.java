// Stand-in for the Baidu map SDK's Marker: a marker placed on a BaiduMap.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    private final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public Bundle getExtraInfo() {
        return options.extraInfo;
    }

    BitmapDescriptor getIcon() {
        return options.icon;
    }
}

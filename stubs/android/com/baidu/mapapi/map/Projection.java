// Stand-in for the Baidu map SDK's Projection: converts between screen pixels and LatLng (Web Mercator).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;
    private final double worldSize;

    Projection(MapStatus status, int width, int height, float density) {
        this.status = status;
        this.width = width;
        this.height = height;
        // The whole world is 256 * 2^zoom density-independent pixels wide.
        this.worldSize = 256 * Math.pow(2, status.zoom) * density;
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = (mercatorX(latLng.longitude) - mercatorX(status.target.longitude)) * worldSize + width / 2.0;
        double y = (mercatorY(latLng.latitude) - mercatorY(status.target.latitude)) * worldSize + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double mx = mercatorX(status.target.longitude) + (point.x - width / 2.0) / worldSize;
        double my = mercatorY(status.target.latitude) + (point.y - height / 2.0) / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, mx * 360 - 180);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}

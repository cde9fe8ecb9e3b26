// Stand-in for the Baidu location SDK's BDLocation: one location fix.
package com.baidu.location;

public class BDLocation {
    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;

    BDLocation(int locType, double latitude, double longitude, float radius, String city) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
    }

    /**
     * 161 for a fix (as from the network), 62 when none could be had.
     */
    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }
}

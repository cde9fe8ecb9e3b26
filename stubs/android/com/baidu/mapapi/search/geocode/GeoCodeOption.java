// Stand-in for the Baidu search SDK's GeoCodeOption: a city and an address to locate.
package com.baidu.mapapi.search.geocode;

public final class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}

// Stand-in for the Baidu search SDK's GeoCoder: locates addresses and describes points from the places in places.txt.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    /** Places listed around a point lie within this many metres. */
    private static final double AROUND = 2000;
    /** A point farther than this from every place is not described. */
    private static final double KNOWN_AREA = 50000;
    private static final int MAX_AROUND = 10;
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /**
     * The address's parts are tried from the last (most precise) to the first; a part names a
     * place when it equals the place's name, or else when one contains the other (the shortest
     * such name wins). An empty address locates the city itself.
     */
    public void geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        String address = option.address == null ? "" : option.address.trim();
        String[] parts = address.length() == 0 ? new String[]{option.city == null ? "" : option.city} : address.split("\\s+");
        PlaceData.Place found = null;
        for (int i = parts.length - 1; i >= 0 && found == null; i--) {
            found = findPlace(option.city, parts[i]);
        }
        if (found == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.location = found.info.location;
            result.address = found.info.address;
        }
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<PlaceData.Place> places = new ArrayList<PlaceData.Place>(PlaceData.all());
        PlaceData.sortByDistance(places, option.location);
        if (option.location == null || places.isEmpty()
                || DistanceUtil.getDistance(option.location, places.get(0).info.location) > KNOWN_AREA) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.city = places.get(0).city;
            result.addressDetail.district = places.get(0).district;
            result.poiList = new ArrayList<PoiInfo>();
            for (PlaceData.Place place : places) {
                if (result.poiList.size() < MAX_AROUND && !PlaceData.isArea(place)
                        && DistanceUtil.getDistance(option.location, place.info.location) <= AROUND) {
                    result.poiList.add(place.toPoiInfo());
                }
            }
        }
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    private static PlaceData.Place findPlace(String city, String part) {
        PlaceData.Place best = null;
        for (PlaceData.Place place : PlaceData.all()) {
            if (part.length() == 0 || !PlaceData.inCity(place, city)) {
                continue;
            }
            String name = place.info.name;
            if (name.equals(part)) {
                return place;
            }
            if ((name.contains(part) || part.contains(name))
                    && (best == null || name.length() < best.info.name.length())) {
                best = place;
            }
        }
        return best;
    }
}

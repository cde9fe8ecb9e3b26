// Part of the Baidu search SDK stand-in: the places the geocoder and POI search answer from (places.txt beside the stubs).
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceData {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static List<Place> places;

    /**
     * One line of places.txt: city|district|category|name|address|latitude|longitude.
     */
    public static final class Place {
        public final String city;
        public final String district;
        public final String category;
        public final PoiInfo info;

        Place(String[] fields) {
            city = fields[0];
            district = fields[1];
            category = fields[2];
            info = new PoiInfo();
            info.name = fields[3];
            info.address = fields[4];
            info.location = new LatLng(Double.parseDouble(fields[5]), Double.parseDouble(fields[6]));
        }

        /**
         * A copy, so callers may change the fields they are handed.
         */
        public PoiInfo toPoiInfo() {
            PoiInfo copy = new PoiInfo();
            copy.name = info.name;
            copy.address = info.address;
            copy.location = info.location;
            return copy;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> loaded = new ArrayList<Place>();
            InputStream in = PlaceData.class.getResourceAsStream("/com/baidu/mapapi/search/places.txt");
            if (in != null) {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.trim().length() > 0 && !line.startsWith("#")) {
                            loaded.add(new Place(line.split("\\|")));
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    throw new IllegalStateException("places.txt cannot be read", e);
                }
            }
            places = Collections.unmodifiableList(loaded);
        }
        return places;
    }

    /**
     * "北京" and "北京市" name the same city; an empty name matches every city.
     */
    public static boolean inCity(Place place, String city) {
        return city == null || city.trim().length() == 0 || cityName(place.city).equals(cityName(city.trim()));
    }

    /**
     * The keyword is found in the place's name or category.
     */
    public static boolean matches(Place place, String keyword) {
        return keyword == null || place.info.name.contains(keyword) || place.category.contains(keyword);
    }

    /**
     * Cities, districts and business areas are there to be geocoded, not listed as places.
     */
    public static boolean isArea(Place place) {
        return place.category.equals("城市") || place.category.equals("区县") || place.category.equals("商圈");
    }

    public static void sortByDistance(List<Place> list, final LatLng from) {
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(from, a.info.location),
                        DistanceUtil.getDistance(from, b.info.location));
            }
        });
    }

    /**
     * Search answers come back on the main thread, after the call that asked for them.
     */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    private static String cityName(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}

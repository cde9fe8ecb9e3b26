// Stand-in for the Baidu search SDK's PoiSearch: finds places of places.txt by keyword, in a city or near a point.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK, which queries Baidu's online search, nothing here touches the network. Every
 * answer arrives later through PlaceData.post, and a listener cleared by destroy before then gets
 * nothing.
 */
public class PoiSearch {
    private static final int CITY_PAGE_SIZE = 10;
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Places of the city whose name or category contains the keyword, in the file's order.
     */
    public void searchInCity(PoiCitySearchOption option) {
        List<PlaceData.Place> found = new ArrayList<PlaceData.Place>();
        for (PlaceData.Place place : PlaceData.all()) {
            if (!PlaceData.isArea(place) && PlaceData.inCity(place, option.city) && PlaceData.matches(place, option.keyword)) {
                found.add(place);
            }
        }
        answer(found, option.pageNum * CITY_PAGE_SIZE, CITY_PAGE_SIZE);
    }

    /**
     * Places within the radius whose name or category contains the keyword, nearest first.
     */
    public void searchNearby(PoiNearbySearchOption option) {
        List<PlaceData.Place> found = new ArrayList<PlaceData.Place>();
        for (PlaceData.Place place : PlaceData.all()) {
            if (!PlaceData.isArea(place) && PlaceData.matches(place, option.keyword) && option.location != null
                    && DistanceUtil.getDistance(option.location, place.info.location) <= option.radius) {
                found.add(place);
            }
        }
        PlaceData.sortByDistance(found, option.location);
        answer(found, 0, option.pageCapacity);
    }

    private void answer(List<PlaceData.Place> found, int from, int count) {
        final PoiResult result = new PoiResult();
        result.allPoi = new ArrayList<PoiInfo>();
        for (int i = from; i < found.size() && i < from + count; i++) {
            result.allPoi.add(found.get(i).toPoiInfo());
        }
        if (result.allPoi.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        PlaceData.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}

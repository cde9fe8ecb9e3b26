/*
 * Follows the neighbourhood map flow against the local API server. It starts from the room
 * detail's map link, goes through the nearby map with its category buttons and markers and on to
 * the list of places by category, and ends with two lookups by community name. tap turns a
 * marker's map position into screen coordinates and sends a touch there. titles lists marker
 * titles in the map's order, so assertions can read what the map shows.
 */
package com.dalmevio.rentcustomer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.ui.MapNearbyActivity;
import com.dalmevio.rentcustomer.ui.MapNearbyListActivity;
import com.dalmevio.rentcustomer.ui.ShowMapViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NeighbourhoodTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    static void tap(MapView map, Marker marker) {
        // Uses the map's current projection, so the map must already be laid out and positioned
        // before a tap.
        Point p = map.getMap().getProjection().toScreenLocation(marker.getPosition());
        long t = SystemClock.uptimeMillis();
        // Down and up use the same point, 2 pixels above the projected position, and are 50 ms
        // apart so that together they form a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 2, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 2, 0));
    }

    static List<String> titles(BaiduMap map) {
        List<String> titles = new ArrayList<String>();
        for (Marker m : map.getMarkers()) titles.add(m.getTitle());
        return titles;
    }

    @Test
    public void detailMapOpensTheNeighbourhoodWithPlacesByCategoryAndTheirList() {
        HouseDetailActivity detail = HouseDetailTest.open("BJ1001");
        detail.findViewById(R.id.map_click).performClick();
        Intent nearby = shadowOf(detail).getNextStartedActivity();
        // The detail passes city, district, business area and community as separate extras; they
        // are collected into one list only for the comparison.
        assertEquals("[北京, 朝阳, 望京, 望京花园]", java.util.Arrays.asList(nearby.getStringExtra("city"), nearby.getStringExtra("district"),
                nearby.getStringExtra("bizArea"), nearby.getStringExtra("community")).toString());

        MapNearbyActivity a = Robolectric.buildActivity(MapNearbyActivity.class, nearby).setup().get();
        final MapView map = (MapView) a.findViewById(R.id.bmapView);
        // Waits for more than one marker before all titles are read.
        Wait.until(() -> map.getMap().getMarkers().size() > 1);
        assertEquals("[望京花园东区公交站, 阜通东大街公交站, 北京市朝阳区望京街]", titles(map.getMap()).toString());
        // Tapping the second marker opens its info view; the title text is read from inside the
        // map view.
        tap(map, map.getMap().getMarkers().get(1));
        assertEquals("阜通东大街公交站", ((TextView) map.findViewById(R.id.title)).getText().toString());

        a.findViewById(R.id.train_icon).performClick();
        // Switching to the train category adds the subway station marker once its search returns.
        Wait.until(() -> titles(map.getMap()).contains("望京站(地铁14号线)"));

        a.findViewById(R.id.goto_list).performClick();
        MapNearbyListActivity l = Robolectric.buildActivity(MapNearbyListActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        final View loading = l.findViewById(R.id.loading_rl);
        // The list is read only after its loading overlay is hidden.
        Wait.until(() -> !loading.isShown());
        List<String> shown = HouseDetailTest.texts(l.findViewById(android.R.id.content), new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("公交", "望京花园东区公交站", "290m", "地铁", "购物", "学校", "医院", "望京中医医院")));
        // In the depth-first text order, the categories must appear as 地铁, then 购物, then 学校.
        assertTrue(shown.indexOf("地铁") < shown.indexOf("购物") && shown.indexOf("购物") < shown.indexOf("学校"));
    }

    @Test
    public void anUnknownCommunityIsNotFoundAndACommunityMapShowsItsMarker() {
        Intent unknown = new Intent().putExtra("city", "北京").putExtra("community", "没有的小区");
        MapNearbyActivity a = Robolectric.buildActivity(MapNearbyActivity.class, unknown).setup().get();
        // A community name the server does not know leads to a not-found toast.
        Wait.until(() -> "抱歉，未能找到小区".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.bus_icon).performClick();
        // A category press after the failed lookup must leave the map without markers; the short
        // settle gives any late reply time to arrive.
        Wait.settle(100);
        assertTrue(((MapView) a.findViewById(R.id.bmapView)).getMap().getMarkers().isEmpty());

        Intent known = new Intent().putExtra("city", "北京").putExtra("district", "海淀").putExtra("community", "中关村小区");
        ShowMapViewActivity m = Robolectric.buildActivity(ShowMapViewActivity.class, known).setup().get();
        final BaiduMap map = ((MapView) m.findViewById(R.id.bmapView)).getMap();
        // The community map shows one marker at the served latitude of 39.982 (within 0.001) and
        // zooms to level 17.
        Wait.until(() -> map.getMarkers().size() == 1);
        assertEquals(39.982, map.getMarkers().get(0).getPosition().latitude, 0.001);
        assertEquals(17f, map.getMapStatus().zoom, 0f);
    }
}

/*
 * Drives the map house screen and its pickers against the local API server. Helpers open
 * MapHouseActivity with a "type" extra, read the BaiduMap's markers, and count the rooms in the
 * community panel. The tests change the zoom or tap markers, then wait for the markers of the next
 * level to appear. Results from MapSelectDistrictActivity and FilterSearchActivity are built in
 * separate activities and handed back to the map with receiveResult. The location fix comes from
 * the "baidu.location" system property, which is cleared in a finally block. The last test pins
 * MapUtil's zoom-to-level mapping at sample zooms.
 */
package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.entity.map.MapOverlayEntity;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.util.MapUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapHouseTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    /**
     * setup() runs create, start and resume. The tests pass 168 or 186, and
     * backAndListLeaveAsTheTypeSays shows that these two leave the screen differently.
     */
    static MapHouseActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapHouseActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MapHouseActivity.class, intent).setup().get();
    }

    static BaiduMap map(MapHouseActivity activity) {
        return ((MapView) activity.findViewById(R.id.bmapView)).getMap();
    }

    /** Titles of the room markers (the location marker carries no overlay). */
    static List<String> titles(BaiduMap map) {
        // Only markers carrying extra info are kept. The order follows getMarkers(), so comparing
        // with a one-element list means exactly one room marker is on the map.
        List<String> titles = new ArrayList<String>();
        for (Marker marker : map.getMarkers()) {
            if (marker.getExtraInfo() != null) {
                titles.add(marker.getTitle());
            }
        }
        return titles;
    }

    /**
     * Skips markers without extra info, as titles() does. The error lists the current titles so a
     * failure shows what the map held instead.
     */
    static Marker marker(BaiduMap map, String title) {
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle()) && marker.getExtraInfo() != null) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title + " in " + titles(map));
    }

    /**
     * The overlay entity is stored in the marker's extra bundle under the key "extra".
     */
    static MapOverlayEntity overlay(Marker marker) {
        return (MapOverlayEntity) marker.getExtraInfo().getSerializable("extra");
    }

    /**
     * Returns -1 rather than throwing while the list or its adapter is not there yet. This lets a
     * waiting condition such as rooms(activity) == 2 simply stay false until the panel loads.
     */
    static int rooms(MapHouseActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.fl_container).findViewById(R.id.pull_refresh_list);
        // Header and footer rows are not rooms. For example, an adapter count of 4 with one header
        // and one footer gives 2.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void markersFollowTheZoomLevelAndACommunityOpensItsRooms() {
        final MapHouseActivity activity = open(168);
        final BaiduMap map = map(activity);
        // Waits for the first community marker before changing the zoom, so the zoom change is the
        // step that replaces these markers.
        Wait.until(() -> titles(map).contains("东直门南小区"));
        // a pinch out to city level
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(map.getMapStatus().target, 9));
        // Uses equals rather than contains: at city zoom the single city marker must be the only
        // room marker.
        Wait.until(() -> titles(map).equals(Arrays.asList("北京")));
        assertTrue(map.performMarkerClick(marker(map, "北京")));
        Wait.until(() -> titles(map).contains("海淀"));
        // Tapping the city marker moves the zoom to exactly 10, the lowest zoom asserted to map to
        // "district".
        assertEquals(10f, map.getMapStatus().zoom, 0);
        // The district overlay's count of rent houses is carried on the marker itself, read back
        // through overlay().
        assertEquals(3, overlay(marker(map, "海淀")).getRent_house_count());
        assertTrue(map.performMarkerClick(marker(map, "海淀")));
        Wait.until(() -> titles(map).contains("中关村"));
        assertTrue(map.performMarkerClick(marker(map, "中关村")));
        Wait.until(() -> titles(map).contains("中关村小区"));
        assertTrue(map.performMarkerClick(marker(map, "中关村小区")));
        // The panel list shows the tapped community's rooms, and its count matches the "(2套)"
        // heading checked below.
        Wait.until(() -> rooms(activity) == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.community_list).getVisibility());
        assertEquals("中关村小区 (2套)", ((TextView) activity.findViewById(R.id.map_search_community_name)).getText().toString());
        // rent type popup: entire flats only
        TextView type = (TextView) activity.findViewById(R.id.map_search_community_type);
        type.performClick();
        // The rent type popup is not reached through the activity's views, so it is taken as the
        // latest popup the shadow application saw.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = (ListView) popup.getContentView().findViewById(R.id.lv_group);
        // Choosing row 1 sets the label on the type view, closes the popup, and narrows the list
        // from 2 rooms to 1.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        assertEquals("整租", type.getText().toString());
        assertFalse(popup.isShowing());
        Wait.until(() -> rooms(activity) == 1);
        type.performClick();
        // The same choices list is reused on the second open; row 0 brings both rooms back.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        Wait.until(() -> rooms(activity) == 2);
        // back closes the panel first, then leaves
        activity.onBackPressed();
        // The first back press only hides the panel and leaves the activity running.
        assertEquals(View.GONE, activity.findViewById(R.id.community_list).getVisibility());
        assertFalse(activity.isFinishing());
        // With the panel already hidden, the second back press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBusinessAreaTapZoomsInToItsCommunities() {
        final MapHouseActivity activity = open(168);
        final BaiduMap map = map(activity);
        Wait.until(() -> !titles(map).isEmpty());
        // a pinch out to district level, then in to business-area level
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(39.98, 116.31), 11));
        // Zoom 11 lies in the district range, so the district marker must show before the test
        // moves in further.
        Wait.until(() -> titles(map).contains("海淀"));
        // Zoom 12.5 maps to "biz_area", so business-area markers such as this one replace the
        // districts.
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(39.98, 116.31), 12.5f));
        Wait.until(() -> titles(map).contains("中关村"));
        assertTrue(map.performMarkerClick(marker(map, "中关村")));
        Wait.until(() -> titles(map).contains("中关村小区"));
        // The tap sets the zoom to exactly 13 and brings up the area's community markers.
        assertEquals(13f, map.getMapStatus().zoom, 0);
    }

    /**
     * Casts every adapter item to IFilterEntitySelections and clicks only the first row whose
     * filter title matches, throwing when none matches.
     */
    static void tap(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((IFilterEntitySelections) list.getAdapter().getItem(i)).getFilterTitle())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void aPickedBusinessAreaComesBackToTheMap() {
        // Opened with type 186, the same type whose back press returns RESULT_OK.
        final MapHouseActivity activity = open(186);
        activity.findViewById(R.id.select_district).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started for a result, and the map will later receive the answer under this
        // request code.
        assertEquals(300, pick.requestCode);
        MapSelectDistrictActivity select = Robolectric.buildActivity(MapSelectDistrictActivity.class, pick.intent).setup().get();
        ViewGroup lists = (ViewGroup) select.findViewById(R.id.ll_select_area);
        final ListView districts = (ListView) lists.getChildAt(0);
        // The district list loads asynchronously, so the test waits for all 4 districts before
        // tapping.
        Wait.until(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 4);
        tap(districts, "朝阳");
        // The second list holds the areas of the tapped district; picking one finishes the picker
        // with a result.
        tap((ListView) lists.getChildAt(1), "望京");
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("朝阳", result.getStringExtra("district"));
        assertEquals("望京", result.getStringExtra("biz"));
        // Besides the names, the result carries a distance string and a zoom for the map to apply.
        assertEquals("19990m", result.getStringExtra("distance"));
        assertEquals(13f, result.getFloatExtra("zoom", 0), 0);

        final BaiduMap map = map(activity);
        // Delivers the picker's result as if it had returned. The map then centres on the picked
        // area and loads its communities.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        Wait.until(() -> titles(map).contains("望京花园"));
        // The target is compared to the area's coordinates within 1e-6 degrees.
        assertEquals(39.996, map.getMapStatus().target.latitude, 1e-6);
        assertEquals(116.470, map.getMapStatus().target.longitude, 1e-6);
    }

    @Test
    public void aReopenedPickerShowsThePreviousDistrictsAreas() {
        // The first picker only loads the districts, so that the second instance can be built once
        // the wait below has seen them.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), MapSelectDistrictActivity.class);
        final ListView districts = (ListView) ((ViewGroup) Robolectric.buildActivity(MapSelectDistrictActivity.class, first)
                .setup().get().findViewById(R.id.ll_select_area)).getChildAt(0);
        Wait.until(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 4);
        // from the cache now, with the previous pick
        Intent again = new Intent(first).putExtra("district", "海淀").putExtra("biz", "中关村");
        MapSelectDistrictActivity select = Robolectric.buildActivity(MapSelectDistrictActivity.class, again).setup().get();
        final ListView areas = (ListView) ((ViewGroup) select.findViewById(R.id.ll_select_area)).getChildAt(1);
        // The area list of the preselected district must hold 3 rows before the test taps one.
        Wait.until(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 3);
        tap(areas, "五道口");
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("海淀", result.getStringExtra("district"));
        assertEquals("五道口", result.getStringExtra("biz"));
        // The result also carries the picked area's latitude as a double extra.
        assertEquals(39.992, result.getDoubleExtra("latitude", 0), 1e-9);
    }

    @Test
    public void aSearchedCommunityOpensItsRooms() {
        final MapHouseActivity activity = open(168);
        activity.findViewById(R.id.search).performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        // The search screen is started for a result under this request code, with the map filter
        // list type as an extra.
        assertEquals(444, search.requestCode);
        assertEquals(EFilterList.TYPE_HOUSE_MAP, search.intent.getSerializableExtra("filterListType"));
        FilterSearchActivity searching = Robolectric.buildActivity(FilterSearchActivity.class, search.intent).setup().get();
        ((EditText) searching.findViewById(R.id.search_input)).setText("中关村");
        final ListView results = (ListView) searching.findViewById(R.id.lv_result);
        // Results arrive asynchronously after the text change, so the test waits for at least one
        // row.
        Wait.until(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        // Every row with a matching name is clicked, not only the first one.
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            if ("中关村小区".equals(((Community) results.getAdapter().getItem(i)).getName())) {
                results.performItemClick(results.getAdapter().getView(i, null, results), i, i);
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(searching).getResultCode());

        // Hands the search result back to the map, which opens the community's panel and adds its
        // marker.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(searching).getResultIntent());
        Wait.until(() -> rooms(activity) == 2);
        assertEquals("中关村小区 (2套)", ((TextView) activity.findViewById(R.id.map_search_community_name)).getText().toString());
        List<Marker> markers = map(activity).getMarkers();
        // The searched community's marker is the last one in getMarkers().
        assertEquals("中关村小区", markers.get(markers.size() - 1).getTitle());
    }

    @Test
    public void locateMeCentresOnTheFixInTheCityAndOffersTheSwitchOutsideIt() {
        // The finally block clears the fake fix even when an assertion fails, so later tests see
        // no location.
        try {
            // The property holds latitude, longitude and city name separated by commas.
            System.setProperty("baidu.location", "39.99,116.47,北京市");
            MapHouseActivity here = open(168);
            final BaiduMap map = map(here);
            Wait.until(() -> !titles(map).isEmpty());
            // Moves the map away first, so the recentring done by the nearby tap can be observed.
            map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.9, 116.3)));
            here.findViewById(R.id.nearby).performClick();
            assertEquals(39.99, map.getMapStatus().target.latitude, 1e-9);
            assertEquals(116.47, map.getMapStatus().target.longitude, 1e-9);

            // A second fix in another city. The screen opened next must keep the selected city
            // instead of following it.
            System.setProperty("baidu.location", "31.23,121.47,上海市");
            MapHouseActivity away = open(168);
            // the fix is outside the selected city: the map stays on the city's centre
            assertEquals(39.929986, map(away).getMapStatus().target.latitude, 1e-6);
            away.findViewById(R.id.nearby).performClick();
            // A dialog, not a recentre, answers the nearby tap here, and its warning text names
            // both cities.
            TextView words = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.warning_words);
            assertEquals("您选择的城市是北京，当前定位在上海，是否去首页切换回上海？", words.getText().toString());
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void backAndListLeaveAsTheTypeSays() {
        MapHouseActivity fromList = open(168);
        fromList.findViewById(R.id.back).performClick();
        // With type 168, back starts MainActivity and finishes this screen.
        assertEquals(MainActivity.class.getName(), shadowOf(fromList).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromList.isFinishing());
        MapHouseActivity toList = open(168);
        toList.findViewById(R.id.change_list).performClick();
        // The list button of a type 168 screen only finishes it.
        assertTrue(toList.isFinishing());
        MapHouseActivity fromHome = open(186);
        // With type 186 the list button is hidden, and back sets RESULT_OK before finishing.
        assertEquals(View.GONE, fromHome.findViewById(R.id.change_list).getVisibility());
        fromHome.findViewById(R.id.back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(fromHome).getResultCode());
        assertTrue(fromHome.isFinishing());
    }

    @Test
    public void zoomPicksTheLevel() {
        // The samples pin the levels: 9.9 gives "city", 10 gives "district", 12.5 and 13 give
        // "biz_area", and 13.5 gives "community".
        assertEquals("city", MapUtil.getTypeFromZoom(9.9f));
        assertEquals("district", MapUtil.getTypeFromZoom(10f));
        assertEquals("biz_area", MapUtil.getTypeFromZoom(12.5f));
        assertEquals("biz_area", MapUtil.getTypeFromZoom(13f));
        assertEquals("community", MapUtil.getTypeFromZoom(13.5f));
    }
}

/*
 * Tests the home tab of MainActivity against the local API. It covers the city title, the banners
 * and their indicator, the featured room list, and the entries that start other activities. Each
 * test begins with no stored current or located city. home builds MainActivity and returns once
 * the room list has rows, and close clears the location property and tears the activity down. The
 * city tests cover picking a city in SelectCityActivity, a location fix choosing the matching
 * city, a failed fix falling back to the first city, and a stored city that is no longer served
 * being replaced.
 */
package com.dalmevio.rentcustomer.newcode.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.RentHouseActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.SearchActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.SelectCityActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.WebViewActivity;
import com.dalmevio.rentcustomer.newcode.ui.adapter.BannerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by home and destroyed in close. A test that calls home twice must destroy the first
     * activity itself.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void firstRun() {
        // a fresh install: no city chosen or located yet
        SPManager.getInstance().remove("current_city");
        SPManager.getInstance().remove("location_city");
    }

    @After
    public void close() {
        // Clears the location property so a fix set by one test does not carry into the next.
        System.clearProperty("baidu.location");
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity home() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The room list fills asynchronously. Waiting for any child ensures home content has
        // loaded before assertions read it.
        Wait.until(() -> ((ViewGroup) main.findViewById(R.id.layout_house_list)).getChildCount() > 0);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view and returns the intent it started. If nothing started, the result is null and
     * later calls on it throw.
     */
    private static Intent clickAndGetStarted(MainActivity main, View view) {
        view.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsLocatedCityBannersAndRoomsAndOpensItsEntries() {
        MainActivity main = home();
        // With no stored city and no location property, the first city of the served list is
        // shown.
        assertEquals("北京", text(main, R.id.tv_location));
        AutoScrollViewPager banners = (AutoScrollViewPager) main.findViewById(R.id.vp_banner);
        // Two banners give two indicator buttons. With a single banner the indicator stays empty,
        // as the city-change test checks.
        assertEquals(2, ((BannerAdapter) banners.getAdapter()).getSize());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.rg_indicator)).getChildCount());
        ViewGroup rooms = (ViewGroup) main.findViewById(R.id.layout_house_list);
        assertEquals(7, rooms.getChildCount()); // 4 featured rooms with lines between them
        assertEquals("望京花园 3居室 主卧A卧", text(rooms.getChildAt(0), R.id.tv_house_title));
        assertEquals("2800", text(rooms.getChildAt(0), R.id.tv_price));

        Intent detail = clickAndGetStarted(main, rooms.getChildAt(0));
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("BJ1002", detail.getStringExtra("houseId"));
        Intent entire = clickAndGetStarted(main, main.findViewById(R.id.layout_entire));
        assertEquals(RentHouseActivity.class.getName(), entire.getComponent().getClassName());
        // The whole-flat and shared entries start the same RentHouseActivity and differ only in
        // the type extra, 2 and 3.
        assertEquals(2, entire.getIntExtra("type", 0));
        assertEquals(3, clickAndGetStarted(main, main.findViewById(R.id.layout_shared)).getIntExtra("type", 0));
        // The pager holds more than one banner view. The shown one is the child whose left edge
        // equals the pager's horizontal scroll.
        View shownBanner = null;
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) shownBanner = banners.getChildAt(i);
        }
        Intent web = clickAndGetStarted(main, shownBanner);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("春季租房节", web.getStringExtra("title"));
        // The banner's url is checked by its page path, while the join entry's url is compared in
        // full.
        assertTrue(web.getStringExtra("url").endsWith("/page/spring"));
        web = clickAndGetStarted(main, main.findViewById(R.id.layout_join));
        assertEquals("房东加盟", web.getStringExtra("title"));
        assertEquals("http://bj.m.rental.example/owner", web.getStringExtra("url"));
        assertEquals(SearchActivity.class.getName(),
                clickAndGetStarted(main, main.findViewById(R.id.layout_search)).getComponent().getClassName());

        // pull the page down: the home content loads again
        View firstRow = rooms.getChildAt(0);
        View ptr = main.findViewById(R.id.ptr_refresh);
        // All events share one timestamp. The moves step y from 120 to 400 by 20, fifteen MOVE
        // events making a 300-pixel drag from the DOWN at 100.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 400; y += 20) ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        // A reload rebuilds the rows, so a different first child object shows the refresh ran; the
        // count is still 7.
        Wait.until(() -> rooms.getChildAt(0) != firstRow);
        assertEquals(7, rooms.getChildCount());
    }

    @Test
    public void choosingAnotherCityStoresItAndReloadsHome() {
        MainActivity main = home();
        Intent pick = clickAndGetStarted(main, main.findViewById(R.id.layout_address));
        assertEquals(SelectCityActivity.class.getName(), pick.getComponent().getClassName());
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, pick).setup().get();
        ViewGroup cities = (ViewGroup) select.findViewById(R.id.rv_citys);
        // Two cities are served. The confirm mark is visible only on the current city, the first
        // row.
        assertEquals(2, cities.getChildCount());
        assertEquals("北京", text(cities.getChildAt(0), R.id.tv_name));
        assertEquals(View.VISIBLE, cities.getChildAt(0).findViewById(R.id.iv_confirm).getVisibility());
        assertEquals(View.GONE, cities.getChildAt(1).findViewById(R.id.iv_confirm).getVisibility());

        cities.getChildAt(1).performClick();
        // Choosing the second row finishes the picker and stores that city, id 3, as current_city.
        assertTrue(select.isFinishing());
        assertEquals("3", SPManager.getInstance().getJson("current_city", CityEntity.class).getId());
        ViewGroup rooms = (ViewGroup) main.findViewById(R.id.layout_house_list);
        // Home reloads for the new city. Three children means two featured rooms with one line
        // between them.
        Wait.until(() -> rooms.getChildCount() == 3);
        assertEquals("上海", text(main, R.id.tv_location));
        assertTrue(text(rooms.getChildAt(0), R.id.tv_house_title).startsWith("陆家嘴花园"));
        assertEquals(1, ((BannerAdapter) ((AutoScrollViewPager) main.findViewById(R.id.vp_banner)).getAdapter()).getSize());
        // A single banner gets no indicator buttons.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.rg_indicator)).getChildCount());
    }

    @Test
    public void theLocatedCityIsChosenAndAFailedFixFallsBackToTheFirstCity() {
        // A fix naming the city with id 3 is supplied through the property, so home should choose
        // that city over the first one.
        System.setProperty("baidu.location", "31.23,121.47,上海市");
        MainActivity main = home();
        assertEquals("上海", text(main, R.id.tv_location));
        assertEquals("3", SPManager.getInstance().getJson("current_city", CityEntity.class).getId());
        // The first activity is destroyed here, because close only tears down the controller built
        // last.
        controller.pause().stop().destroy();

        // Both stored cities are cleared again so the second launch depends only on the failed
        // fix.
        SPManager.getInstance().remove("current_city");
        SPManager.getInstance().remove("location_city");
        // A value that is not a fix makes home fall back to the first served city.
        System.setProperty("baidu.location", "no fix");
        main = home();
        assertEquals("北京", text(main, R.id.tv_location));
    }

    @Test
    public void aStoredCityNoLongerServedIsReplacedForTitleAndContent() {
        // A stored city whose id 99 is not among the served cities.
        CityEntity gone = new CityEntity();
        gone.setId("99");
        gone.setName("旧城");
        SPManager.getInstance().putJson("current_city", gone);
        MainActivity main = home();
        assertEquals("北京", text(main, R.id.tv_location));
        // The stale city is overwritten in storage with id 2, not just replaced in the title, and
        // the room list is loaded for that city.
        assertEquals("2", SPManager.getInstance().getJson("current_city", CityEntity.class).getId());
        assertTrue(text(((ViewGroup) main.findViewById(R.id.layout_house_list)).getChildAt(0), R.id.tv_house_title).startsWith("望京花园"));
    }
}

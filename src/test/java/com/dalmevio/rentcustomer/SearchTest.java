/*
 * Checks the community search and the keyword search against the local API server. A community hit
 * opens a room list for that community. A keyword row opens a community, business-area or station
 * list, or in pick mode hands the community back to the caller. Robolectric only records started
 * activities, so each test builds the next screen from the recorded intent. Every asynchronous
 * load is awaited with Wait.until on what the screen shows.
 */
package com.dalmevio.rentcustomer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.newcode.ui.activity.SearchActivity;
import com.dalmevio.rentcustomer.ui.FilterSearchActivity;
import com.gudong.view.twoline.Condition;
import com.dalmevio.rentcustomer.ui.FilterContainerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Obtains the local API server once before any test, so it exists before the first activity
     * sends a request.
     */
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Test
    public void searchACommunityAndOpenItsRooms() {
        // Saves the current city before the screen is built, as the main screen does once its city
        // list has loaded.
        ShareTest.currentCity("2", "北京", "bj");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView input = (TextView) a.findViewById(R.id.et_search);
        final TextView noData = (TextView) a.findViewById(R.id.tv_no_data);
        // A keyword with no match must end in the no-data text, not in an empty list alone.
        input.setText("没有这个");
        Wait.until(() -> noData.isShown());
        assertEquals("没有搜索到小区", noData.getText().toString());

        input.setText("花园");
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_communitylist);
        // Both halves are needed: one row could still be shown beside the no-data text left from
        // the previous keyword.
        Wait.until(() -> list.getChildCount() == 1 && !noData.isShown());
        assertTrue(HouseDetailTest.texts(list.getChildAt(0), new ArrayList<String>()).contains("望京花园"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FilterContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("community_id"));

        FilterContainerActivity rooms = Robolectric.buildActivity(FilterContainerActivity.class, next).setup().get();
        final ListView houses = (ListView) rooms.findViewById(R.id.pull_refresh_list);
        // Waits on one room title because rooms arrive asynchronously; the other checks then run
        // on one snapshot.
        Wait.until(() -> HouseDetailTest.texts(houses, new ArrayList<String>()).contains("望京花园 3居室 次卧B卧"));
        List<String> shown = HouseDetailTest.texts(houses, new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("望京花园 2居室", "望京花园 3居室 主卧A卧")));
        for (String s : shown) assertFalse(s, s.contains("国贸"));
        // Clicks position 1 with a view made by the adapter, so the test does not depend on which
        // rows are laid out.
        houses.performItemClick(houses.getAdapter().getView(1, null, houses), 1, 1);
        assertEquals("BJ1002", shadowOf(rooms).getNextStartedActivity().getStringExtra("houseId"));
    }

    /**
     * Types the keyword, waits for a non-empty result list and clicks the first row one of whose
     * texts equals row. Returns what the click started, which is null when the click finishes the
     * screen instead.
     */
    static Intent pick(FilterSearchActivity a, String typed, String row) {
        ((TextView) a.findViewById(R.id.search_input)).setText(typed);
        final ListView results = (ListView) a.findViewById(R.id.lv_result);
        Wait.until(() -> results.isShown() && results.getAdapter() != null && !results.getAdapter().isEmpty());
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            View item = results.getAdapter().getView(i, null, results);
            // List.contains compares whole strings, so the row "国贸" matches only a text equal to
            // it and not "国贸公寓".
            if (HouseDetailTest.texts(item, new ArrayList<String>()).contains(row)) {
                results.performItemClick(item, i, i);
                return shadowOf(a).getNextStartedActivity();
            }
        }
        throw new AssertionError(row + " not among the results");
    }

    @Test
    public void keywordSearchOpensCommunityBizAreaAndStationListsOrReturnsThePick() {
        // The same keyword yields a community, a business-area and a station row, and each pick is
        // read from a different extra.
        Intent rent = new Intent().putExtra("filterListType", EFilterList.TYPE_HOUSE_RENT);
        FilterSearchActivity a = Robolectric.buildActivity(FilterSearchActivity.class, rent).setup().get();
        assertEquals("5002", pick(a, "国贸", "国贸公寓").getStringExtra("community_id"));
        assertEquals("1012", pick(a, "国贸", "国贸").getStringExtra("biz_area_id"));
        Intent station = pick(a, "国贸", "国贸 (10号线)");
        assertEquals("10号线", ((Condition) station.getSerializableExtra("firstCondition")).getTitle());
        assertEquals("国贸", ((Condition) station.getSerializableExtra("secondCondition")).getTitle());

        // In pick-community mode the click starts nothing: the screen finishes with RESULT_OK and
        // hands back the community's id and name.
        Intent forResult = new Intent().putExtra("filterListType", EFilterList.TYPE_PICK_COMMUNITY);
        FilterSearchActivity p = Robolectric.buildActivity(FilterSearchActivity.class, forResult).setup().get();
        pick(p, "花园", "望京花园");
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertEquals("5001", shadowOf(p).getResultIntent().getStringExtra("community_id"));
        assertEquals("望京花园", shadowOf(p).getResultIntent().getStringExtra("community_name"));
    }
}

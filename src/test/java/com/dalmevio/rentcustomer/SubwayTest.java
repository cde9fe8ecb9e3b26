/*
 * Walks the subway selector: a line tap fills the station list, and a station tap starts the room
 * list with the line and station as conditions. That room list is built from the recorded intent
 * and must show rooms near the station and none from two other communities.
 */
package com.dalmevio.rentcustomer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.ui.FilterContainerActivity;
import com.dalmevio.rentcustomer.ui.activity.SubwaySelectActivity;
import com.gudong.view.twoline.Condition;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubwayTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    /**
     * Finds the item whose toString equals the title and clicks it through a freshly built row
     * view; fails the test when no item matches.
     */
    static void tap(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        fail(title + " not listed");
    }

    @Test
    public void pickALineAndAStationToListTheRoomsNearIt() {
        SubwaySelectActivity a = Robolectric.buildActivity(SubwaySelectActivity.class).setup().get();
        ViewGroup lists = (ViewGroup) a.findViewById(R.id.two_line);
        // The selector holds the line list as its first child and the station list as its second.
        final ListView lines = (ListView) lists.getChildAt(0), stations = (ListView) lists.getChildAt(1);
        Wait.until(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        tap(lines, "13号线");
        // The station list is read right after the line tap, without a wait.
        assertEquals(3, stations.getAdapter().getCount());
        tap(stations, "五道口");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("13号线", ((Condition) next.getSerializableExtra("firstCondition")).getTitle());
        assertEquals("五道口", ((Condition) next.getSerializableExtra("secondCondition")).getTitle());

        FilterContainerActivity rooms = Robolectric.buildActivity(FilterContainerActivity.class, next).setup().get();
        final ListView houses = (ListView) rooms.findViewById(R.id.pull_refresh_list);
        Wait.until(() -> houses.getAdapter().getCount() > 2);
        List<String> near = new ArrayList<String>();
        // Only RentHouseListEntity items count; any other adapter items are skipped.
        for (int i = 0; i < houses.getAdapter().getCount(); i++)
            if (houses.getAdapter().getItem(i) instanceof RentHouseListEntity) near.add(((RentHouseListEntity) houses.getAdapter().getItem(i)).getCommunity());
        assertEquals("五道口嘉园", near.get(0));
        assertTrue(near.toString(), near.contains("中关村小区") && !near.contains("国贸公寓") && !near.contains("望京花园"));
    }
}

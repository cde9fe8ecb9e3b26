/*
 * Checks the community detail screen against data served by the local API server. It covers the
 * header, the description and the room cards, a tap from a room card to that room's detail, and
 * the link that leads to the filtered room list. The screen fills itself asynchronously after
 * setup, so each step waits on the view tree before asserting.
 */
package com.dalmevio.rentcustomer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.ui.FilterContainerActivity;
import com.dalmevio.rentcustomer.ui.activity.CommunityDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityDetailTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Test
    public void communityShowsPhotosDescriptionAndItsRooms() {
        Intent i = new Intent().putExtra("community_id", "5001");
        CommunityDetailActivity a = Robolectric.buildActivity(CommunityDetailActivity.class, i).setup().get();
        final ViewGroup c = (ViewGroup) a.findViewById(R.id.ll_container);
        // At least three children must be in place before the first six texts can be compared;
        // fewer means the data has not yet arrived.
        Wait.until(() -> c.getChildCount() >= 3);
        // Texts come in depth-first order of the visible views, so the asserted list fixes both
        // the content and the order of what is shown.
        List<String> shown = HouseDetailTest.texts(c, new ArrayList<String>());
        assertEquals("[望京花园, 望京核心区老牌小区，步行到地铁望京站约10分钟。, 望京花园 2居室, 89㎡ , 8/18层 , 6500]", shown.subList(0, 6).toString());
        assertTrue(shown.contains("望京花园 3居室 次卧B卧"));
        assertEquals(1, ((ViewPager) c.findViewById(R.id.viewpager)).getAdapter().getCount());

        ((ViewGroup) c.findViewById(R.id.ll_content)).getChildAt(1).performClick();
        // Clicking the second child of the content list opens the room detail, with that room's id
        // in the houseId extra.
        Intent room = shadowOf(a).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("BJ1002", room.getStringExtra("houseId"));
    }

    @Test
    public void moreRoomsListsTheCommunitysRoomsNotLet() {
        Intent i = new Intent().putExtra("community_id", "5006");
        CommunityDetailActivity a = Robolectric.buildActivity(CommunityDetailActivity.class, i).setup().get();
        // Waits until the location link is both present and shown, because it appears only after
        // the community has loaded.
        Wait.until(() -> a.findViewById(R.id.tv_content_location) != null && a.findViewById(R.id.tv_content_location).isShown());
        a.findViewById(R.id.tv_content_location).performClick();
        // The filter screen is built from the Intent the click started, so it receives the same
        // extras the app would pass.
        FilterContainerActivity rooms = Robolectric.buildActivity(FilterContainerActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        final ListView houses = (ListView) rooms.findViewById(R.id.pull_refresh_list);
        Wait.until(() -> HouseDetailTest.texts(houses, new ArrayList<String>()).contains("东直门北里 2居室"));
        List<String> shown = HouseDetailTest.texts(houses, new ArrayList<String>());
        // The list must include a room marked 装修中 and none marked 已出租; the full list is the
        // failure message.
        assertTrue(shown.toString(), shown.contains("装修中") && !shown.contains("已出租"));
    }
}

package com.dalmevio.rentcustomer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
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
        Wait.until(() -> c.getChildCount() >= 3);
        List<String> shown = HouseDetailTest.texts(c, new ArrayList<String>());
        assertEquals("[望京花园, 望京核心区老牌小区，步行到地铁望京站约10分钟。, 望京花园 2居室, 89㎡ , 8/18层 , 6500]", shown.subList(0, 6).toString());
        assertTrue(shown.contains("望京花园 3居室 次卧B卧"));
        assertEquals(1, ((ViewPager) c.findViewById(R.id.viewpager)).getAdapter().getCount());

        ((ViewGroup) c.findViewById(R.id.ll_content)).getChildAt(1).performClick();
        Intent room = shadowOf(a).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("BJ1002", room.getStringExtra("houseId"));
    }
}

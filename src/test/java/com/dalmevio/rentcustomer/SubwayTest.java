package com.dalmevio.rentcustomer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalmevio.rentcustomer.ui.activity.SubwaySelectActivity;
import com.gudong.view.twoline.Condition;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubwayTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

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
        final ListView lines = (ListView) lists.getChildAt(0), stations = (ListView) lists.getChildAt(1);
        Wait.until(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        tap(lines, "13号线");
        assertEquals(3, stations.getAdapter().getCount());
        tap(stations, "五道口");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("13号线", ((Condition) next.getSerializableExtra("firstCondition")).getTitle());
        assertEquals("五道口", ((Condition) next.getSerializableExtra("secondCondition")).getTitle());
    }
}

/*
 * Drives the favourites list screen under Robolectric against a local API, with a freshly
 * registered, logged-in tenant for each test. Favourites are added through the tenant's API calls,
 * and then the screen is built. The test polls the list until the server's rows are bound, acts on
 * a row, and checks both the UI and what the server now holds for the tenant.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.NewTenant;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Touch;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RentRoomFavoriteListTest {
    private NewTenant tenant;

    @BeforeClass
    public static void servers() {
        // Runs once, before any per-test login, because that login goes through this API.
        LocalServers.api();
    }

    @Before
    public void logIn() {
        tenant = NewTenant.registerAndLogIn();
    }

    @Test
    public void oldFavouritesListSwipeDeletesByRowUid() {
        // Three favourites go in but only two rows come back; the assertion below pins which
        // prices show and in what order.
        for (String room : new String[]{"BJ1001", "SH2002", "BJ1005"}) {
            tenant.call("customer/addRentRoomFavorite", "document_id=" + room);
        }
        RentRoomFavoriteListActivity a = Robolectric.buildActivity(RentRoomFavoriteListActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.pull_refresh_list);
        Wait.until(() -> Touch.texts(list, R.id.tv_house_rent_price).size() == 2);
        assertEquals(Arrays.asList("5200", "6500"), Touch.texts(list, R.id.tv_house_rent_price));

        // Swiping row 0 reveals its action view, and clicking the first child of the row's second
        // child removes that row. Row 0 is BJ1005 (5200): after the delete the server still holds
        // BJ1001 and SH2002, so the delete went by that row's own uid.
        Touch.swipeLeft(list, list.getChildAt(0));
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        Wait.until(() -> Touch.texts(list, R.id.tv_house_rent_price).size() == 1);
        assertEquals(Arrays.asList("BJ1001", "SH2002"), tenant.held().getJSONArray("fav").toJavaList(String.class));

        // The one remaining row is BJ1001 (6500), and the detail screen receives it as houseId.
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BJ1001", next.getStringExtra("houseId"));
    }

    @Test
    public void anEmptyListShowsRowsThatComeBackOnResume() {
        ActivityController<RentRoomFavoriteListActivity> screen = Robolectric.buildActivity(RentRoomFavoriteListActivity.class).setup();
        ListView list = (ListView) screen.get().findViewById(R.id.pull_refresh_list);
        // Waiting for the loading view to hide means the empty state checked next comes from a
        // finished load, not from the initial layout.
        Wait.until(() -> !screen.get().findViewById(R.id.loading_rl).isShown());
        assertTrue(screen.get().findViewById(R.id.no_date).isShown());
        tenant.call("customer/addRentRoomFavorite", "document_id=BJ1001");
        // Pausing and resuming makes the screen fetch again; the favourite added on the server is
        // only seen through that reload.
        screen.pause().resume();
        // The adapter count includes footer views, so they are subtracted to count real rows.
        Wait.until(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        assertEquals(Arrays.asList("6500"), Touch.texts(list, R.id.tv_house_rent_price));
    }
}

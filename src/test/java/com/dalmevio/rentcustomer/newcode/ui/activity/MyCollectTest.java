/*
 * Exercises the favourites screen for a tenant registered before each test. Favourites are added
 * through direct API calls, then MyCollectActivity is opened and its price column is read. One
 * test swipes a row to reveal and press its delete button, then opens the remaining row's detail.
 * The other starts empty, adds a favourite and pulls to refresh. open returns once a price is
 * bound or the empty-state tip shows, so both paths can use it.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.NewTenant;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Touch;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.newcode.component.SPManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {
    /**
     * Set before each test by logIn. It is used to add favourites through the API and to read the
     * stored favourite ids back.
     */
    private NewTenant tenant;

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void logIn() {
        // a fresh install: no city chosen yet
        SPManager.getInstance().remove("current_city");
        tenant = NewTenant.registerAndLogIn();
    }

    private MyCollectActivity open() {
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Wait.until(() -> !Touch.texts(a.findViewById(R.id.rv_list), R.id.tv_price).isEmpty()
                || a.findViewById(R.id.tv_error_tip).isShown());
        return a;
    }

    private static List<String> prices(MyCollectActivity a) {
        return Touch.texts(a.findViewById(R.id.rv_list), R.id.tv_price);
    }

    @Test
    public void favouritesListSwipeDeleteAndOpenDetail() {
        // Three rooms are favourited in this order, but only two rows are expected. SH2001 is left
        // out, as it is not in the current city.
        for (String room : new String[]{"BJ1001", "SH2001", "BJ1004"}) {
            tenant.call("customer/addRentRoomFavorite", "document_id=" + room);
        }
        MyCollectActivity a = open();
        // newest first, only the current city's rooms
        assertEquals(Arrays.asList("9800", "6500"), prices(a));

        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_list);
        Touch.swipeLeft(list, list.getChildAt(0));
        // After the swipe, the row's second child holds the revealed menu, and that menu's first
        // child is the delete button.
        View delete = ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0);
        delete.performClick();
        Wait.until(() -> prices(a).size() == 1);
        assertEquals(Arrays.asList("6500"), prices(a));
        // Deleting the 9800 row removed BJ1004 on the server. SH2001 is still stored even though
        // the list never showed it.
        assertEquals(Arrays.asList("BJ1001", "SH2001"), tenant.held().getJSONArray("fav").toJavaList(String.class));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The remaining row opens HouseDetailActivity, passing the room's id as the houseId extra.
        assertEquals("BJ1001", next.getStringExtra("houseId"));
    }

    @Test
    public void emptyTextThenPullRefreshesFromFirstPage() {
        MyCollectActivity a = open();
        assertEquals("您暂时还没收藏任何房源~", ((TextView) a.findViewById(R.id.tv_error_tip)).getText().toString());

        tenant.call("customer/addRentRoomFavorite", "document_id=BJ1008");
        // The pull has to reload from the first page for the room added after opening to appear
        // and the empty tip to hide.
        Touch.pullDown(a.findViewById(R.id.ptr_refresh));
        Touch.until(() -> !prices(a).isEmpty());
        assertEquals(Arrays.asList("7200"), prices(a));
        assertFalse(a.findViewById(R.id.tv_error_tip).isShown());
    }
}

/*
 * Checks the tenant's rent order list and order detail against the local server, and how an
 * expired login shows. Orders load into a RentOrderFragment inside MyRentOrderActivity. Tapping a
 * row opens RentOrderDetailActivity, whose container holds the order's views. The detail screen's
 * call button asks the server to notify the manager, which shows up as a source entry on the
 * account and as a toast. Each test logs in and calls appOnTop first.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.ui.fragment.RentOrderFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RentOrderTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void login() throws Exception {
        TenantLogin.as(TenantLogin.TENANT);
        TenantLogin.appOnTop();
    }

    /**
     * Reads the text of a TextView under root; it throws ClassCastException if the id belongs to
     * another kind of view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersOpenTheirDetailAndCallMeReachesTheManager() {
        MyRentOrderActivity orders = Robolectric.buildActivity(MyRentOrderActivity.class).setup().get();
        // The list lives in the fragment in fl_container, so it is reached through the support
        // fragment manager after setup.
        final RentOrderFragment fragment = (RentOrderFragment) orders.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Waits for both orders to load; only row 0 is checked.
        Wait.until(() -> fragment.listView.getAdapter().getCount() == 2);
        View row = fragment.listView.getAdapter().getView(0, null, fragment.listView);
        assertEquals("DD2025040003", text(row, R.id.tv_order_number));
        assertEquals("定金3000元", text(row, R.id.tv_order_hand_money));
        assertEquals("签约地点：北京市朝阳区国贸店", text(row, R.id.tv_order_sign_address));

        // The row click starts the detail screen with the order id as an extra.
        fragment.listView.performItemClick(row, 0, 0);
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(RentOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("93", open.getStringExtra("orderId"));

        RentOrderDetailActivity detail = Robolectric.buildActivity(RentOrderDetailActivity.class, open).setup().get();
        final LinearLayout container = (LinearLayout) detail.findViewById(R.id.ll_container);
        // The detail views are added to the container once loaded, and two children means they are
        // in.
        Wait.until(() -> container.getChildCount() == 2);
        assertEquals("DD2025040003", text(container, R.id.tv_detail_rent_order_top_number));
        assertEquals("定金3000元", text(container, R.id.tv_detail_rent_order_top_hand_money));
        assertEquals("北京市朝阳区国贸店", text(container, R.id.tv_content_hints));
        assertEquals("王磊", text(container, R.id.tv_content_agent_info_hint));

        container.findViewById(R.id.tv_detail_rent_order_top_look_house).performClick();
        // The look-house link starts the house detail with the order's house id.
        assertEquals("BJ1004", shadowOf(detail).getNextStartedActivity().getStringExtra("houseId"));

        container.findViewById(R.id.iv_agent_call).performClick();
        // The call request's order id appears as a source on the account, and the toast then
        // confirms it.
        Wait.until(() -> LocalServers.api().account(TenantLogin.TENANT).contains("\"source\":\"93\""));
        Wait.until(() -> "已通知管家，请保持电话畅通".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ordersWithAnExpiredLoginShowTheFailedPage() {
        // expireTokens makes the server refuse the current login, so the list load fails.
        LocalServers.api().expireTokens();
        MyRentOrderActivity orders = Robolectric.buildActivity(MyRentOrderActivity.class).setup().get();
        final View failed = orders.findViewById(R.id.load_failed);
        Wait.until(() -> failed.getVisibility() == View.VISIBLE);
        // The failed page replaces the loading view rather than showing alongside it.
        assertEquals(View.GONE, orders.findViewById(R.id.loading_rl).getVisibility());
    }
}

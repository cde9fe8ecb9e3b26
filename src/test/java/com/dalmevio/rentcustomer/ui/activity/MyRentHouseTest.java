/*
 * Checks the list of houses the tenant rents and the repayment history reached from it, logged in
 * as TenantLogin.TENANT before each test. pullDown sends a synthetic drag into the pull-to-refresh
 * frame, and ClockSteps then steps the faked clock until the refresh ends. historyOfTheFirstLease
 * opens the houses list, taps its first row and builds the history screen from the intent that tap
 * starts. Two tests share it: one for a history row's content and one for paging to the last
 * installment.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.ui.fragment.MyRentHouseFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRentHouseTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void login() throws Exception {
        TenantLogin.as(TenantLogin.TENANT);
    }

    static String rowText(ListView list, int position, int id) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so rows
        // outside the visible area can be checked too.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sends a down at y=10, moves every 30 px from 30 to 600 at matching millisecond offsets, then
     * an up at 600 after 700 ms. That is a 590 px drag, which the test expects to start a refresh.
     */
    static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void housesIRentListRefreshAndOrdersLink() throws Exception {
        Intent intent = new Intent(EallApplication.getInstance(), MyRentHouseActivity.class).putExtra("rentHouseOrderNumber", "1");
        MyRentHouseActivity activity = Robolectric.buildActivity(MyRentHouseActivity.class, intent).setup().get();
        final MyRentHouseFragment fragment = (MyRentHouseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The list loads asynchronously, so the test waits for exactly three entries before it
        // reads rows 0 and 1.
        Wait.until(() -> fragment.listView.getAdapter().getCount() == 3);
        assertEquals("望京花园 B卧", rowText(fragment.listView, 0, R.id.tv_house_title));
        assertEquals("2100元/月", rowText(fragment.listView, 0, R.id.tv_house_price));
        assertEquals("中关村小区 C卧", rowText(fragment.listView, 1, R.id.tv_house_title));

        final PtrFrameLayout ptr = (PtrFrameLayout) fragment.getView().findViewById(R.id.ptr_refresh);
        pullDown(ptr);
        assertTrue(ptr.isRefreshing());
        // The header's scroll keeps re-posting itself, so ClockSteps advances the faked clock
        // frame by frame until refreshing stops and the content is back at top 0.
        ClockSteps.until(() -> !ptr.isRefreshing() && ptr.getContentView().getTop() == 0);

        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(MyRentOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static String firstLeaseId() {
        // Reads the id of the first contract in the server's stored account, which the tapped
        // first row must pass on.
        return JSON.parseObject(LocalServers.api().account(TenantLogin.TENANT)).getJSONArray("contracts").getJSONObject(0).getString("id");
    }

    /** Taps the first lease of the houses I rent and opens the repayment history that tap starts. */
    static PaymentHistoryActivity historyOfTheFirstLease() {
        Intent intent = new Intent(EallApplication.getInstance(), MyRentHouseActivity.class).putExtra("rentHouseOrderNumber", "0");
        MyRentHouseActivity houses = Robolectric.buildActivity(MyRentHouseActivity.class, intent).setup().get();
        final ListView list = ((MyRentHouseFragment) houses.getSupportFragmentManager().findFragmentById(R.id.fl_container)).listView;
        // getChildCount counts laid-out children, so more than one means row 0 exists as a real
        // child that can be clicked.
        Wait.until(() -> list.getChildCount() > 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent history = shadowOf(houses).getNextStartedActivity();
        // The history intent must carry the first lease's id, which ties the tapped row to the
        // server's first contract.
        assertEquals(firstLeaseId(), history.getStringExtra("id"));
        return Robolectric.buildActivity(PaymentHistoryActivity.class, history).setup().get();
    }

    @Test
    public void aTappedLeaseShowsItsRepaymentHistory() {
        final PaymentHistoryActivity activity = historyOfTheFirstLease();
        Wait.until(() -> activity.listView.getAdapter().getCount() > 1);
        assertEquals("第1期", rowText(activity.listView, 0, R.id.text_times));
        assertEquals("2100元", rowText(activity.listView, 0, R.id.text_amount));
        assertEquals("已还款", rowText(activity.listView, 0, R.id.text_status));
        // Only the text up to the year is asserted; the rest of the due date is left unchecked.
        assertTrue(rowText(activity.listView, 0, R.id.text_date).startsWith("还款日 2024年"));
    }

    /** A full first page keeps the footer spinner; stopping at the end loads the rest, then the end text shows. */
    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        final PaymentHistoryActivity activity = historyOfTheFirstLease();
        // The first page is full: 20 installments plus the footer give 21 entries, and position 20
        // is the footer with its spinner.
        Wait.until(() -> activity.listView.getAdapter().getCount() == 21);
        View footer = activity.listView.getAdapter().getView(20, null, activity.listView);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.rl_foot_loading).getVisibility());

        // The last visible row is 16+5-1=20, the footer, and the idle state loads the rest. Two
        // more installments arrive, making 23 entries, with the unpaid 第22期 at position 21. The
        // footer then hides its spinner and shows the end text.
        activity.onScroll(activity.listView, 16, 5, 21);
        activity.onScrollStateChanged(activity.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Wait.until(() -> activity.listView.getAdapter().getCount() == 23);
        assertEquals("第22期", rowText(activity.listView, 21, R.id.text_times));
        assertEquals("未还款", rowText(activity.listView, 21, R.id.text_status));
        assertEquals(View.GONE, footer.findViewById(R.id.rl_foot_loading).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_load_more_err).getVisibility());
    }
}

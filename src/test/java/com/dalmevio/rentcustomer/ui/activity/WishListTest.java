/*
 * Tests the wish list screen and the booking flow it opens, for a new tenant whose wish list holds
 * BJ1001 and BJ1005. The default zone is pinned to Asia/Shanghai and restored afterwards. Rows are
 * ticked or swiped, and the appointment screen is built from the intent the wish list started for
 * a result. A day and a time slot are then picked on its calendar and picker, and the submitted
 * booking is read back from the tenant's server-side data. Row 0 is BJ1005 at 5200; the other row
 * is BJ1001 at 6500.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.NewTenant;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Touch;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.ui.AppointmentActivity;
import com.dalmevio.rentcustomer.ui.dialog.AddAppointmentDialog;
import com.dalmevio.rentcustomer.views.filter.HorizontalPickerView;
import com.dalmevio.rentcustomer.widget.calendarcard.CalendarCardPager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WishListTest {
    /**
     * Saved before logIn replaces the default, so zoneBack can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private NewTenant tenant;

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void logIn() {
        // a viewing day is a day in Beijing
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        tenant = NewTenant.registerAndLogIn();
        // Added through the API before any screen exists, so each test starts with exactly these
        // two rows.
        for (String room : new String[]{"BJ1001", "BJ1005"}) {
            tenant.call("customer/addRentRoomToWishList", "uid=" + room);
        }
    }

    @After
    public void zoneBack() {
        TimeZone.setDefault(zone);
    }

    private WishListActivity openWishList() {
        WishListActivity wish = Robolectric.buildActivity(WishListActivity.class).setup().get();
        // Polls until both rows are bound, so later getChildAt calls find laid-out rows.
        Wait.until(() -> prices(wish).size() == 2);
        return wish;
    }

    private static java.util.List<String> prices(Activity a) {
        return Touch.texts(a.findViewById(R.id.pull_refresh_list), R.id.tv_house_rent_price);
    }

    /** Ticks the first row and taps "book viewing": the appointment screen for that room. */
    private static AppointmentActivity book(WishListActivity wish, ShadowActivity.IntentForResult[] started) {
        ListView list = (ListView) wish.findViewById(R.id.pull_refresh_list);
        // Ticking one row sets the button's count to 1; with nothing ticked, the button starts
        // nothing, as the last test shows.
        list.getChildAt(0).findViewById(R.id.iv_choice).performClick();
        assertEquals("预约看房（1）", ((TextView) wish.findViewById(R.id.add_wish)).getText().toString());
        wish.findViewById(R.id.add_wish_layout).performClick();
        started[0] = shadowOf(wish).getNextStartedActivityForResult();
        assertEquals(11, started[0].requestCode);
        // The appointment screen is built from the started intent, so it receives the uids of the
        // ticked rows.
        return Robolectric.buildActivity(AppointmentActivity.class, started[0].intent).setup().get();
    }

    /** Taps a day of the month the calendar shows. */
    private static void tapDay(AppointmentActivity a, int day) {
        // Uses the pager's current card, so after a swipe it reaches the newly shown month's days.
        View card = ((CalendarCardPager) a.findViewById(R.id.calendarCard1)).getCardPagerAdapter().getCurrentView();
        find(card, String.valueOf(day)).performClick();
    }

    private static View find(View v, String text) {
        // Depth-first, parent before children; it returns the first TextView with exactly this
        // text, or null if none has it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static AddAppointmentDialog submit(AppointmentActivity a) {
        a.findViewById(R.id.button_container).performClick();
        // Polls because the dialog shows only after submitting completes; it is returned so the
        // caller can tap its buttons.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AddAppointmentDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        return (AddAppointmentDialog) done;
    }

    private JSONObject lastAppointment() {
        JSONArray all = tenant.held().getJSONArray("appointments");
        // The last entry is taken as the one just submitted; an empty array would make the index
        // -1 and fail.
        return all.getJSONObject(all.size() - 1);
    }

    @Test
    public void tickRoomsBookViewingThenGoToSchedule() {
        WishListActivity wish = openWishList();
        assertEquals(Arrays.asList("5200", "6500"), prices(wish));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppointmentActivity appointment = book(wish, started);
        // Row 0 carries BJ1005, which is the uid the intent passes in its uids extra.
        assertEquals("BJ1005", started[0].intent.getStringExtra("uids"));

        Calendar last = Calendar.getInstance();
        // The last day of the current month, for example 30 in a 30-day month. It is always on the
        // calendar's first card and never before today.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        tapDay(appointment, last.get(Calendar.DAY_OF_MONTH));
        HorizontalPickerView slots = (HorizontalPickerView) appointment.findViewById(R.id.pick_view);
        View afternoon = find(slots, "下午");
        // Converts the afternoon label's window position into coordinates inside the picker and
        // taps its centre: x = label left − picker left + half the label width, and y = half the
        // picker height.
        Touch.tap(slots, inWindow(afternoon)[0] - inWindow(slots)[0] + afternoon.getWidth() / 2f, slots.getHeight() / 2f);
        // The picker may still move after the tap, so the test waits until its selected condition
        // reads 下午.
        Touch.until(() -> "下午".equals(slots.getSelectCondition().getFilterTitle()));

        submit(appointment).findViewById(R.id.btn_to_schedule).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(appointment).getResultCode());
        assertTrue(appointment.isFinishing());
        assertEquals(ScheduleActivity.class.getName(), shadowOf(appointment).getNextStartedActivity().getComponent().getClassName());
        // The server copy confirms one room, the last day formatted as yyyy-MM-dd in the default
        // zone, and the afternoon slot.
        JSONObject booked = lastAppointment();
        assertEquals(Arrays.asList("BJ1005"), booked.getJSONArray("rooms").toJavaList(String.class));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(last.getTime()), booked.getString("time"));
        assertEquals("下午", booked.getString("free"));

        // the wish list closes on the appointment's success
        shadowOf(wish).receiveResult(started[0].intent, Activity.RESULT_OK, null);
        assertTrue(wish.isFinishing());
    }

    private static int[] inWindow(View v) {
        // Left and top of the view, in window coordinates.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at;
    }

    @Test
    public void firstDayOfNextMonthIsBookedOnThatDay() {
        AppointmentActivity appointment = book(openWishList(), new ShadowActivity.IntentForResult[1]);
        CalendarCardPager pager = (CalendarCardPager) appointment.findViewById(R.id.calendarCard1);
        // Dragging from 90% to 10% of the width turns the pager one page forward, to the next
        // month.
        Touch.drag(pager, pager.getWidth() * 0.9f, pager.getHeight() / 2f, pager.getWidth() * 0.1f, pager.getHeight() / 2f);
        Touch.until(() -> pager.getCurrentItem() == 1);
        // No slot is tapped, so the booking keeps the picker's default, which the server stores as
        // 全天.
        tapDay(appointment, 1);
        submit(appointment);

        Calendar first = Calendar.getInstance();
        // The expected date is the first of the next month in the default zone.
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(first.getTime()), lastAppointment().getString("time"));
        assertEquals("全天", lastAppointment().getString("free"));
    }

    @Test
    public void swipeRemovesRoomFromWishList() {
        WishListActivity wish = openWishList();
        ListView list = (ListView) wish.findViewById(R.id.pull_refresh_list);
        // Deletes row 0 (BJ1005 at 5200), which leaves only BJ1001 both on screen and on the
        // server.
        Touch.swipeLeft(list, list.getChildAt(0));
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        Wait.until(() -> prices(wish).size() == 1);
        assertEquals(Arrays.asList("6500"), prices(wish));
        assertEquals(Arrays.asList("BJ1001"), tenant.held().getJSONArray("wish").toJavaList(String.class));
    }

    @Test
    public void removingATickedRoomTakesItOutOfTheBooking() {
        WishListActivity wish = openWishList();
        ListView list = (ListView) wish.findViewById(R.id.pull_refresh_list);
        // The row is ticked before it is deleted; once it is gone, the tick must not keep it in
        // the booking.
        list.getChildAt(0).findViewById(R.id.iv_choice).performClick();
        Touch.swipeLeft(list, list.getChildAt(0));
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        Wait.until(() -> prices(wish).size() == 1);
        // The label returns to its no-count text, and the button starts nothing because no ticked
        // room remains.
        assertEquals(wish.getString(R.string.look_house), ((TextView) wish.findViewById(R.id.add_wish)).getText().toString());
        wish.findViewById(R.id.add_wish_layout).performClick();
        assertNull(shadowOf(wish).getNextStartedActivityForResult());
    }
}

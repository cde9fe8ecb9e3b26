/*
 * Checks the viewing schedule screen against appointments booked through the API for a new tenant.
 * The default time zone is pinned to Asia/Shanghai for each test and restored afterwards. Booking
 * times and expected list dates both derive from one shared day origin in epoch seconds, so what
 * was booked and what the list shows can be compared as yyyy-MM-dd prefixes.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.NewTenant;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Touch;
import com.dalmevio.rentcustomer.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Seconds in a day, because appointment times are sent in epoch seconds, not milliseconds.
     */
    private static final long DAY = 86400;
    /**
     * Captured at construction, before logIn changes the default, so that zoneBack can restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private NewTenant tenant;
    private long today;

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void logIn() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        tenant = NewTenant.registerAndLogIn();
        // Truncates to the start of the current UTC day in seconds. For example, 1700000000 s
        // becomes 19675 × 86400 = 1699920000.
        today = System.currentTimeMillis() / 1000 / DAY * DAY;
    }

    @After
    public void zoneBack() {
        TimeZone.setDefault(zone);
    }

    /** Books a morning viewing of BJ1001 in that many days. */
    private void bookIn(int days) {
        tenant.call("customer/addRentAppointment", "uid=BJ1001&free=%E4%B8%8A%E5%8D%88&time=" + (today + days * DAY));
    }

    private String day(int days) {
        // Converts back to milliseconds and formats in the default zone, which is Asia/Shanghai
        // during these tests.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date((today + days * DAY) * 1000));
    }

    private static List<String> dates(Activity a) {
        return Touch.texts(a.findViewById(R.id.pull_refresh_list), R.id.tv_visit_date);
    }

    @Test
    public void appointmentsPageOnScrollingToTheEnd() {
        // Twenty-one bookings is one more than the first page, so the earliest one only appears
        // after loading more.
        for (int i = 1; i <= 21; i++) {
            bookIn(i);
        }
        ScheduleActivity a = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.pull_refresh_list);
        Wait.until(() -> !dates(a).isEmpty());
        // the latest booked first, one page of 20
        assertTrue(dates(a).get(0).startsWith(day(21)));
        // The count is twenty rows plus one further item that the list counts besides the rows.
        assertEquals(20 + 1, list.getCount());

        Touch.scrollToEnd(list);
        Wait.until(() -> list.getCount() == 21 + 1);
        // A second scroll asks for a page past the end. Day 1, the earliest booking, is then last,
        // and the load-more footer is shown.
        Touch.scrollToEnd(list);
        List<String> shown = dates(a);
        assertTrue(shown.get(shown.size() - 1).startsWith(day(1)));
        assertTrue(a.findViewById(R.id.tv_load_more_err).isShown());
    }

    @Test
    public void listReloadsWhenARatingComesBack() {
        bookIn(2);
        ScheduleActivity a = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.pull_refresh_list);
        Wait.until(() -> dates(a).size() == 1);
        bookIn(3);
        // what AgentValuationActivity answers (request 0x14) when a rating was saved
        shadowOf(a).callOnActivityResult(20, Activity.RESULT_OK, null);
        // The result makes the screen refetch, which picks up the day-3 booking made after it
        // opened; the count again has one item beyond the rows.
        Wait.until(() -> list.getCount() == 2 + 1);
        assertTrue(dates(a).get(0).startsWith(day(3)));
        assertEquals("管家：王磊", ((TextView) a.findViewById(R.id.tv_aganet)).getText().toString());
    }
}

/*
 * Drives MainActivity's rent tab against the test API server the way a user would, with touch
 * events dispatched to the window root. The Robolectric clock is stepped by hand. frames moves it
 * 16 ms at a time and runs what became due. until repeats that with short real sleeps until a
 * condition holds. tap, drag, scroll and pullDown place their touches from each view's position in
 * the window. Each test removes both saved city keys and starts a fresh server log. The activity
 * that rentTab builds is taken down after the test.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.RentHouseActivity;
import com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

/**
 * The fixed 360x640 dp screen fixes the view sizes, and with them the touch coordinates and the
 * number of rows visible at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RentListTest {
    /**
     * Set by rentTab or by a test that builds MainActivity itself. It stays null in the
     * shared-rent test, which takes down its own controller.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    /** What the server logged while the test ran. */
    private final LocalServers.ServerLog serverLog = new LocalServers.ServerLog();

    @Before
    public void freshInstall() {
        // no city chosen yet: the new shell chooses it
        SPManager.getInstance().remove("current_city");
        SPManager.getInstance().remove("location_city");
        // JUnit makes a new instance for each test, so this log holds only messages from the
        // current test; the unknown-city check relies on that.
        serverLog.start();
        Wait.forgetAnimations();
    }

    @After
    public void close() {
        serverLog.stop();
        // Torn down in lifecycle order, pause before stop before destroy.
        if (controller != null) controller.pause().stop().destroy();
    }

    private RentHouseFragment rentTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tapping the find-room radio button switches to the rent tab. The loop then keeps the
        // last RentHouseFragment among the attached fragments.
        tap(main.findViewById(R.id.rb_find_room));
        RentHouseFragment rent = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RentHouseFragment) rent = (RentHouseFragment) f;
        }
        // A copy that is never reassigned, so the lambda may capture it; rent itself is assigned
        // inside the loop.
        RentHouseFragment shown = rent;
        // A first page holds 20 rooms; the paging test then reaches 22 after the second page.
        until(() -> shown.adapter.getCount() == 20);
        return rent;
    }

    /**
     * Runs the app a frame at a time as a device would: the fake clock moves 16 ms, then what is due
     * runs. (The pull-to-refresh header animates by posting itself again at once; the looper's own
     * idling would run that forever on a clock that stands still.)
     */
    static void frames(int millis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Steps of 16 ms until millis is reached, e.g. frames(1100) runs 69 steps (t = 0 to 1088),
        // so it advances 1104 ms of fake time.
        for (int t = 0; t < millis; t += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 200 tasks per step, so a task that reposts itself with no delay cannot keep
            // this loop from returning.
            for (int k = 0; k < 200 && !main.isIdle(); k++) main.runOneTask();
        }
    }

    /** Frames pass until the condition holds, for at most 15 s of real time (server, worker threads). */
    static void until(Callable<Boolean> condition) {
        try {
            // Each round moves the fake clock one step and then sleeps 10 ms of real time, so
            // server and worker threads can progress. If the condition throws, the wait ends at
            // once as a failure and is not retried; an example is getItem(0) on an empty adapter.
            for (int i = 0; i < 1500; i++) {
                frames(16);
                if (condition.call()) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not reached in 15 s");
    }

    /** Lets a frame pass (layout, animations), then taps the middle of the view as a finger would. */
    static void tap(View view) {
        // The wait before lets pending layout and animations settle so the view's position is
        // final. The wait after lets the tap's effects, such as a drop-down opening, finish.
        frames(1100);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, so it is a short tap rather than a
        // long press or a move.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(1100);
    }

    /**
     * Centres an item of a More row's picker, which is what the picker takes as chosen (its fling
     * cannot run on Robolectric's frozen clock).
     */
    static void pick(View item) {
        // The row found by text sits one level inside the Gallery's item view, so its grandparent
        // is the picker.
        Gallery picker = (Gallery) item.getParent().getParent();
        picker.setSelection(picker.getPositionForView(item));
    }

    /** Drags a finger from one point of the window to another. */
    static void drag(View root, float x0, float y, float x1) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 30 ms apart, then the UP at 400 ms at the end point.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x1, y, 0));
        frames(1100);
    }

    /** Drags the right thumb of a 100-tick range bar from the end to the given tick. */
    static void dragRightThumb(View rangeTextBar, int tick) {
        // Child 1 of the range bar group is the view the thumbs are measured against.
        View bar = ((ViewGroup) rangeTextBar).getChildAt(1);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The thumb centres sit 13 dp inside each end. Tick 0 maps to left and tick 99 to right,
        // and tick 25 lies 25/99 of the way between them.
        float edge = 13 * bar.getResources().getDisplayMetrics().density;
        float left = at[0] + edge, right = at[0] + bar.getWidth() - edge;
        drag(bar.getRootView(), right, at[1] + bar.getHeight() / 2f, left + (right - left) * tick / 99);
    }

    /** Drags the list by most of a screen (towards later rows or back), slowly enough not to fling. */
    static void scroll(ListView list, boolean down) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        View root = list.getRootView();
        // Touches start 10 px inside the list's top or bottom edge so they land on the list.
        float x = at[0] + list.getWidth() / 2f, bottom = at[1] + list.getHeight() - 10, top = at[1] + 10;
        float y0 = down ? bottom : top, y1 = down ? top : bottom;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves 50 ms apart cover the distance in 1 s. The UP comes at the same point
            // at 2000 ms, so the release speed is about zero.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 20, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y1, 0));
        frames(1100);
    }

    /**
     * Drags 400 px downward from 10 px below the view's top (20 moves of 20 px, UP at 500 ms).
     * This only refreshes when the list is already at its first row.
     */
    static void pullDown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f, y0 = at[1] + 10;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y0 + 20 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y0 + 400, 0));
        frames(1100);
    }

    static List<String> titles(RentHouseFragment rent) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rent.adapter.getCount(); i++) l.add(rent.adapter.getItem(i).getTitle());
        return l;
    }

    static View tab(RentHouseFragment rent, int i) {
        // Filter tabs sit at even child indexes of the group, so tab 1 is child 2.
        return ((ViewGroup) rent.getView().findViewById(R.id.rg_filter)).getChildAt(2 * i);
    }

    static String tabText(RentHouseFragment rent, int i) {
        return ((RadioButton) tab(rent, i).findViewById(R.id.rb_tab_filter)).getText().toString();
    }

    /** The row of the open drop-down's list (or grid) that shows this text. */
    static View row(RentHouseFragment rent, String text) {
        // The search covers only the drop-down container, so a tab label with the same text is not
        // matched.
        View found = find(rent.getView().findViewById(R.id.fl_filter_list_container), text);
        if (found == null) throw new AssertionError("no row " + text);
        return found;
    }

    private static View find(View v, String text) {
        // Hidden or gone subtrees are skipped, so only rows the user could see can match. The
        // first depth-first exact match wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void rentListNarrowsByAreaMoreAndPriceAndOpensARoom() {
        // The tabs are used as follows: tab 0 is the area list, tab 1 the price list, and tab 2
        // the More panel with its sort picker.
        RentHouseFragment rent = rentTab();
        // no request was refused for an unknown city
        assertEquals("[]", serverLog.messages.stream().filter(m -> m.contains("未知城市")).collect(Collectors.toList()).toString());
        assertEquals("区域", tabText(rent, 0));
        tap(tab(rent, 0));
        tap(row(rent, "海淀"));
        tap(row(rent, "中关村"));
        // After the district is chosen the 20 rooms narrow to 2, and the tab label shows the
        // chosen district.
        until(() -> rent.adapter.getCount() == 2);
        assertEquals("中关村", tabText(rent, 0));

        tap(tab(rent, 2));
        pick(row(rent, "租金从低到高"));
        tap(row(rent, "确定"));
        // Sorting by ascending rent puts the 1600 room first and the 4300 room second.
        until(() -> "1600".equals(rent.adapter.getItem(0).getRent_price()));
        assertEquals("4300", rent.adapter.getItem(1).getRent_price());

        tap(tab(rent, 1));
        // The price band applies on top of the area and sort already chosen, leaving one room.
        tap(row(rent, "1500-2500元"));
        until(() -> rent.adapter.getCount() == 1);
        assertEquals("1500-2500元", tabText(rent, 1));

        tap(rent.listView.getChildAt(0));
        Intent detail = shadowOf((Activity) rent.getActivity()).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the first visible row opens the detail screen with that room's id as the houseId
        // extra.
        assertEquals("BJ1007", detail.getStringExtra("houseId"));
    }

    @Test
    public void roomsComePageByPageAndPullingReloadsTheFirstPage() {
        RentHouseFragment rent = rentTab();
        View footer = rent.footerView;
        // The footer shows its loading spinner while more pages may follow.
        assertEquals(View.VISIBLE, footer.findViewById(R.id.rl_foot_loading).getVisibility());
        // Drags toward later rows until a second page arrives, at most 40 times. The footer then
        // swaps the spinner for its end or error text.
        for (int i = 0; i < 40 && rent.adapter.getCount() == 20; i++) {
            scroll(rent.listView, true);
        }
        until(() -> rent.adapter.getCount() == 22);
        assertEquals(View.GONE, footer.findViewById(R.id.rl_foot_loading).getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_load_more_err).getVisibility());


        // Scrolls back until the first row is at the very top; a negative top means it is partly
        // scrolled off, which the pull needs to avoid.
        for (int i = 0; i < 40 && (rent.listView.getChildAt(0).getTop() < 0 || rent.listView.getFirstVisiblePosition() > 0); i++) {
            scroll(rent.listView, false);
        }
        pullDown(rent.listView);
        // Pulling reloads only the first page, so the count drops back from 22 to 20 and the
        // spinner returns.
        until(() -> rent.adapter.getCount() == 20);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.rl_foot_loading).getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheFailedViewAndAnEmptyResultTheNoDataView() {
        // The room-list call is made to fail before the activity is built, so the first load
        // fails. The finally block restores it even if an assertion fails, so the retry below and
        // later tests get data.
        LocalServers.api().failing("customer/getRentRoomList", true);
        RentHouseFragment rent;
        try {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            tap(controller.get().findViewById(R.id.rb_find_room));
            rent = (RentHouseFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof RentHouseFragment).findFirst().get();
            View failed = rent.getView().findViewById(R.id.load_failed);
            until(() -> failed.getVisibility() == View.VISIBLE);
            assertEquals(0, rent.adapter.getCount());
        } finally {
            LocalServers.api().failing("customer/getRentRoomList", false);
        }
        // After the failure is switched off, pulling reloads 20 rooms and hides the failed view.
        pullDown(rent.listView);
        RentHouseFragment shown = rent;
        until(() -> shown.adapter.getCount() == 20);
        assertEquals(View.GONE, rent.getView().findViewById(R.id.load_failed).getVisibility());

        tap(tab(rent, 1));
        // The lowest price band matches no rooms, so the no-data view appears with its message and
        // the list stays empty.
        tap(row(rent, "1500元以下"));
        View noData = rent.getView().findViewById(R.id.no_date);
        until(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals("暂无符合条件的房源", ((TextView) noData.findViewById(R.id.tv_no_date)).getText().toString());
        assertEquals(0, rent.adapter.getCount());
    }

    @Test
    public void aCustomPriceRangeReplacesTheChosenPrice() {
        RentHouseFragment rent = rentTab();
        tap(tab(rent, 1));
        tap(row(rent, "6000元以上"));
        // The top price band gives 3 rooms before the custom range is tried.
        until(() -> rent.adapter.getCount() == 3);

        tap(tab(rent, 1));
        // 100 ticks of 100 元: the right thumb goes from the end to tick 25, i.e. up to 2600 元
        dragRightThumb(rent.getView().findViewById(R.id.rtb_rangeTextBar), 25);
        // The confirmed custom range replaces the 6000 band: 2 rooms remain, the tab shows the
        // range, and each rent is at most 2600.
        tap(row(rent, "确定"));
        until(() -> rent.adapter.getCount() == 2);
        assertEquals("0-2600元/月", tabText(rent, 1));
        for (int i = 0; i < 2; i++) {
            assertTrue(Integer.parseInt(rent.adapter.getItem(i).getRent_price()) <= 2600);
        }
    }

    @Test
    public void onlyTheAreaRowOffersACustomRangeAndItsConfirmWaitsForARange() {
        RentHouseFragment rent = rentTab();
        tap(tab(rent, 2));
        // An exact "自定义" text appears nowhere in the More panel; only the area row carries a
        // custom-range entry.
        assertNull(find(rent.getView().findViewById(R.id.fl_filter_list_container), "自定义"));
        tap(row(rent, "自定义面积范围"));
        View confirm = rent.getView().findViewById(R.id.btn_more_custom_action);
        // The custom confirm button stays gone until a range has been dragged.
        assertEquals(View.GONE, confirm.getVisibility());

        // 100 ticks of 10 ㎡: the right thumb goes from the end to tick 1, i.e. up to 20 ㎡
        dragRightThumb(rent.getView().findViewById(R.id.rtb_rangeTextBar_custom), 1);
        // The custom confirm applies the area range, then the panel's 确定 runs the search: 3 rooms
        // remain, each at most 20 ㎡.
        tap(confirm);
        tap(row(rent, "确定"));
        until(() -> rent.adapter.getCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(Integer.parseInt(rent.adapter.getItem(i).getRent_area().replace("㎡", "")) <= 20);
        }

        // opened again, the bar is back at no limit: confirm waits for a new range
        tap(tab(rent, 2));
        tap(row(rent, "自定义面积范围"));
        assertEquals(View.GONE, confirm.getVisibility());
    }

    @Test
    public void theSharedRentEntryListsSharedRoomsOnly() {
        // Extra type 3 opens the standalone rent screen for shared rooms; each of its 3 rooms must
        // have the 合租 rent type.
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), RentHouseActivity.class).putExtra("type", 3);
        ActivityController<RentHouseActivity> screen = Robolectric.buildActivity(RentHouseActivity.class, shared).setup();
        // Takes the first attached fragment as the rent list.
        RentHouseFragment rent = (RentHouseFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        until(() -> rent.adapter.getCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertEquals("合租", rent.adapter.getItem(i).getRent_type());
        }
        tap(rent.getView().findViewById(R.id.iv_back));
        assertTrue(screen.get().isFinishing());
        // This screen has its own controller; the shared field stays null, so the after-test
        // teardown skips it.
        screen.pause().stop().destroy();
    }
}

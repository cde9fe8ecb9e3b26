/*
 * Robolectric tests of the old shell: the splash pager, the NewMainEntryActivity home with its
 * drawer, NewMainActivity, and SMS login through the OldShell helpers. Before each test, toasts
 * are allowed and the token is cleared, so each test starts logged out. Expected titles, counts
 * and accounts are read from the local API server with OldShell.get, so the screens are compared
 * with what the server returns. The main looper's clock is advanced by hand wherever the code
 * posts delayed work.
 */
package com.dalmevio.rentcustomer.ui;

import static com.dalmevio.rentcustomer.ui.OldShell.get;
import static com.dalmevio.rentcustomer.ui.OldShell.texts;
import static com.dalmevio.rentcustomer.ui.OldShell.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.im.service.IMSettingsManager;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.activity.DelegateHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.NewMainActivity;
import com.dalmevio.rentcustomer.ui.activity.NewProfileActivity;
import com.dalmevio.rentcustomer.ui.activity.RentRoomFavoriteListActivity;
import com.dalmevio.rentcustomer.ui.activity.SetActivity;
import com.dalmevio.rentcustomer.views.MainViewPagerView;
import com.dalmevio.rentcustomer.widget.dialog.MarketScorePopDialog;
import com.dalmevio.rentcustomer.widget.dialog.SucEnterDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import de.devland.esperandro.Esperandro;

@RunWith(RobolectricTestRunner.class)
public class OldShellTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void loggedOut() {
        // Puts a task based on SplashActivity into the shadow ActivityManager, which the login
        // helper needs before its toast can show.
        OldShell.showToasts();
        // Clearing the token makes every test start logged out, even after a previous test logged
        // in.
        UrlManager.cleanUpToken();
    }

    /**
     * Moves the paused main looper's clock forward by ms, running every task that falls due in
     * that time.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A fast swipe to the left along y 300: down at x 600, then x 400 after 10 ms, then up at x
     * 200 after 20 ms.
     */
    private static void flingLeft(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 300, 0));
    }

    /**
     * Steps the pager from item 1 up to the given page, idling a second after each move. For page
     * 2 that means item 1, then item 2.
     */
    private static SplashActivity splashOnPage(int page) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = (ViewPager) splash.findViewById(R.id.back_viewpager);
        for (int i = 1; i <= page; i++) {
            pager.setCurrentItem(i);
            idle(1000);
        }
        return splash;
    }

    @Test
    public void splashPagesToHomeOrFlingsToMain() {
        SplashActivity splash = splashOnPage(2);
        View use = splash.findViewById(R.id.btn_splash_use);
        // The use button is only expected once the pager has reached page 2.
        assertEquals(View.VISIBLE, use.getVisibility());
        use.performClick();
        assertEquals(NewMainEntryActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity again = splashOnPage(2);
        // A fling left from the last page opens NewMainActivity instead of the home screen.
        flingLeft(again.findViewById(R.id.back_viewpager));
        assertEquals(NewMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashFlingOpensMainOnlyFromTheLastPage() {
        SplashActivity splash = splashOnPage(2);
        ViewPager pager = (ViewPager) splash.findViewById(R.id.back_viewpager);
        // Moving back to page 1 before the fling must lead to no started activity.
        pager.setCurrentItem(1);
        idle(1000);
        flingLeft(pager);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeListsRoomsAndOpensItsScreens() {
        NewMainEntryActivity home = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // The expected title is the server's first recommended house. startsWith allows the
        // address text to hold more than the title.
        String recommended = get("customer/getHomePageRecommendHouse?page=1&page_size=10").getJSONArray("data").getJSONObject(0).getString("title");
        Wait.until(() -> !texts(root, R.id.tv_address).isEmpty());
        assertTrue(texts(root, R.id.tv_address).get(0).startsWith(recommended));

        ((View) withText(root, "附近出租").getParent()).performClick();
        // Waits for the nearby icon to become visible before reading the list again.
        Wait.until(() -> home.findViewById(R.id.nearby_icon) != null && home.findViewById(R.id.nearby_icon).getVisibility() == View.VISIBLE);
        // Asks the server for the nearby list at the coordinates held in MainViewPagerView's
        // static fields, then compares its first title.
        String nearest = get("customer/getRentRoomList?distance=10km&page=1&page_size=10&position="
                + MainViewPagerView.longitude + "," + MainViewPagerView.latitude).getJSONArray("data").getJSONObject(0).getString("title");
        assertTrue(texts(root, R.id.tv_address).get(0).startsWith(nearest));

        ((View) withText(root, home.getString(R.string.home_apartment)).getParent()).findViewById(R.id.main_buy_house_image).performClick();
        assertEquals(MainFlatActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ((View) withText(root, "房屋委托").getParent()).findViewById(R.id.main_buy_house_image).performClick();
        assertEquals(DelegateHouseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The drawer is opened through the me view before its share and login entries are tapped.
        home.findViewById(R.id.me).performClick();
        home.findViewById(R.id.tv_share_app).performClick();
        Wait.until(() -> withText(root, home.getString(R.string.title_share_message)) != null);
        home.findViewById(R.id.tv_login_or_register).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(NewStyleLoginActivity.class.getName(), login.getComponent().getClassName());
        // The home screen opens login with a type extra of 1.
        assertEquals(1, login.getIntExtra("type", -1));
    }

    @Test
    public void homeLogsInToChatWithAnAnonymousAccountWhenLoggedOut() {
        NewMainEntryActivity home = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
        IMSettingsManager im = IMSettingsManager.getSettingsManager(home);
        // Peeking leaves the started service in the queue, so getNextStartedService() below still
        // reads the same intent.
        Wait.until(() -> shadowOf(home).peekNextStartedService() != null);
        String account = im.getUsername();
        assertTrue(account.startsWith("anon"));
        // Finds the server account whose jid begins with the username and "@"; get() throws if
        // there is none.
        String jid = LocalServers.api().imAccounts().keySet().stream().filter(j -> j.startsWith(account + "@")).findFirst().get();
        assertEquals(LocalServers.api().imAccounts().get(jid), im.getPassword());
        assertEquals("com.dalmevio.rentcustomer.action.CONNECT", shadowOf(home).getNextStartedService().getAction());
    }

    @Test
    public void homeDrawerShowsTheServersCountsWhileLoggedIn() {
        // Logs in through the real SMS flow. The token that flow stores is then used to ask the
        // server for the drawer counts.
        NewStyleLoginActivity login = OldShell.login("13800000001", new Intent());
        JSONObject counts = get("customer/getCentreListsCount?c_t=" + Esperandro.getPreferences(AccountSharePreference.class, login).token());
        NewMainEntryActivity home = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
        // Each expected label is the string resource formatted with the server's count.
        String schedule = home.getString(R.string.drawer_right_look_house_schedule, counts.getIntValue("appoint_count"));
        Wait.until(() -> schedule.equals(((TextView) home.findViewById(R.id.tv_schedule)).getText().toString()));
        assertEquals(home.getString(R.string.drawer_right_my_collection, counts.getIntValue("favorite_count")),
                ((TextView) home.findViewById(R.id.tv_my_collection)).getText().toString());
        assertEquals(home.getString(R.string.drawer_right_my_rent_house, counts.getIntValue("bank_deal_count")),
                ((TextView) home.findViewById(R.id.tv_my_renting_house)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_login).getVisibility());
        home.findViewById(R.id.profile_image).performClick();
        assertEquals(NewProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marketPromptShowsOnTheSecondVisitOfTheTenthUse() {
        DefaultSharePrefrence prefs = Esperandro.getPreferences(DefaultSharePrefrence.class, RuntimeEnvironment.getApplication());
        // Stores a use count of 10, at which the prompt must stay hidden on the first visit and
        // show on the second.
        prefs.user_app_count(10);
        ActivityController<NewMainEntryActivity> home = Robolectric.buildActivity(NewMainEntryActivity.class).setup();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof MarketScorePopDialog));
        // Pausing and resuming counts as the second visit, which shows the prompt.
        home.pause().resume();
        MarketScorePopDialog prompt = (MarketScorePopDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        withText(prompt.getWindow().getDecorView(), "不了，谢谢").performClick();
        // Declining stores -2 as the use count.
        assertEquals(-2, prefs.user_app_count());
        home.pause().resume();
        // After another resume, the latest dialog is still the closed prompt, so no new prompt was
        // created.
        assertTrue(!prompt.isShowing() && ShadowDialog.getLatestDialog() == prompt);
    }

    @Test
    public void newMainListsRoomsSearchesAndGreetsAfterLogin() {
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = controller.get();
        // page_size 100 gathers enough titles to contain everything the first screen shows.
        List<String> rooms = get("customer/getRentRoomList?page=1&page_size=100").getJSONArray("data")
                .stream().map(o -> ((JSONObject) o).getString("title")).collect(Collectors.toList());
        Wait.until(() -> !texts(main.findViewById(R.id.fl_container), R.id.tv_title).isEmpty());
        // The shown titles must be a subset of the server's rooms; their order is not checked.
        assertTrue(rooms.containsAll(texts(main.findViewById(R.id.fl_container), R.id.tv_title)));
        main.findViewById(R.id.iv_search).performClick();
        assertEquals(FilterSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.iv_agent_head).performClick();
        main.findViewById(R.id.tv_set).performClick();
        assertEquals(SetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_login_or_register).performClick();
        // The login screen is built from the very intent NewMainActivity started.
        NewStyleLoginActivity login = OldShell.login("13900000831", shadowOf(main).getNextStartedActivity());
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), back.getComponent().getClassName());
        // newIntent hands the login's returning intent to the existing activity, which then shows
        // the greeting.
        controller.newIntent(back);
        Dialog greeting = ShadowDialog.getLatestDialog();
        assertTrue(greeting instanceof SucEnterDialog && greeting.isShowing());
        assertTrue(withText(greeting.getWindow().getDecorView(), main.getString(R.string.login_suc)) != null);
        // The phone shows with its middle four digits masked: 13900000831 becomes 139****0831.
        assertTrue(withText(greeting.getWindow().getDecorView(), "139****0831") != null);
    }

    @Test
    public void freshInstallLogsInAndOpensMyFavouritesFromTheDrawer() {
        // a fresh install: no city stored by either shell
        SPManager.getInstance().remove("current_city");
        NewMainEntryActivity home = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
        home.findViewById(R.id.me).performClick();
        home.findViewById(R.id.tv_login_or_register).performClick();
        NewStyleLoginActivity login = OldShell.login("13900000832", shadowOf(home).getNextStartedActivity());
        String token = Esperandro.getPreferences(AccountSharePreference.class, login).token();
        // The favourites are added straight through the server with the fresh token, not through
        // the app.
        for (String room : new String[]{"BJ1001", "SH2002", "BJ1005"}) {
            get("customer/addRentRoomFavorite?document_id=" + room + "&c_t=" + token);
        }
        home.findViewById(R.id.me).performClick();
        home.findViewById(R.id.tv_my_collection).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The favourites screen is built from the intent the drawer started.
        RentRoomFavoriteListActivity favourites = Robolectric.buildActivity(RentRoomFavoriteListActivity.class, next).setup().get();
        View rows = favourites.findViewById(R.id.pull_refresh_list);
        // the old shell's city, Beijing: its two rooms, newest first
        Wait.until(() -> texts(rows, R.id.tv_house_rent_price).size() == 2);
        // Only the two Beijing rooms are listed, newest first, so the third room added is not
        // among them.
        assertEquals(Arrays.asList("5200", "6500"), texts(rows, R.id.tv_house_rent_price));
    }
}

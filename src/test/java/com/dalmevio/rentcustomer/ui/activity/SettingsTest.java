/*
 * Exercises the settings screen and the screens and sheets it opens. Each test starts with toasts
 * turned on, the token cleared and Wait.forgetAnimations called. One test logs in and reaches
 * settings through the home screen's me tab; the others build settings directly, and there the
 * no-disturb row is hidden. Pop-ups get half a second of main-looper time before their views are
 * searched by text, and sheet items are tapped through their GridView's item click. Started
 * intents are read from the shadow activity, and the next screen is built from that intent only
 * when it must be driven.
 */
package com.dalmevio.rentcustomer.ui.activity;

import static com.dalmevio.rentcustomer.ui.OldShell.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.ui.activity.EALLChatActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.AboutActivity;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.OldShell;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import de.devland.esperandro.Esperandro;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void loggedOut() {
        OldShell.showToasts();
        // With the token cleared, the tests that do not log in see SetActivity with its no-disturb
        // row gone.
        UrlManager.cleanUpToken();
        Wait.forgetAnimations();
    }

    private static void idle() {
        // Advances the main looper by 500 ms so delayed posts run before the test looks for the
        // views they add.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void tap(View v, float y) {
        // Down and up share one down time and are 50 ms apart at x = 10: a short press at height y
        // that the view reads as a tap, not a drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Taps the grid item that holds this view, as the sheet's grid does. */
    private static void tapItem(View v) {
        View item = v;
        // Climbs parents until it reaches a direct child of a GridView. With no GridView above,
        // the cast of the view root throws.
        while (!(item.getParent() instanceof GridView)) {
            item = (View) item.getParent();
        }
        GridView grid = (GridView) item.getParent();
        // The child index is passed as the position, which equals the adapter position only while
        // the grid shows its first item at the top.
        grid.performItemClick(item, grid.indexOfChild(item), 0);
    }

    private static void back(Activity a) {
        // Both down and up are sent because the activity handles the back key when it is released.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void setsNoDisturbHoursOpensFeedbackAndAboutAndLeavesWithBack() {
        OldShell.login("13900000861", new Intent());
        NewMainEntryActivity home = Robolectric.buildActivity(NewMainEntryActivity.class).setup().get();
        DefaultSharePrefrence prefs = Esperandro.getPreferences(DefaultSharePrefrence.class, home);
        // Waits for the preference to move off -1, because the feedback check below compares the
        // chat user's id against it.
        Wait.until(() -> prefs.fangshixiong_im() != -1L);
        home.findViewById(R.id.me).performClick();
        home.findViewById(R.id.tv_set).performClick();
        // Settings is built from the intent the home screen started, so it runs with the extras
        // the real navigation passed.
        SetActivity settings = Robolectric.buildActivity(SetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        settings.findViewById(R.id.tv_no_disturb).performClick();
        NoDisturbActivity noDisturb = Robolectric.buildActivity(NoDisturbActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        noDisturb.findViewById(R.id.tb_no_disturb).performClick();
        assertEquals("22:00-08:00", prefs.no_disturb());
        noDisturb.findViewById(R.id.no_disturb_rl).performClick();
        // The time picker opens as a pop-up and needs looper time before its wheels are looked up
        // and have a height to tap.
        idle();
        View start = noDisturb.findViewById(R.id.wv_start);
        View end = noDisturb.findViewById(R.id.wv_end);
        // A tap near the bottom edge of the start wheel moves it one step later, and a tap at the
        // top of the end wheel moves it one step earlier. So 22:00 becomes 23:00 and 08:00 becomes
        // 07:00, which confirm then saves and displays.
        tap(start, start.getHeight() - 1);
        tap(end, 1);
        noDisturb.findViewById(R.id.btn_confirm).performClick();
        assertEquals("23:00-07:00", prefs.no_disturb());
        assertEquals("23:00-07:00", ((TextView) noDisturb.findViewById(R.id.no_disturb_time)).getText().toString());

        settings.findViewById(R.id.tv_feedback).performClick();
        Intent chat = shadowOf(settings).getNextStartedActivity();
        assertEquals(EALLChatActivity.class.getName(), chat.getComponent().getClassName());
        // The feedback chat must open for the user whose id was stored at login.
        assertEquals(Long.valueOf(prefs.fangshixiong_im()), ((UserEntity) chat.getSerializableExtra("user_entity")).getId());
        settings.findViewById(R.id.tv_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The started screens were only inspected, never built, so back reaches settings itself
        // and finishes it.
        back(settings);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void ratingOpensTheMarketTheUserPicks() {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // When logged out, the no-disturb row is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_no_disturb).getVisibility());
        settings.findViewById(R.id.tv_evaluate).performClick();
        // With no activity able to handle the market intent, tapping rate shows a tip instead of a
        // chooser.
        assertEquals(settings.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());

        addMarket(settings, "Example Market");
        settings.findViewById(R.id.tv_evaluate).performClick();
        idle();
        // The chooser is a sheet whose grid lists the store by its label; tapping it starts the
        // view intent aimed at that store's package.
        tapItem(withText(settings.getWindow().getDecorView(), "Example Market"));
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals("market://details?id=" + settings.getPackageName(), rate.getDataString());
        assertEquals("com.example.market", rate.getPackage());
    }

    @Test
    public void ratingListsAMarketWhoseLabelIsStyledText() {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // A Spanned label with bold markup is still listed and found by its plain text.
        addMarket(settings, Html.fromHtml("<b>Example</b> Market"));
        settings.findViewById(R.id.tv_evaluate).performClick();
        idle();
        tapItem(withText(settings.getWindow().getDecorView(), "Example Market"));
        assertEquals("com.example.market", shadowOf(settings).getNextStartedActivity().getPackage());
    }

    /**
     * Registers one store with Robolectric's package manager. It is returned only for a view
     * intent with this action and market URI, and its package name is set on both the activity and
     * its application info.
     */
    private static void addMarket(SetActivity settings, CharSequence label) {
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.example.market";
        market.activityInfo.name = "com.example.market.Details";
        market.activityInfo.applicationInfo = new ApplicationInfo();
        market.activityInfo.applicationInfo.packageName = "com.example.market";
        market.nonLocalizedLabel = label;
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dalmevio.chow")), market);
    }

    @Test
    public void shareSheetOffersTheChannelsAndBackClosesItFirst() {
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        settings.findViewById(R.id.tv_share_app).performClick();
        idle();
        // The sheet is detected by one of its channel titles; a null lookup afterwards means it
        // was dismissed.
        View sheet = withText(settings.getWindow().getDecorView(), settings.getString(R.string.title_share_qzeon));
        assertTrue(sheet != null);
        // The first back press dismisses the sheet and leaves the activity running.
        back(settings);
        idle();
        assertTrue(withText(settings.getWindow().getDecorView(), settings.getString(R.string.title_share_qzeon)) == null);
        assertTrue(!settings.isFinishing());

        settings.findViewById(R.id.tv_share_app).performClick();
        idle();
        tapItem(withText(settings.getWindow().getDecorView(), settings.getString(R.string.title_share_weixin)));
        // Picking a channel whose app is not installed shows the not-installed tip instead of
        // sharing.
        assertEquals(settings.getString(R.string.share_weixin_not_install), ShadowToast.getTextOfLatestToast());
    }
}

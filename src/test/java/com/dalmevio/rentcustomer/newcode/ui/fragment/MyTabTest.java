/*
 * Checks the My tab of MainActivity while no user is logged in. The test clears the stored login,
 * builds MainActivity, switches to the tab, then checks the name and avatar before tapping each
 * row in turn. Every started activity is read from Robolectric's queue of started intents, and
 * reading one removes it, so the checks must run in this order. The rows that need an account lead
 * to LoginActivity. Help leads to a dial intent only after its confirmation dialog. About opens
 * AboutActivity, whose own links are checked. Share sets a flag on MyFragment.
 */
package com.dalmevio.rentcustomer.newcode.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.newcode.model.source.UserRepository;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.AboutActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Held in a field so close() can tear the activity down after each test; it stays null if a
     * test fails before building it.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @After
    public void close() {
        // Walking the lifecycle back through pause, stop and destroy means the next test starts
        // with no live MainActivity from this one.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Clicks the view, calls Wait.settle, then pops the next started activity intent from the
     * shadow, which is null when the click started nothing.
     */
    private static Intent click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Wait.settle(40);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void loggedOutMyTabAsksForLoginAndOffersHelpAboutAndShare() {
        // Clearing stored login info must happen before setup(), because the tab reads the
        // logged-out state when it is built.
        new UserRepository().removeAllLoginUserInfo();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_my).performClick();
        Wait.settle(40);
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        // Drawable instances differ between calls, so the test compares the resource ids both
        // drawables were created from.
        assertEquals(shadowOf(main.getResources().getDrawable(R.drawable.default_avatar)).getCreatedFromResId(),
                shadowOf(((ImageView) main.findViewById(R.id.iv_user_avatar)).getDrawable()).getCreatedFromResId());

        // Each of these three rows must route to LoginActivity while logged out.
        for (int row : new int[]{R.id.rl_userinfo, R.id.rl_my_collect, R.id.rl_my_contract}) {
            assertEquals(LoginActivity.class.getName(), click(main, row).getComponent().getClassName());
        }

        // The returned intent is ignored because tapping help shows a dialog rather than starting
        // an activity.
        click(main, R.id.rl_help);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The dial intent is only expected after the positive button, so it is read from the queue
        // here rather than from click().
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.settle(40);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + main.getString(R.string.app_phone), dial.getDataString());

        Intent about = click(main, R.id.rl_about);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Building AboutActivity from the intent MainActivity produced starts it with the same
        // extras the app would pass.
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("版本号 1.0", ((TextView) aboutScreen.findViewById(R.id.tv_about_version_number)).getText().toString());
        aboutScreen.findViewById(R.id.tv_about_service).performClick();
        assertEquals("tel:" + main.getString(R.string.app_phone), shadowOf(aboutScreen).getNextStartedActivity().getDataString());
        aboutScreen.findViewById(R.id.tv_about_url).performClick();
        assertEquals("http://bj.m.rental.example", shadowOf(aboutScreen).getNextStartedActivity().getDataString());

        click(main, R.id.rl_app_share);
        // MyFragment is found by type among the attached fragments; get() throws if there is none,
        // failing the test.
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        assertTrue(my.isShowShare());
    }
}

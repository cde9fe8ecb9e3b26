/*
 * Drives the app's entry path under Robolectric. A launcher intent starts WelcomeActivity, and the
 * intent it starts next is used to build MainActivity. The tests then check which tab fragment is
 * visible and how the back key behaves. The local API servers are started once per class. launch
 * stores the MainActivity controller so close can tear it down after each test. shownTab reads
 * visibility from the fragment manager rather than from the radio buttons.
 */
package com.dalmevio.rentcustomer.newcode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.newcode.ui.activity.WelcomeActivity;
import com.dalmevio.rentcustomer.newcode.ui.fragment.MainFragment;
import com.dalmevio.rentcustomer.newcode.ui.fragment.MyFragment;
import com.dalmevio.rentcustomer.ui.fragment.RentHouseFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /**
     * Set only by launch and torn down by close after each test. It stays null if launch fails
     * before MainActivity is built.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @After
    public void close() {
        // The lifecycle calls run in the order pause, stop, destroy. The null check covers a test
        // whose launch failed before building MainActivity.
        if (controller != null) controller.pause().stop().destroy();
    }

    private MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.dalmevio.rentcustomer", WelcomeActivity.class.getName());
        // Fails early if the manifest does not resolve the launcher intent, so the test starts
        // from the declared entry point rather than just building the class.
        assertNotNull(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Advances the main looper by 2000 ms of simulated time so work that WelcomeActivity
        // posted can run. By then it must have finished and started MainActivity, or the next two
        // assertions fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the exact intent WelcomeActivity sent, so any extras it
        // carried reach MainActivity.
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        return controller.get();
    }

    /**
     * Joins the simple class names of every non-null fragment that is not hidden and whose view is
     * VISIBLE. With one shown tab the result equals that class's name. Two shown tabs give a
     * joined string and fail the equality checks, and none gives an empty string.
     */
    private static String shownTab(MainActivity main) {
        String shown = "";
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && !f.isHidden() && f.getView().getVisibility() == View.VISIBLE) shown += f.getClass().getSimpleName();
        }
        return shown;
    }

    @Test
    public void launcherShowsWelcomeThenMainWithThreeTabs() {
        MainActivity main = launch();
        // Three fragments exist at once; switching tabs changes which one is shown, not how many
        // exist.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        assertEquals(MainFragment.class.getSimpleName(), shownTab(main));
        main.findViewById(R.id.rb_find_room).performClick();
        Wait.settle(100);
        assertEquals(RentHouseFragment.class.getSimpleName(), shownTab(main));
        main.findViewById(R.id.rb_my).performClick();
        Wait.settle(100);
        assertEquals(MyFragment.class.getSimpleName(), shownTab(main));
        main.findViewById(R.id.rb_main).performClick();
        Wait.settle(100);
        assertEquals(MainFragment.class.getSimpleName(), shownTab(main));
    }

    @Test
    public void backClosesTheOpenFilterBeforeLeaving() {
        MainActivity main = launch();
        main.findViewById(R.id.rb_find_room).performClick();
        RentHouseFragment rent = null;
        // Takes the RentHouseFragment from the manager; if there were several, the last match
        // would win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof RentHouseFragment) rent = (RentHouseFragment) f;
        // The lambda below needs an effectively final variable, and rent is reassigned inside the
        // loop.
        RentHouseFragment list = rent;
        Wait.until(() -> list.listView.getAdapter().getCount() > 2);
        // Opens the third child of the filter radio group. An open filter is expected to hide the
        // bottom tab layout.
        View priceTab = ((android.view.ViewGroup) rent.getView().findViewById(R.id.rg_filter)).getChildAt(2);
        priceTab.performClick();
        Wait.settle(100);
        assertTrue(rent.isFilterViewShow());
        assertEquals(View.GONE, main.findViewById(R.id.layout_tab).getVisibility());

        // A DOWN then UP pair makes one back press. The first press only closes the filter and
        // shows the tab bar again, leaving the activity running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Wait.settle(100);
        assertFalse(rent.isFilterViewShow());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_tab).getVisibility());
        assertFalse(main.isFinishing());

        // With no filter open, the second back press finishes MainActivity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}

/*
 * Boots the app under Robolectric against the local servers. Checks that the application object
 * has an API client and that the welcome screen starts MainActivity once 2.1 seconds of
 * main-looper time have passed.
 */
package com.dalmevio.rentcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.WelcomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppBootTest {
    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Test
    public void appBootsAndWelcomeOpensMain() {
        assertNotNull(EallApplication.getInstance().getApi());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances the paused main looper past the welcome delay, so the welcome screen's delayed
        // start of the next screen actually runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}

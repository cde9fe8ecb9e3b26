/*
 * Exercises the SMS login screen against the local API server under Robolectric: a successful
 * login, refused image and SMS codes, and a login opened for a result. The @BeforeClass hook
 * starts the server once per class. The @Before hook takes the ApiServer handle, turns on toasts
 * through OldShell and clears the stored token, so every test starts logged out. Each test then
 * checks two sides: what the server issued or stored (codes, IM accounts, user accounts), and what
 * the client kept in preferences and IM settings.
 */
package com.dalmevio.rentcustomer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.Wait;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.im.service.IMSettingsManager;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.stubserver.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.devland.esperandro.Esperandro;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    /**
     * Reassigned before each test and queried for what the UI cannot show: the image and SMS codes
     * the server issued, its IM accounts and the accounts it created.
     */
    private ApiServer api;

    @BeforeClass
    public static void servers() {
        LocalServers.api();
    }

    @Before
    public void loggedOut() {
        api = LocalServers.api();
        OldShell.showToasts();
        // Clearing the token first means checkToken later reflects only this test's login, not one
        // left over from an earlier test.
        UrlManager.cleanUpToken();
    }

    @Test
    public void smsLoginStoresTokenAndUserAndLogsInToChat() {
        NewStyleLoginActivity login = OldShell.login("13800000001", new Intent());
        AccountSharePreference account = Esperandro.getPreferences(AccountSharePreference.class, login);
        assertTrue(UrlManager.checkToken());
        assertEquals("13800000001", account.account());
        assertEquals("张三", account.user_name());
        String chat = IMSettingsManager.getSettingsManager(login).getUsername();
        // The server keys IM accounts by username@domain, so the filter picks the account whose
        // local part equals the username the app stored. If none matches, get() throws and the
        // test fails before the password check.
        String jid = api.imAccounts().keySet().stream().filter(j -> j.startsWith(chat + "@")).findFirst().get();
        assertTrue(chat.contains("13800000001"));
        assertEquals(api.imAccounts().get(jid), IMSettingsManager.getSettingsManager(login).getPassword());
        // Started services are read in order, so a disconnect must come before the connect;
        // starting them the other way round fails both assertions.
        assertEquals("com.dalmevio.rentcustomer.action.DISCONNECT", shadowOf(login).getNextStartedService().getAction());
        assertEquals("com.dalmevio.rentcustomer.action.CONNECT", shadowOf(login).getNextStartedService().getAction());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongCodesAreRefused() {
        NewStyleLoginActivity login = OldShell.loginScreen(new Intent());
        String shown = api.lastImageCode();
        // Sends "0000" as the image code, and the server must refuse it before it issues any SMS
        // code. The last Wait then checks that the server replaced the image code it had shown.
        OldShell.requestSms(login, "13900000841", "0000");
        Wait.until(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(api.lastSmsCode("13900000841"));
        Wait.until(() -> !shown.equals(api.lastImageCode()));

        // A second screen is opened so that the SMS request goes out with the image code the
        // server issued last.
        NewStyleLoginActivity again = OldShell.loginScreen(new Intent());
        OldShell.requestSms(again, "13900000841", api.lastImageCode());
        Wait.until(() -> again.getString(R.string.new_login_send_very_code_success).equals(ShadowToast.getTextOfLatestToast()));
        String sms = api.lastSmsCode("13900000841");
        // Types a six-digit code that surely differs from the one sent: 222222 if the real code is
        // 111111, and 111111 otherwise.
        OldShell.type(again, R.id.et_password, sms.equals("111111") ? "222222" : "111111");
        again.findViewById(R.id.button_container).performClick();
        Wait.until(() -> "短信验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal nothing is kept: no token, the screen stays open and the server has no
        // account for the number.
        assertFalse(UrlManager.checkToken());
        assertFalse(again.isFinishing());
        assertNull(api.account("13900000841"));
    }

    @Test
    public void loginStartedForAResultReturnsItsCode() {
        // The extras result and resultCode=7 make the screen finish with code 7. The server
        // account must also exist, which shows the login itself went through.
        NewStyleLoginActivity login = OldShell.login("13900000842", new Intent().putExtra("result", "appointment").putExtra("resultCode", 7));
        assertEquals(7, shadowOf(login).getResultCode());
        assertNotEquals(null, api.account("13900000842"));
    }
}

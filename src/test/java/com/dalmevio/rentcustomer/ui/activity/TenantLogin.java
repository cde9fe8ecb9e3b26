package com.dalmevio.rentcustomer.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.LocalServers;
import com.dalmevio.rentcustomer.api.EallApi;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AccountEntity;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;

import de.devland.esperandro.Esperandro;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

/**
 * Logs in by the old shell's SMS login (image captcha, SMS code) through the app's own API calls
 * and stores what its login stores: the token and the account.
 */
final class TenantLogin {
    /** Seed tenant with leases (one house with a smart lock, one without), an order, entrusts and notifications. */
    static final String TENANT = "13800000003";

    private TenantLogin() {
    }

    /** The app's task is on top, so TipTool shows its toasts. */
    static void appOnTop() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(EallApplication.getInstance(), MyRentHouseActivity.class);
        shadowOf((ActivityManager) EallApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    static void as(String phone) throws Exception {
        EallApi api = EallApplication.getInstance().getApi();
        try (InputStream captcha = new URL(api.sendImageVerify()).openStream()) {
            captcha.read();
        }
        AccountVerifyCode key = api.sendVerifyCode(phone, LocalServers.api().lastImageCode());
        AccountEntity account = api.newLogin(phone, LocalServers.api().lastSmsCode(phone), key.getVerify_key());
        UrlManager.initTokenWithSeed(account.getToken_seed());
        Esperandro.getPreferences(AccountSharePreference.class, EallApplication.getInstance())
                .account(account.getAccount_info().getAccount());
    }
}

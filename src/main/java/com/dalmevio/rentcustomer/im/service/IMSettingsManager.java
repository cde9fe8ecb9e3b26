/*
 * Keeps the IM account name and password in the private shared preferences file "im_settings",
 * behind one process-wide instance created on first request. Setters use commit, so the value is
 * on disk when they return. Getters give "" when nothing was stored, which the connection service
 * treats as no account.
 */
package com.dalmevio.rentcustomer.im.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * IM账号设置: 连接服务启动时从这里读账号和密码
 */
public class IMSettingsManager {

    private static IMSettingsManager settingsManager;
    private SharedPreferences preferences;

    private IMSettingsManager(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no activity.
        preferences = context.getApplicationContext().getSharedPreferences("im_settings", Context.MODE_PRIVATE);
    }

    public static synchronized IMSettingsManager getSettingsManager(Context context) {
        if (settingsManager == null) {
            settingsManager = new IMSettingsManager(context);
        }
        return settingsManager;
    }

    /**
     * The account is a JID without host.
     */
    public void setUsername(String username) {
        preferences.edit().putString("username", username).commit();
    }

    public String getUsername() {
        return preferences.getString("username", "");
    }

    public void setPassword(String password) {
        preferences.edit().putString("password", password).commit();
    }

    public String getPassword() {
        return preferences.getString("password", "");
    }
}

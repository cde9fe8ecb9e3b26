/*
 * Keeps one device UUID for the app. The first constructor call reads it from the device_id
 * preference, or else derives it from ANDROID_ID, or else picks a random one, and then stores it.
 * The static field then serves every instance, so getDeviceUuid needs a constructor to have run
 * first.
 */
package com.dalmevio.rentcustomer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备唯一标识: 第一次生成后保存在 SharedPreferences 中，之后一直不变
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /**
     * ANDROID_ID shared by many devices of one old release, so it identifies nothing.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    /**
     * Volatile, so the unlocked check at the top of the constructor sees a value written inside
     * the lock.
     */
    private static volatile UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid != null) {
            return;
        }
        synchronized (DeviceUuidFactory.class) {
            // Checked again under the lock because another thread may have set it while this one
            // waited.
            if (uuid != null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            if (id != null) {
                uuid = UUID.fromString(id);
                return;
            }
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null && androidId.length() > 0 && !BROKEN_ANDROID_ID.equals(androidId)) {
                try {
                    // Name-based, so the same ANDROID_ID always gives the same UUID, even after
                    // the preference is cleared.
                    uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                } catch (UnsupportedEncodingException e) {
                    uuid = UUID.randomUUID();
                }
            } else {
                uuid = UUID.randomUUID();
            }
            // commit writes synchronously, so the id is saved before the lock is released.
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
        }
    }

    public String getDeviceUuid() {
        return uuid.toString();
    }
}

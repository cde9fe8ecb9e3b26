/*
 * Lazy singleton over the app's default SharedPreferences, taken from EallApplication.getInstance,
 * so the application must exist before first use. Every value is stored with putString: plain
 * values through String.valueOf, objects as Gson JSON through putJson and getJson. Writes use
 * apply, so reads see them at once while the disk write happens later.
 */
package com.dalmevio.rentcustomer.newcode.component;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalmevio.rentcustomer.EallApplication;
import com.google.gson.Gson;

/**
 * SharedPreferences存取，对象以Gson的JSON字符串保存
 */
public class SPManager {
    private static SPManager sInstance;

    private final SharedPreferences mSp;
    private final Gson mGson = new Gson();

    private SPManager() {
        mSp = PreferenceManager.getDefaultSharedPreferences(EallApplication.getInstance());
    }

    public static synchronized SPManager getInstance() {
        if (sInstance == null) {
            sInstance = new SPManager();
        }
        return sInstance;
    }

    /**
     * Values are stored as strings; get returns them as strings.
     */
    public void put(String key, Object value) {
        // A null value is stored as the text "null".
        mSp.edit().putString(key, String.valueOf(value)).apply();
    }

    public Object get(String key, Object defaultValue) {
        // Always yields a String, whatever type defaultValue has; for example, get(key, 0) with
        // nothing stored returns "0".
        return mSp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public void putJson(String key, Object value) {
        put(key, mGson.toJson(value));
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getJson(String key, Class<T> clazz) {
        return mGson.fromJson(mSp.getString(key, null), clazz);
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }
}

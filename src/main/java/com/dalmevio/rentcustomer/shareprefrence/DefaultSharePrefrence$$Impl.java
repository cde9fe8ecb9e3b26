/*
 * Persists a fixed set of app flags, counters, timestamps and strings in the application's default
 * SharedPreferences file, with one key per getter/setter pair and the key equal to the method
 * name. Each getter returns a fixed fallback when its key is absent, and each setter opens a fresh
 * editor and saves just that value. The helper methods expose the raw store, remove or clear keys,
 * and manage change listeners; initDefaults writes every declared key back, so keys that were
 * absent become stored fallbacks.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

/**
 * Default implementation of SharedPreferences of type {@link DefaultSharePrefrence}
 */
public class DefaultSharePrefrence$$Impl implements DefaultSharePrefrence {
    /**
     * Set once in the constructor, and every method reads or writes through this same store.
     */
    private SharedPreferences preferences;

    public DefaultSharePrefrence$$Impl(Context context) {
        // The default file is shared with any other caller of getDefaultSharedPreferences in the
        // app, so keys written here live beside keys written elsewhere.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public boolean is_tip_hide_call() {
        // Returns false until a value has been written.
        return this.preferences.getBoolean("is_tip_hide_call", false);
    }

    @SuppressLint("NewApi")
    @Override
    public void is_tip_hide_call(boolean value) {
        // apply() exists only from API level 9, so older releases fall back to the blocking
        // commit(). On newer releases the change is visible in memory at once and reaches disk in
        // the background. Every writer in this type uses the same branch.
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putBoolean("is_tip_hide_call", value).commit();
        } else {
            this.preferences.edit().putBoolean("is_tip_hide_call", value).apply();
        }
    }

    @Override
    public long fangshixiong_im() {
        // -1 marks a value that was never stored, so a caller can tell an unset value from a
        // stored 0.
        return this.preferences.getLong("fangshixiong_im", -1l);
    }

    @SuppressLint("NewApi")
    @Override
    public void fangshixiong_im(long value) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putLong("fangshixiong_im", value).commit();
        } else {
            this.preferences.edit().putLong("fangshixiong_im", value).apply();
        }
    }

    @Override
    public long notification_time() {
        // Falls back to -1 when absent; any stored long, negative ones included, is returned
        // unchanged.
        return this.preferences.getLong("notification_time", -1l);
    }

    @SuppressLint("NewApi")
    @Override
    public void notification_time(long value) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putLong("notification_time", value).commit();
        } else {
            this.preferences.edit().putLong("notification_time", value).apply();
        }
    }

    @Override
    public int valuation_count() {
        // Counts start at -1, not 0, when absent, so code that increments must treat -1 as the
        // start; an unset count read as -1 and incremented once stores 0.
        return this.preferences.getInt("valuation_count", -1);
    }

    @SuppressLint("NewApi")
    @Override
    public void valuation_count(int value) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putInt("valuation_count", value).commit();
        } else {
            this.preferences.edit().putInt("valuation_count", value).apply();
        }
    }

    @Override
    public int user_app_count() {
        return this.preferences.getInt("user_app_count", -1);
    }

    @SuppressLint("NewApi")
    @Override
    public void user_app_count(int value) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putInt("user_app_count", value).commit();
        } else {
            this.preferences.edit().putInt("user_app_count", value).apply();
        }
    }

    @Override
    public int enter_main_page_count() {
        return this.preferences.getInt("enter_main_page_count", -1);
    }

    @SuppressLint("NewApi")
    @Override
    public void enter_main_page_count(int value) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putInt("enter_main_page_count", value).commit();
        } else {
            this.preferences.edit().putInt("enter_main_page_count", value).apply();
        }
    }

    @Override
    public String image_path() {
        // Returns the empty string, never null, when the key is absent; passing null to the setter
        // removes the key, after which this returns the empty string again.
        return this.preferences.getString("image_path", "");
    }

    @SuppressLint("NewApi")
    @Override
    public void image_path(String value) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("image_path", value).commit();
        } else {
            this.preferences.edit().putString("image_path", value).apply();
        }
    }

    @Override
    public String no_disturb() {
        return this.preferences.getString("no_disturb", "");
    }

    @SuppressLint("NewApi")
    @Override
    public void no_disturb(String value) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("no_disturb", value).commit();
        } else {
            this.preferences.edit().putString("no_disturb", value).apply();
        }
    }

    @Override
    public boolean is_show_sale_hint() {
        // Returns false when absent, so the flag reads as off until it is explicitly stored as
        // true.
        return this.preferences.getBoolean("is_show_sale_hint", false);
    }

    @SuppressLint("NewApi")
    @Override
    public void is_show_sale_hint(boolean value) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putBoolean("is_show_sale_hint", value).commit();
        } else {
            this.preferences.edit().putBoolean("is_show_sale_hint", value).apply();
        }
    }

    @Override
    public long click_buy_house_time() {
        return this.preferences.getLong("click_buy_house_time", -1l);
    }

    @SuppressLint("NewApi")
    @Override
    public void click_buy_house_time(long value) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putLong("click_buy_house_time", value).commit();
        } else {
            this.preferences.edit().putLong("click_buy_house_time", value).apply();
        }
    }

    /**
     * Returns the live store itself, so writes made through it bypass the typed setters but hit
     * the same keys.
     */
    public SharedPreferences get() {
        return this.preferences;
    }

    public boolean contains(String key) {
        // This is the only way to tell a stored value that equals its fallback from an absent key,
        // for example a stored -1 count versus no count at all.
        return this.preferences.contains(key);
    }

    @SuppressLint("NewApi")
    public void remove(String key) {
        // After removal, the matching getter returns its fallback again.
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().remove(key).commit();
        } else {
            this.preferences.edit().remove(key).apply();
        }
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences does not hold a strong reference to the listener, so the caller must
        // keep one for as long as callbacks are wanted.
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @SuppressLint("NewApi")
    public void clear() {
        // Wipes every key in the shared default file, including keys not declared here, while
        // clearDefined removes only the ten keys of this type.
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().clear().commit();
        } else {
            this.preferences.edit().clear().apply();
        }
    }

    @SuppressLint("NewApi")
    public void clearDefined() {
        // All ten removals go into one editor, so they are saved together in a single commit or
        // apply rather than one write per key.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("no_disturb");
        editor.remove("is_tip_hide_call");
        editor.remove("valuation_count");
        editor.remove("image_path");
        editor.remove("user_app_count");
        editor.remove("enter_main_page_count");
        editor.remove("is_show_sale_hint");
        editor.remove("fangshixiong_im");
        editor.remove("notification_time");
        editor.remove("click_buy_house_time");
        if (Build.VERSION.SDK_INT < 9) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Each line reads the current value (the fallback when absent) and writes it back, so
     * afterwards every declared key exists. With no stored valuation_count, the store ends up
     * holding -1 under that key, and contains("valuation_count") becomes true.
     */
    public void initDefaults() {
        this.no_disturb(this.no_disturb());
        this.is_tip_hide_call(this.is_tip_hide_call());
        this.valuation_count(this.valuation_count());
        this.image_path(this.image_path());
        this.user_app_count(this.user_app_count());
        this.enter_main_page_count(this.enter_main_page_count());
        this.is_show_sale_hint(this.is_show_sale_hint());
        this.fangshixiong_im(this.fangshixiong_im());
        this.notification_time(this.notification_time());
        this.click_buy_house_time(this.click_buy_house_time());
    }
}

/*
 * Keeps a single user_id string in the private "third_share" preferences file, read with an
 * empty-string fallback and written through a fresh editor each time. The other methods expose the
 * raw file, remove or clear keys, manage change listeners, and in initDefaults write the current
 * value back so the key exists afterwards.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Default implementation of SharedPreferences of type {@link ShareThirdSharePreference}
 */
public class ShareThirdSharePreference$$Impl implements ShareThirdSharePreference {
    private SharedPreferences preferences;

    public ShareThirdSharePreference$$Impl(Context context) {
        this.preferences = context.getSharedPreferences("third_share", Context.MODE_PRIVATE);
    }

    @Override
    public String user_id() {
        // Returns "" rather than null when nothing is stored, so callers checking for a missing id
        // should test for emptiness.
        return this.preferences.getString("user_id", "");
    }

    @SuppressLint("NewApi")
    @Override
    public void user_id(String user_id) {
        // apply() is only available from API level 9, so older releases use the blocking commit()
        // instead.
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("user_id", user_id).commit();
        } else {
            this.preferences.edit().putString("user_id", user_id).apply();
        }
    }

    public SharedPreferences get() {
        return this.preferences;
    }

    public boolean contains(String key) {
        return this.preferences.contains(key);
    }

    @SuppressLint("NewApi")
    public void remove(String key) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().remove(key).commit();
        } else {
            this.preferences.edit().remove(key).apply();
        }
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @SuppressLint("NewApi")
    public void clear() {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().clear().commit();
        } else {
            this.preferences.edit().clear().apply();
        }
    }

    @SuppressLint("NewApi")
    public void clearDefined() {
        SharedPreferences.Editor editor = this.preferences.edit();
        // Removes only user_id, so unlike clear it leaves any other key in third_share untouched.
        editor.remove("user_id");
        if (Build.VERSION.SDK_INT < 9) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void initDefaults() {
        this.user_id(this.user_id());
    }
}

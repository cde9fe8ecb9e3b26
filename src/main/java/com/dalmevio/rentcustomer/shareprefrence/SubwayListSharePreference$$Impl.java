/*
 * Implements SubwayListSharePreference by keeping a list of SubWay in the private "subway"
 * preferences file under the key "containerValueAsync". The setter wraps the list in a
 * ContainerValueAsync holder and stores Esperandro's serialized string. The getter deserializes
 * that string and unwraps the list. Writes, removals and clears commit synchronously below
 * Gingerbread and use asynchronous apply() otherwise.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalmevio.rentcustomer.entity.SubWay;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

public class SubwayListSharePreference$$Impl implements SubwayListSharePreference {
    
    public SubwayListSharePreference$$Impl(Context context) {
        this.preferences = context.getSharedPreferences("subway", Context.MODE_PRIVATE);
    }

    private SharedPreferences preferences;

    /**
     * Wrapper that is serialized and deserialized as one object; stored strings must match its
     * single field or reading back gives no list.
     */
    public static class ContainerValueAsync {

        public ArrayList<SubWay> subways;
    }

    @Override
    @SuppressLint("NewApi")
    public void containerValueAsync(ArrayList<SubWay> subWays) {
        ContainerValueAsync containerValueAsync = new ContainerValueAsync();
        containerValueAsync.subways = subWays;
        // Below API 9, apply() does not exist, so the slower blocking commit() is used; NewApi
        // lint is suppressed for the apply() branch.
        if ((Build.VERSION.SDK_INT) < (Build.VERSION_CODES.GINGERBREAD)) {
            preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsync)).commit();
        } else {
            preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsync)).apply();
        }
    }

    @Override
    public ArrayList<SubWay> containerValueAsync() {

        // With no stored value, getString returns null, and that null is handed to the
        // deserializer.
        ContainerValueAsync containerValueAsync = Esperandro.getSerializer().deserialize(preferences.getString("containerValueAsync", null), ContainerValueAsync.class);
        // A null holder becomes a null list; a holder written with a null list also returns null.
        return containerValueAsync != null ? containerValueAsync.subways : null;
    }

    public SharedPreferences get() {
        return preferences;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @SuppressLint("NewApi")
    public void remove(String key) {
        if ((Build.VERSION.SDK_INT) < (Build.VERSION_CODES.GINGERBREAD)) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().remove(key).apply();
        }
    }

    /**
     * Pass the same listener instance to unregisterOnChangeListener to stop notifications.
     */
    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener changeListener) {
        preferences.registerOnSharedPreferenceChangeListener(changeListener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener changeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(changeListener);
    }

    @SuppressLint("NewApi")
    public void clear() {
        if ((Build.VERSION.SDK_INT) < (Build.VERSION_CODES.GINGERBREAD)) {
            preferences.edit().clear().commit();
        } else {
            preferences.edit().clear().apply();
        }
    }

    @SuppressLint("NewApi")
    public void clearDefined() {
        SharedPreferences.Editor editor = preferences.edit();
        // Only the key defined here is dropped; other keys in the "subway" file survive, unlike
        // clear().
        editor.remove("containerValueAsync");
        if ((Build.VERSION.SDK_INT) < (Build.VERSION_CODES.GINGERBREAD)) {
            editor.commit();
        } else {
            editor. apply();
        }
    }

    public void initDefaults() {
        // Round-trips the current value: it reads the stored value and writes it back. On an empty
        // file, it stores a holder whose list is null.
        containerValueAsync(containerValueAsync());
    }
}

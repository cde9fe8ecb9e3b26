/*
 * Stores a list of District objects as one serialized string in the private "districts"
 * preferences file, under the single key containerValueAsync. The setter wraps the list in a small
 * holder object before handing it to the Esperandro serializer; the getter deserializes back into
 * that holder and unwraps it. The remaining methods give raw access to the file, remove or clear
 * its keys, manage change listeners, and write the stored value back in initDefaults.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalmevio.rentcustomer.entity.District;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

/**
 * Default implementation of SharedPreferences of type {@link DistrictsListSharePreference}
 */
public class DistrictsListSharePreference$$Impl implements DistrictsListSharePreference {
    private SharedPreferences preferences;
    /**
     * deserialize takes a plain Class, which cannot carry the element type of ArrayList<District>,
     * so the generic type of field a lets a serializer that reads field types rebuild District
     * elements. A list of two districts is stored as an object whose only key, a, holds an array
     * of two entries.
     */
    public static class ContainerValueAsync {
        // field name is the key in the serialized JSON
        public ArrayList<District> a;
    }
    public DistrictsListSharePreference$$Impl(Context context) {
        this.preferences = context.getSharedPreferences("districts", Context.MODE_PRIVATE);
    }

    @SuppressLint("NewApi")
    @Override
    public void containerValueAsync(ArrayList<District> districts) {
        ContainerValueAsync containerValueAsyncProxy = new ContainerValueAsync();
        containerValueAsyncProxy.a = districts;
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsyncProxy)).commit();
        } else {
            this.preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsyncProxy)).apply();
        }
    }

    @Override
    public ArrayList<District> containerValueAsync() {
        // When the key is absent, null is handed to the serializer. The check below returns null
        // when the holder comes back null; when a null list was stored, a is itself null.
        ContainerValueAsync containerValueAsyncProxy = Esperandro.getSerializer().deserialize(this.preferences.getString("containerValueAsync", null), ContainerValueAsync.class);
        return containerValueAsyncProxy==null?null:containerValueAsyncProxy.a;
    }

    public SharedPreferences get() {
        return this.preferences;
    }

    public boolean contains(String key) {
        return this.preferences.contains(key);
    }

    @SuppressLint("NewApi")
    public void remove(String key) {
        // After removal, the getter no longer finds stored text and takes the same path as when
        // nothing was ever saved.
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
        // This is the only declared key, so clearDefined differs from clear only if other code
        // writes into the "districts" file.
        editor.remove("containerValueAsync");
        if (Build.VERSION.SDK_INT < 9) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Round-trips the current value, so with nothing stored it writes a holder whose a is null.
     */
    public void initDefaults() {
        this.containerValueAsync(this.containerValueAsync());
    }
}

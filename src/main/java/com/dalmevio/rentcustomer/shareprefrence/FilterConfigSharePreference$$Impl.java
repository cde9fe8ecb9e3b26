/*
 * Keeps one FilterConfigEntity in the private "filter_config" preferences file as a serialized
 * string under the key containerValueAsync. The setter serializes the entity with the serializer
 * Esperandro currently provides and stores the text. The getter reads the text (null when absent)
 * and deserializes it straight into a FilterConfigEntity, with no holder class, since the stored
 * type is a plain class. The other methods expose the raw file, remove or clear keys, manage
 * listeners, and write the current value back.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;

import de.devland.esperandro.Esperandro;

/**
 * Default implementation of SharedPreferences of type {@link FilterConfigSharePreference}
 */
public class FilterConfigSharePreference$$Impl implements FilterConfigSharePreference {
    private SharedPreferences preferences;
    public FilterConfigSharePreference$$Impl(Context context) {
        this.preferences = context.getSharedPreferences("filter_config", Context.MODE_PRIVATE);
    }

    @SuppressLint("NewApi")
    @Override
    public void containerValueAsync(FilterConfigEntity containerValueAsync) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsync)).commit();
        } else {
            this.preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsync)).apply();
        }
    }

    @Override
    public FilterConfigEntity containerValueAsync() {
        // With no stored text, the serializer receives null, and whatever it returns for that case
        // is passed back unchanged.
        return Esperandro.getSerializer().deserialize(this.preferences.getString("containerValueAsync", null), FilterConfigEntity.class);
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
        // Removes every key in filter_config; with only one declared key, this differs from
        // clearDefined only if other code writes into the same file.
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().clear().commit();
        } else {
            this.preferences.edit().clear().apply();
        }
    }

    @SuppressLint("NewApi")
    public void clearDefined() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("containerValueAsync");
        if (Build.VERSION.SDK_INT < 9) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void initDefaults() {
        this.containerValueAsync(this.containerValueAsync());
    }
}

/*
 * Keeps one ConditionsEntity in the private "condition" preferences file as a string made by
 * Esperandro's serializer and rebuilds it on read through the same serializer. Writes use commit
 * below API 9 and apply from API 9 on. The other helpers match the account store but work on this
 * file, and this class implements no interface.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalmevio.rentcustomer.entity.filter.ConditionsEntity;

import de.devland.esperandro.Esperandro;

public class ConditionSharePreference$$Impl {
    private SharedPreferences preferences;

    public ConditionSharePreference$$Impl(Context context) {
        preferences = context.getSharedPreferences("condition", Context.MODE_PRIVATE);
    }

    @SuppressLint("NewApi")
    public void containerValueAsync(ConditionsEntity containerValueAsync) {
        // The entity is turned into a string before the editor is opened, so the preferences hold
        // only the serialized text.
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsync)).commit();
        else
            preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsync)).apply();
    }

    public ConditionsEntity containerValueAsync() {
        // A missing key passes null to deserialize, so what a never-written value reads as depends
        // on that serializer.
        return Esperandro.getSerializer().deserialize(preferences.getString("containerValueAsync", null), ConditionsEntity.class);
    }


    public SharedPreferences get() {
        return this.preferences;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @SuppressLint("NewApi")
    public void remove(String key) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().remove(key).commit();
        else
            preferences.edit().remove(key).apply();
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @SuppressLint("NewApi")
    public void clear() {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().clear().commit();
        else
            preferences.edit().clear().apply();
    }

    @SuppressLint("NewApi")
    public void clearDefined() {
        SharedPreferences.Editor editor = preferences.edit();
        // containerValueAsync is the only key defined here, so clearDefined removes just it and
        // leaves any other keys in the file.
        editor.remove("containerValueAsync");
        if (Build.VERSION.SDK_INT < 9)
            editor.commit();
        else
            editor.apply();
    }

    public void initDefaults() {
                // The entity is read, deserialized, serialized again and written back, so the
                // stored string is rewritten in the serializer's current form.
                containerValueAsync(containerValueAsync());
    }
}

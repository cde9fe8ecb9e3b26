/*
 * Stores a list of SortEntity in the private "sorters" preferences file under the one key
 * "containerValueAsync". The list is wrapped in a ContainerValueAsync holder, turned into a string
 * by Esperandro's configured serializer, and read back the same way. Every write, removal or clear
 * uses synchronous commit() below Gingerbread and asynchronous apply() from Gingerbread on.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalmevio.rentcustomer.entity.filter.SortEntity;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

public class SortSharePreference$$Impl {
    
    public SortSharePreference$$Impl(Context context) {
        this.preferences = context.getSharedPreferences("sorters", Context.MODE_PRIVATE);
    }

    private SharedPreferences preferences;

    /**
     * Holder that is serialized in place of the bare list; reads deserialize into this class, so
     * its shape has to stay compatible with strings already stored.
     */
    public static class ContainerValueAsync {

        public ArrayList<SortEntity> sortEntities;
    }

    @SuppressLint("NewApi")
    public void containerValueAsync(ArrayList<SortEntity> sortEntities) {
        ContainerValueAsync containerValueAsync = new ContainerValueAsync();
        containerValueAsync.sortEntities = sortEntities;
        // apply() only exists from API 9 (Gingerbread), which is why the method suppresses the
        // NewApi lint check; commit() is the blocking fallback.
        if ((Build.VERSION.SDK_INT) < (Build.VERSION_CODES.GINGERBREAD)) {
            preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsync)).commit();
        } else {
            preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(containerValueAsync)).apply();
        }
    }

    public ArrayList<SortEntity> containerValueAsync() {

        // A missing key yields a null string, which goes straight to the deserializer.
        ContainerValueAsync containerValueAsync = Esperandro.getSerializer().deserialize(preferences.getString("containerValueAsync", null), ContainerValueAsync.class);
        // Returns null when the deserializer gives no holder, and also when the stored holder's
        // list was itself null.
        return containerValueAsync != null ? containerValueAsync.sortEntities : null;
    }

    /**
     * Writes made through this object bypass the serializer and key conventions used above.
     */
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
        // Removes only the key this class defines, whereas clear() wipes every key in the
        // "sorters" file.
        editor.remove("containerValueAsync");
        if ((Build.VERSION.SDK_INT) < (Build.VERSION_CODES.GINGERBREAD)) {
            editor.commit();
        } else {
            editor. apply();
        }
    }

    public void initDefaults() {
        // Reads the stored list and writes it back. When nothing is stored, this writes a holder
        // with a null list, so contains("containerValueAsync") is true afterwards.
        containerValueAsync(containerValueAsync());
    }
}

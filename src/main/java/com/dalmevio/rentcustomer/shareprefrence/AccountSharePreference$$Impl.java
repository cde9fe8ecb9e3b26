/*
 * Backs the account interface with the private "account" SharedPreferences file, storing each
 * value under a key equal to its method name. Getters read with a default of false or "". Each
 * setter opens its own editor and writes one key, committing synchronously below API 9 and
 * applying asynchronously from API 9 on. Generic helpers cover the raw preferences, key checks and
 * removal, change listeners, clearing the whole file or only the fourteen defined keys, and
 * initDefaults, which stores every current value or default so that each key then exists.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class AccountSharePreference$$Impl implements AccountSharePreference {
    private SharedPreferences preferences;

    public AccountSharePreference$$Impl(Context context) {
        // All methods share this one preferences instance opened at construction.
        preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isFirstUse1() {
        // A missing key reads as false, the same as a stored false; contains tells the two apart.
        return preferences.getBoolean("isFirstUse1", false);
    }

    @Override
    @SuppressLint("NewApi")
    public void isFirstUse1(boolean isFirstUse1) {
        // apply exists only from API 9, hence the version check and the lint suppression; commit
        // blocks until written, and its result is ignored here, while apply updates memory at once
        // and writes to disk in the background.
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putBoolean("isFirstUse1", isFirstUse1).commit();
        else
            preferences.edit().putBoolean("isFirstUse1", isFirstUse1).apply();
    }

    @Override
    public boolean updateAvatar() {
        return preferences.getBoolean("updateAvatar", false);
    }

    @Override
    @SuppressLint("NewApi")
    public void updateAvatar(boolean updateAvatar) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putBoolean("updateAvatar", updateAvatar).commit();
        else
            preferences.edit().putBoolean("updateAvatar", updateAvatar).apply();
    }

    @Override
    public String token() {
        // A missing key reads as "" and not null, so a stored empty string looks the same as an
        // unset value.
        return preferences.getString("token", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void token(String token) {
        // On Android, putString with a null value removes the key, so token(null) behaves like
        // remove("token").
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("token", token).commit();
        else
            preferences.edit().putString("token", token).apply();
    }

    @Override
    public String account() {
        return preferences.getString("account", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void account(String account) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("account", account).commit();
        else
            preferences.edit().putString("account", account).apply();
    }

    @Override
    public String user_name() {
        return preferences.getString("user_name", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void user_name(String user_name) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("user_name", user_name).commit();
        else
            preferences.edit().putString("user_name", user_name).apply();
    }

    @Override
    public String user_gender() {
        return preferences.getString("user_gender", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void user_gender(String user_gender) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("user_gender", user_gender).commit();
        else
            preferences.edit().putString("user_gender", user_gender).apply();
    }

    @Override
    public String user_avatar() {
        return preferences.getString("user_avatar", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void user_avatar(String user_avatar) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("user_avatar", user_avatar).commit();
        else
            preferences.edit().putString("user_avatar", user_avatar).apply();
    }

    @Override
    public String IMAccount() {
        return preferences.getString("IMAccount", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void IMAccount(String IMAccount) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("IMAccount", IMAccount).commit();
        else
            preferences.edit().putString("IMAccount", IMAccount).apply();
    }

    @Override
    public String IMPass() {
        // Read and written like every other String key here, with "" as the default.
        return preferences.getString("IMPass", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void IMPass(String IMPass) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("IMPass", IMPass).commit();
        else
            preferences.edit().putString("IMPass", IMPass).apply();
    }

    @Override
    public String IMAnonymousAccount() {
        return preferences.getString("IMAnonymousAccount", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void IMAnonymousAccount(String IMAnonymousAccount) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("IMAnonymousAccount", IMAnonymousAccount).commit();
        else
            preferences.edit().putString("IMAnonymousAccount", IMAnonymousAccount).apply();
    }

    @Override
    public String IMAnonymousPass() {
        return preferences.getString("IMAnonymousPass", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void IMAnonymousPass(String IMAnonymousPass) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("IMAnonymousPass", IMAnonymousPass).commit();
        else
            preferences.edit().putString("IMAnonymousPass", IMAnonymousPass).apply();
    }

    @Override
    public boolean version_2_7() {
        // Defaults to false, so it reads false until something stores true.
        return preferences.getBoolean("version_2_7", false);
    }

    @Override
    @SuppressLint("NewApi")
    public void version_2_7(boolean version_2_7) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putBoolean("version_2_7", version_2_7).commit();
        else
            preferences.edit().putBoolean("version_2_7", version_2_7).apply();
    }

    @Override
    public String IMCurrentAccount() {
        return preferences.getString("IMCurrentAccount", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void IMCurrentAccount(String IMCurrentAccount) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("IMCurrentAccount", IMCurrentAccount).commit();
        else
            preferences.edit().putString("IMCurrentAccount", IMCurrentAccount).apply();
    }

    @Override
    public String IMCurrentPass() {
        return preferences.getString("IMCurrentPass", "");
    }

    @Override
    @SuppressLint("NewApi")
    public void IMCurrentPass(String IMCurrentPass) {
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().putString("IMCurrentPass", IMCurrentPass).commit();
        else
            preferences.edit().putString("IMCurrentPass", IMCurrentPass).apply();
    }


    public SharedPreferences get() {
        // Writes made through the returned object bypass the typed setters but land in the same
        // "account" file.
        return this.preferences;
    }

    public boolean contains(String key) {
        // The only way here to tell an absent key from one holding the default "" or false.
        return preferences.contains(key);
    }

    @SuppressLint("NewApi")
    public void remove(String key) {
        // Accepts any key name, not only the fourteen defined ones.
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().remove(key).commit();
        else
            preferences.edit().remove(key).apply();
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Android's SharedPreferences holds change listeners only weakly, so the caller must keep
        // its own reference or the listener may stop being called.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @SuppressLint("NewApi")
    public void clear() {
        // Removes every key in the file, including keys written through get() that are not among
        // the defined fourteen.
        if (Build.VERSION.SDK_INT < 9)
            preferences.edit().clear().commit();
        else
            preferences.edit().clear().apply();
    }

    @SuppressLint("NewApi")
    public void clearDefined() {
        // All fourteen removals share one editor and are written together; keys not in this list
        // are left in place.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("user_avatar");
        editor.remove("IMPass");
        editor.remove("IMAccount");
        editor.remove("user_name");
        editor.remove("IMAnonymousAccount");
        editor.remove("user_gender");
        editor.remove("token");
        editor.remove("IMCurrentPass");
        editor.remove("updateAvatar");
        editor.remove("version_2_7");
        editor.remove("IMCurrentAccount");
        editor.remove("isFirstUse1");
        editor.remove("IMAnonymousPass");
        editor.remove("account");
        if (Build.VERSION.SDK_INT < 9)
            editor.commit();
        else
            editor.apply();
    }

    public void initDefaults() {
                // Each line reads the stored value or its default and writes it back, so
                // afterwards every key exists; on an empty file token is stored as "" and
                // updateAvatar as false. Each setter uses its own editor, making fourteen separate
                // writes.
                user_avatar(user_avatar());
                IMPass(IMPass());
                IMAccount(IMAccount());
                user_name(user_name());
                IMAnonymousAccount(IMAnonymousAccount());
                user_gender(user_gender());
                token(token());
                IMCurrentPass(IMCurrentPass());
                updateAvatar(updateAvatar());
                version_2_7(version_2_7());
                IMCurrentAccount(IMCurrentAccount());
                isFirstUse1(isFirstUse1());
                IMAnonymousPass(IMAnonymousPass());
                account(account());
    }
}

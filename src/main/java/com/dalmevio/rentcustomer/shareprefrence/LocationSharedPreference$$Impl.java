/*
 * Stores coordinates and address parts as plain strings in the private "location" preferences
 * file, and City, District and BizArea objects there as serialized strings. Each getter reads its
 * key with a fixed fallback, and each setter saves one key through a fresh editor; entity getters
 * pass the stored text, or null when absent, through the Esperandro serializer. clearDefined
 * removes all thirteen declared keys in one write, and initDefaults writes each current value
 * back, so absent keys become stored fallbacks.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.District;

import de.devland.esperandro.Esperandro;

/**
 * Default implementation of SharedPreferences of type {@link LocationSharedPreference}
 */
public class LocationSharedPreference$$Impl implements LocationSharedPreference {
    /**
     * Every method works on this one file, so its keys are separate from those in the default
     * preferences and the other named files.
     */
    private SharedPreferences preferences;
    public LocationSharedPreference$$Impl(Context context) {
        this.preferences = context.getSharedPreferences("location", Context.MODE_PRIVATE);
    }

    @Override
    public String latitude() {
        // Coordinates are kept as strings, not numbers, so callers must parse them; the fixed
        // fallback string is returned whenever nothing has been stored.
        return this.preferences.getString("latitude", "39.9299860000");
    }

    @SuppressLint("NewApi")
    @Override
    public void latitude(String latitude) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("latitude", latitude).commit();
        } else {
            this.preferences.edit().putString("latitude", latitude).apply();
        }
    }

    @Override
    public String longitude() {
        // Read and written independently of latitude, so a caller can get one stored value
        // together with the other key's fallback.
        return this.preferences.getString("longitude", "116.3956450000");
    }

    @SuppressLint("NewApi")
    @Override
    public void longitude(String longitude) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("longitude", longitude).commit();
        } else {
            this.preferences.edit().putString("longitude", longitude).apply();
        }
    }

    @Override
    public String addrStr() {
        // Returns the empty string, not null, when absent; most of the address parts below use the
        // same fallback.
        return this.preferences.getString("addrStr", "");
    }

    @SuppressLint("NewApi")
    @Override
    public void addrStr(String addrStr) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("addrStr", addrStr).commit();
        } else {
            this.preferences.edit().putString("addrStr", addrStr).apply();
        }
    }

    @Override
    public String province() {
        return this.preferences.getString("province", "");
    }

    @SuppressLint("NewApi")
    @Override
    public void province(String province) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("province", province).commit();
        } else {
            this.preferences.edit().putString("province", province).apply();
        }
    }

    @Override
    public String city() {
        // Unlike the other address parts, city falls back to a fixed non-empty name, so an empty
        // result means an empty string was stored, not that the key is missing.
        return this.preferences.getString("city", "北京");
    }

    @SuppressLint("NewApi")
    @Override
    public void city(String city) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("city", city).commit();
        } else {
            this.preferences.edit().putString("city", city).apply();
        }
    }

    @Override
    public String district() {
        return this.preferences.getString("district", "");
    }

    @SuppressLint("NewApi")
    @Override
    public void district(String district) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("district", district).commit();
        } else {
            this.preferences.edit().putString("district", district).apply();
        }
    }

    @Override
    public String street() {
        return this.preferences.getString("street", "");
    }

    @SuppressLint("NewApi")
    @Override
    public void street(String street) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("street", street).commit();
        } else {
            this.preferences.edit().putString("street", street).apply();
        }
    }

    @Override
    public String streetNumber() {
        return this.preferences.getString("streetNumber", "");
    }

    @SuppressLint("NewApi")
    @Override
    public void streetNumber(String streetNumber) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("streetNumber", streetNumber).commit();
        } else {
            this.preferences.edit().putString("streetNumber", streetNumber).apply();
        }
    }

    @Override
    public String cityCode() {
        // cityCode is its own key; setting city or city_entity does not update it, and the reverse
        // holds too.
        return this.preferences.getString("cityCode", "");
    }

    @SuppressLint("NewApi")
    @Override
    public void cityCode(String cityCode) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("cityCode", cityCode).commit();
        } else {
            this.preferences.edit().putString("cityCode", cityCode).apply();
        }
    }

    @Override
    public City city_entity() {
        // Changes made to the returned object are not saved until it is passed back to the setter,
        // which serializes it again.
        return Esperandro.getSerializer().deserialize(this.preferences.getString("city_entity", null), City.class);
    }

    @SuppressLint("NewApi")
    @Override
    public void city_entity(City city) {
        // The City is serialized before storing, so a null argument stores whatever text the
        // serializer produces for null.
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("city_entity", Esperandro.getSerializer().serialize(city)).commit();
        } else {
            this.preferences.edit().putString("city_entity", Esperandro.getSerializer().serialize(city)).apply();
        }
    }

    @Override
    public City city_location() {
        // Uses the same City type as city_entity but its own key, so the two can hold different
        // cities at the same time.
        return Esperandro.getSerializer().deserialize(this.preferences.getString("city_location", null), City.class);
    }

    @SuppressLint("NewApi")
    @Override
    public void city_location(City city) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("city_location", Esperandro.getSerializer().serialize(city)).commit();
        } else {
            this.preferences.edit().putString("city_location", Esperandro.getSerializer().serialize(city)).apply();
        }
    }

    @Override
    public District select_district() {
        // A missing key reaches the serializer as null, and its result for that case is returned
        // as is.
        return Esperandro.getSerializer().deserialize(this.preferences.getString("select_district", null), District.class);
    }

    @SuppressLint("NewApi")
    @Override
    public void select_district(District district) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("select_district", Esperandro.getSerializer().serialize(district)).commit();
        } else {
            this.preferences.edit().putString("select_district", Esperandro.getSerializer().serialize(district)).apply();
        }
    }

    @Override
    public BizArea select_biz_area() {
        // Same pattern for BizArea; the stored text must match what this class's serializer can
        // parse back into a BizArea.
        return Esperandro.getSerializer().deserialize(this.preferences.getString("select_biz_area", null), BizArea.class);
    }

    @SuppressLint("NewApi")
    @Override
    public void select_biz_area(BizArea biz) {
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().putString("select_biz_area", Esperandro.getSerializer().serialize(biz)).commit();
        } else {
            this.preferences.edit().putString("select_biz_area", Esperandro.getSerializer().serialize(biz)).apply();
        }
    }

    /**
     * Returns the live store, so writes made through it bypass the typed setters.
     */
    public SharedPreferences get() {
        return this.preferences;
    }

    public boolean contains(String key) {
        // The string getters return fallbacks, so this is how to tell a never-stored city from one
        // stored with the same default name.
        return this.preferences.contains(key);
    }

    @SuppressLint("NewApi")
    public void remove(String key) {
        // After removal, the matching getter returns its fallback again; for example, latitude
        // reverts to the fixed coordinate string.
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().remove(key).commit();
        } else {
            this.preferences.edit().remove(key).apply();
        }
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences does not hold a strong reference to the listener, so the caller must
        // keep one while callbacks are wanted.
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @SuppressLint("NewApi")
    public void clear() {
        // Removes all keys in the location file, including any not declared here.
        if (Build.VERSION.SDK_INT < 9) {
            this.preferences.edit().clear().commit();
        } else {
            this.preferences.edit().clear().apply();
        }
    }

    @SuppressLint("NewApi")
    public void clearDefined() {
        // The thirteen removals share one editor, so they are saved in a single write.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove("city");
        editor.remove("streetNumber");
        editor.remove("cityCode");
        editor.remove("latitude");
        editor.remove("province");
        editor.remove("select_district");
        editor.remove("street");
        editor.remove("addrStr");
        editor.remove("district");
        editor.remove("city_entity");
        editor.remove("select_biz_area");
        editor.remove("city_location");
        editor.remove("longitude");
        if (Build.VERSION.SDK_INT < 9) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Each pair runs in turn. After a fresh install, city ends up holding the fixed name and
     * latitude and longitude the fixed coordinate strings, while each entity key receives the
     * serialized form of whatever its getter returned.
     */
    public void initDefaults() {
        this.city(this.city());
        this.streetNumber(this.streetNumber());
        this.cityCode(this.cityCode());
        this.latitude(this.latitude());
        this.province(this.province());
        this.select_district(this.select_district());
        this.street(this.street());
        this.addrStr(this.addrStr());
        this.district(this.district());
        this.city_entity(this.city_entity());
        this.select_biz_area(this.select_biz_area());
        this.city_location(this.city_location());
        this.longitude(this.longitude());
    }
}

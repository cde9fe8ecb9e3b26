/*
 * Reads and writes the selected City and the located City through the Esperandro-backed
 * LocationSharedPreference. When a stored value is absent, a built-in default city is returned
 * instead.
 */
package com.dalmevio.rentcustomer.util;

import android.content.Context;

import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.shareprefrence.LocationSharedPreference;

import de.devland.esperandro.Esperandro;

public class SpUtil {
    public static City getSelectedCity(Context context ) {
        City city= Esperandro.getPreferences(LocationSharedPreference.class,context).city_entity();
        // A new default City is built on each miss and never written back, so callers get an
        // object they can change without touching the preference.
        if(city==null)city=getDefaultCity();
        return city;
    }
    public static City getLocationCity(Context context ) {
        City city=Esperandro.getPreferences(LocationSharedPreference.class,context).city_location();
        if(city==null)city=getDefaultCity();
        return city;
    }

    public static void setSelectCity(Context context,City city) {
        // This writes the key that getSelectedCity reads. getLocationCity uses a separate key that
        // is not written here.
        Esperandro.getPreferences(LocationSharedPreference.class,context).city_entity(city);
    }
    public static City getDefaultCity() {
        City city=new City("北京","2");
        city.setLatitude("39.9299860000");
        city.setLongitude("116.3956450000");
        return city;
    }
    public static boolean isCityInOurBusinessList(Context context,String cityName){
        return false;
    }
}

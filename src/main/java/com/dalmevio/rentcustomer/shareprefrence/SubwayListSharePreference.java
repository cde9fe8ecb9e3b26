/*
 * Setter and getter pair, both named containerValueAsync, for persisting a SubWay list.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import com.dalmevio.rentcustomer.entity.SubWay;

import java.util.ArrayList;

public interface SubwayListSharePreference {
    void containerValueAsync(ArrayList<SubWay> subWays);
    ArrayList<SubWay> containerValueAsync();
}

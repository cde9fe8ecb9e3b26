package com.dalmevio.rentcustomer.shareprefrence;

import com.dalmevio.rentcustomer.entity.District;
import java.util.ArrayList;

/**
 * The cached district list of the filter: the no-argument form reads, the one-argument form writes.
 */
public interface DistrictsListSharePreference {
    public void containerValueAsync(ArrayList<District> districts);

    public ArrayList<District> containerValueAsync();
}

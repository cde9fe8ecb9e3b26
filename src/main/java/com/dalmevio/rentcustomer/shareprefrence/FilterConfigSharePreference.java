/*
 * Declares a read/write pair for one filter configuration entity, told apart by argument count.
 */
package com.dalmevio.rentcustomer.shareprefrence;

import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;

public interface FilterConfigSharePreference {
	void containerValueAsync(FilterConfigEntity containerValueAsync);
	FilterConfigEntity containerValueAsync();
	
}

/*
 * Feeds a list of strings to a wheel picker and treats a null list as an empty one.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import com.solok.datetime.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class TakeTimeAdapter implements WheelAdapter {
	List<String> items;
	public TakeTimeAdapter(List<String> arrayList) {
		if(arrayList!=null){
			this.items=arrayList;
		}else{
			items=new ArrayList<String>();
		}
	}
	@Override
	public int getMaximumLength() {
		// A fixed width of 6 is reported, whatever the items contain.
		return 6;
	}

	@Override
	public String getItem(int index) {
		// An index outside 0 to size minus 1 throws IndexOutOfBoundsException from List.get.
		return items.get(index);
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

}

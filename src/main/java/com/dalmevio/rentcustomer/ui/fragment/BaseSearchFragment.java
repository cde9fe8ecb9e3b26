/*
 * Base for search list fragments: it reads an EFilterList house type from its arguments at
 * creation, turns off district loading, and passes that house type into every filter list it
 * builds.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;

import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;

import java.util.List;

public abstract class BaseSearchFragment<T extends FilterControl, E, T2 extends BaseListAdapter> extends BaseFilterFragment<T, E, T2> {
    protected EFilterList houseType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
				// The arguments must hold a Serializable under "houseType"; a missing value throws
				// NullPointerException, and null arguments would already fail on getArguments().
				houseType = (EFilterList) getArguments().getSerializable("houseType");
				if (houseType == null ) {
					throw new NullPointerException("gotoSearchHouseListActivity Runtime Error");
				}
    }

    @Override
    protected void setupFilterState() {
        setLoadDistrict(false);
    }

    @Override
    protected List<List> buildFilterList(EFilterList filterList, FilterConfigEntity configEntity) {
        return filterList.getListFilterList(configEntity, filterList, houseType);
    }

    @Override
    public void getDataInadequate() {
        super.getDataInadequate();
    }
}

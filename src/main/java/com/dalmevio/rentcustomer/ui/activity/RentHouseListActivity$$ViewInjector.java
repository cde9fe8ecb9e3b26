/*
 * Binds the title_bar view to RentHouseListActivity.titleBar when ButterKnife.inject runs, failing
 * if the layout lacks that id, and clears the field again in reset.
 */
package com.dalmevio.rentcustomer.ui.activity;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class RentHouseListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, RentHouseListActivity target, Object source) {
        target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    }

    public static void reset(RentHouseListActivity target) {
        target.titleBar = null;
    }
}

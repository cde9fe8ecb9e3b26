/*
 * Looks up the required ll_select_area view and stores it as the activity's district selector;
 * reset later clears that field so the activity no longer holds the view.
 */
package com.dalmevio.rentcustomer.ui;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

public class MapSelectDistrictActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder,final com.dalmevio.rentcustomer.ui.MapSelectDistrictActivity target, Object source) {
        // Views
        target.districtSelector = (TwoLevelLinear)finder.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectArea'");

    }

    public static void reset(com.dalmevio.rentcustomer.ui.MapSelectDistrictActivity target) {
        target.districtSelector = null;
    }
}

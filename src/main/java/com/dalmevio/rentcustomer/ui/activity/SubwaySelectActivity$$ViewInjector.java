/*
 * Binds SubwaySelectActivity's title bar and two-line list from the given source, failing during
 * injection if either id is missing; reset clears both references.
 */
package com.dalmevio.rentcustomer.ui.activity;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.gudong.view.twoline.TwoLineListView;

public class SubwaySelectActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SubwaySelectActivity target, Object source) {
        target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.chow_title_bar, "field 'mChowTitleBar'");
        target.twoLineListView = (com.gudong.view.twoline.TwoLineListView) finder.findRequiredView(source, R.id.two_line, "field 'mTwoLine'");
    }

    public static void reset(SubwaySelectActivity target) {
        target.titleBar = null;
        target.twoLineListView = null;
    }
}

/*
 * Binds the title bar, detail container, scroll view and load-failure layout of
 * RentOrderDetailActivity when ButterKnife.inject runs, and nulls them in reset. Every lookup uses
 * findRequiredView, so the layout must contain all four ids or injection fails with the quoted
 * description. No click listeners are attached here.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class RentOrderDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, RentOrderDetailActivity target, Object source) {
        target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.chow_title_bar, "field 'mChowTitleBar'");
        target.containerLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.scrollView = (ScrollView) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.loadFailLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_load_fail, "field 'mRlLoadFail'");
    }

    public static void reset(RentOrderDetailActivity target) {
        target.titleBar = null;
        target.containerLayout = null;
        target.scrollView = null;
        target.loadFailLayout = null;
    }
}

/*
 * Looks up the six header controls by id in the inflated header row and stores each one, cast to
 * its widget type, in the ViewHeaderHolder. reset nulls the same six fields.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class RentHouseMainAdapter$ViewHeaderHolder$$ViewInjector {
  /**
   * Every lookup is required, so the header layout must hold all six ids. A missing id makes
   * findRequiredView fail, and a view of another class fails its cast. The quoted field names only
   * appear in those failure messages.
   */
  public static void inject(ButterKnife.Finder finder, final RentHouseMainAdapter.ViewHeaderHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.etSearch = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.llSearch = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerHorizontalView, "field 'mRecyclerHorizontalView'");
    target.recyclerHorizontalView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.main_calculate, "field 'main_calculate'");
    target.mainCalculate = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_order_repair, "field 'mBtnOrderRepair'");
    target.btnOrderRepair = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_order_clean, "field 'mBtnOrderClean'");
    target.btnOrderClean = (Button) view;
  }

  /**
   * Nulling each field means the holder no longer refers to the views it was wired to.
   */
  public static void reset(RentHouseMainAdapter.ViewHeaderHolder target) {
    target.etSearch = null;
    target.llSearch = null;
    target.recyclerHorizontalView = null;
    target.mainCalculate = null;
    target.btnOrderRepair = null;
    target.btnOrderClean = null;
  }
}

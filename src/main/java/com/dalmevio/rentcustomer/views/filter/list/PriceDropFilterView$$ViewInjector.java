/*
 * Binds PriceDropFilterView after the shared title bar: a price grid whose item clicks call
 * selectPrice with the position, a range title, a RangeTextBar, and a reset button whose clicks
 * call onClickPriceAction; reset clears the parent's field and then these four.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

// Generated code from Butter Knife. Do not modify!
public class PriceDropFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.views.filter.list.PriceDropFilterView target, Object source) {
    com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gv_config_price, "field 'priceGrid' and method 'selectPrice'");
    target.priceGrid = (android.widget.GridView) view;
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // p2 is the clicked position in the grid's adapter, so the third cell passes 2; the row
          // id in p3 is not used.
          target.selectPrice(p2);
        }
      });
    target.rangeTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title_range, "field 'rangeTitle'");
    target.priceRangeBar = (com.dalmevio.rentcustomer.widget.RangeBar.RangeTextBar) finder.findRequiredView(source, R.id.rtb_rangeTextBar, "field 'priceRangeBar'");
    // The field rangeResetButton and the method onClickPriceAction share this lookup, so both are
    // named in its error.
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'rangeResetButton' and method 'onClickPriceAction'");
    target.rangeResetButton = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClickPriceAction();
        }
      });
  }

  public static void reset(com.dalmevio.rentcustomer.views.filter.list.PriceDropFilterView target) {
    com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter$$ViewInjector.reset(target);

    target.priceGrid = null;
    target.rangeTitle = null;
    target.priceRangeBar = null;
    target.rangeResetButton = null;
  }
}

package com.dalmevio.rentcustomer.views.filter.list;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.RangeBar.RangeTextBar;

/**
 * Binds the title bar (through AbsDropFilter's injector), the price grid, the range bar and its
 * title and reset button.
 */
public class PriceDropFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PriceDropFilterView target, Object source) {
    AbsDropFilter$$ViewInjector.inject(finder, target, source);
    target.priceGrid = (GridView) finder.findRequiredView(source, R.id.gv_config_price, "field 'priceGrid'");
    target.rangeTitle = (TextView) finder.findRequiredView(source, R.id.tv_title_range, "field 'rangeTitle'");
    target.priceRangeBar = (RangeTextBar) finder.findRequiredView(source, R.id.rtb_rangeTextBar, "field 'priceRangeBar'");
    target.rangeResetButton = (Button) finder.findRequiredView(source, R.id.btn_reset, "field 'rangeResetButton'");
  }

  public static void reset(PriceDropFilterView target) {
    AbsDropFilter$$ViewInjector.reset(target);
    target.priceGrid = null;
    target.rangeTitle = null;
    target.priceRangeBar = null;
    target.rangeResetButton = null;
  }
}

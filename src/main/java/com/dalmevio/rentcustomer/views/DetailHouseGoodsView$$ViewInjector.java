/*
 * Binds the grid_view view found in source to goodsGrid, failing if the id is absent; reset clears
 * the field again.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailHouseGoodsView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailHouseGoodsView target, Object source) {
    target.goodsGrid = (GridView) finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
  }

  public static void reset(DetailHouseGoodsView target) {
    target.goodsGrid = null;
  }
}

/*
 * Binds the name text and icon image of a HouseGoodAdapter row by id into its ViewHolder, and
 * reset clears both.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HouseGoodAdapter$ViewHolder$$ViewInjector {
  /**
   * A missing id makes the lookup fail, and the error names the quoted label.
   */
  public static void inject(ButterKnife.Finder finder, final HouseGoodAdapter.ViewHolder target, Object source) {
    target.name = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.icon = (ImageView) finder.findRequiredView(source, R.id.iv_item, "field 'mIvItem'");
  }

  public static void reset(HouseGoodAdapter.ViewHolder target) {
    target.name = null;
    target.icon = null;
  }
}

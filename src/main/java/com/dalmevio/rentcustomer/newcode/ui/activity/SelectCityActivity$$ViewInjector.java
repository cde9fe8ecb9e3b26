/*
 * Assigns SelectCityActivity's three view fields from source through Butter Knife's Finder, and
 * reset sets them back to null. No click handler is bound here.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

// Generated code from Butter Knife. Do not modify!
public class SelectCityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.newcode.ui.activity.SelectCityActivity target, Object source) {
    target.mRvCitys = ((RecyclerView) finder.findRequiredView(source, R.id.rv_citys, "field 'mRvCitys'"));
    // The close icon field is looked up by the iv_bar_back id, and initEventAndData then gives it
    // the close image.
    target.mIvClose = ((ImageView) finder.findRequiredView(source, R.id.iv_bar_back, "field 'mIvClose'"));
    target.mTvNoData = ((TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'"));
  }

  public static void reset(com.dalmevio.rentcustomer.newcode.ui.activity.SelectCityActivity target) {
    target.mRvCitys = null;
    target.mIvClose = null;
    target.mTvNoData = null;
  }
}

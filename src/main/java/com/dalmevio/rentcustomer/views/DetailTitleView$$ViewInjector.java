/*
 * Binds the seven widgets of the detail title layout onto DetailTitleView: inject looks up each
 * required id in source and casts it to the matching field type, covering title, price text, tag
 * row, balcony and bathroom tags, status text and price row. reset nulls the same seven fields,
 * after which bindData cannot run until inject is called again.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailTitleView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailTitleView target, Object source) {
    View view;
    // Each quoted string is only a description for the finder; a missing id makes findRequiredView
    // throw.
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_detail_title_house_price, "field 'tvDetailTitleHousePrice'");
    target.housePriceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_tags, "field 'mLayoutTags'");
    target.tagsLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_balcony, "field 'mTvBalcony'");
    target.balconyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bathroom, "field 'mTvBathroom'");
    target.bathroomView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.statusView = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_price, "field 'mLayoutPrice'");
    target.priceLayout = (LinearLayout) view;
  }

  public static void reset(DetailTitleView target) {
    target.titleView = null;
    target.housePriceView = null;
    target.tagsLayout = null;
    target.balconyView = null;
    target.bathroomView = null;
    target.statusView = null;
    target.priceLayout = null;
  }
}

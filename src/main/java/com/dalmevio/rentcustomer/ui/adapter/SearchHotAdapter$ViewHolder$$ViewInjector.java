/*
 * Binds each view field of a SearchHotAdapter row holder to its view in a row layout, and clears
 * those fields again. inject looks up six ids through the finder and casts each result to its
 * field's type; reset sets the same six fields back to null. SearchHotAdapter.ViewHolder reaches
 * inject through ButterKnife.inject in its constructor.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SearchHotAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView takes a description naming the field, so a lookup failure can say which field
   * it was for. A view of the wrong widget class fails at the cast with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final SearchHotAdapter.ViewHolder target, Object source) {
    target.tvSearchSearchName = (TextView) finder.findRequiredView(source, R.id.tv_search_search_name, "field 'tvSearchSearchName'");
    target.tvSearchHouseNumber = (TextView) finder.findRequiredView(source, R.id.tv_search_house_number, "field 'tvSearchHouseNumber'");
    target.rlAutoSearchCommonType = (RelativeLayout) finder.findRequiredView(source, R.id.rl_auto_search_common_type, "field 'rlAutoSearchCommonType'");
    target.tvSearchCommunityName = (TextView) finder.findRequiredView(source, R.id.tv_search_community_name, "field 'tvSearchCommunityName'");
    target.tvSearchDistrict = (TextView) finder.findRequiredView(source, R.id.tv_search_district, "field 'tvSearchDistrict'");
    target.rlAutoSearchCommunityType = (RelativeLayout) finder.findRequiredView(source, R.id.rl_auto_search_community_type, "field 'rlAutoSearchCommunityType'");
  }

  /**
   * Only the holder's references are dropped; the views themselves are not changed.
   */
  public static void reset(SearchHotAdapter.ViewHolder target) {
    target.tvSearchSearchName = null;
    target.tvSearchHouseNumber = null;
    target.rlAutoSearchCommonType = null;
    target.tvSearchCommunityName = null;
    target.tvSearchDistrict = null;
    target.rlAutoSearchCommunityType = null;
  }
}

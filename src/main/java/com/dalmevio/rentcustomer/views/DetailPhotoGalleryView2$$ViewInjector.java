/*
 * Assigns DetailPhotoGalleryView2's ten view fields from their ids in source and throws at the
 * first missing one; reset nulls the same ten in the same order.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the hint rows, the horizontal house list and the "more houses" bar of detail_photogallerview.
 */
public class DetailPhotoGalleryView2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailPhotoGalleryView2 target, Object source) {
    target.headerText = (TextView) finder.findRequiredView(source, R.id.tv_title_rent_hint, "field 'headerText'");
    target.communityText = (TextView) finder.findRequiredView(source, R.id.tv_community_details_hint, "field 'communityText'");
    // subtitleText is taken from the iv_arrow id and cast to TextView, so that element must be a
    // TextView.
    target.subtitleText = (TextView) finder.findRequiredView(source, R.id.iv_arrow, "field 'subtitleText'");
    target.rentHintLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_rent_hint, "field 'rentHintLayout'");
    target.communityLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_community, "field 'communityLayout'");
    target.houseListContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_content, "field 'houseListContainer'");
    target.houseScrollView = (HorizontalScrollView) finder.findRequiredView(source, R.id.sv_hosue, "field 'houseScrollView'");
    // The cast requires the ll_bottom element to be a RelativeLayout.
    target.moreHousesLayout = (RelativeLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'moreHousesLayout'");
    // moreHousesButton and titleText use the tv_content_location and tv_content_title ids, which
    // DetailRentOrderContentView also binds; each lookup searches only this source.
    target.moreHousesButton = (TextView) finder.findRequiredView(source, R.id.tv_content_location, "field 'moreHousesButton'");
    target.titleText = (TextView) finder.findRequiredView(source, R.id.tv_content_title, "field 'titleText'");
  }

  public static void reset(DetailPhotoGalleryView2 target) {
    target.headerText = null;
    target.communityText = null;
    target.subtitleText = null;
    target.rentHintLayout = null;
    target.communityLayout = null;
    target.houseListContainer = null;
    target.houseScrollView = null;
    target.moreHousesLayout = null;
    target.moreHousesButton = null;
    target.titleText = null;
  }
}

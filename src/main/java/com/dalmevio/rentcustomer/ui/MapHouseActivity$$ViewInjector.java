/*
 * Looks up the map screen's views by id, stores them in MapHouseActivity's fields and routes five
 * click listeners to its handler methods; reset sets those fields back to null. inject must run
 * after the activity has set its content view, because every lookup goes through the finder on
 * that source.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalmevio.rentcustomer.R;

public class MapHouseActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description in its message when an id is missing from
   * the source, so each of these views must exist in the layout, and the casts assume the widget
   * types shown.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.MapHouseActivity target, Object source) {
    target.mapView = (MapView) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    View view;
    // One lookup serves both the field and its listener. The listener captures target, so a click
    // calls the activity method for as long as the view lives.
    view = finder.findRequiredView(source, R.id.nearby, "field 'mNearby' and method 'nearbyClick'");
    target.nearbyButton = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.nearbyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.backButton = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.search, "field 'mapSearch' and method 'mapSearch'");
    target.searchButton = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.mapSearch();
        }
      });
    target.communityListLayout = (LinearLayout) finder.findRequiredView(source, R.id.community_list, "field 'mCommunityList'");
    target.flContainer = (FrameLayout) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.communityNameView = (TextView) finder.findRequiredView(source, R.id.map_search_community_name, "field 'mMapSearchCommunityName'");
    target.communityTypeView = (TextView) finder.findRequiredView(source, R.id.map_search_community_type, "field 'mMapSearchCommunityType'");
    target.typeParentView = (LinearLayout) finder.findRequiredView(source, R.id.map_search_type_parrent_view, "field 'mapSearchTypeParrentView'");
    view = finder.findRequiredView(source, R.id.change_list, "field 'mChangeList' and method 'changeList'");
    target.changeListButton = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.changeList();
        }
      });
    // The cover view gets a click handler but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cover, "method 'clickCover'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.clickCover();
        }
      });
  }

  /**
   * Clears exactly the fields inject assigned; listeners set on the views are not removed here.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.MapHouseActivity target) {
    target.mapView = null;
    target.nearbyButton = null;
    target.backButton = null;
    target.searchButton = null;
    target.communityListLayout = null;
    target.flContainer = null;
    target.communityNameView = null;
    target.communityTypeView = null;
    target.typeParentView = null;
    target.changeListButton = null;
  }
}

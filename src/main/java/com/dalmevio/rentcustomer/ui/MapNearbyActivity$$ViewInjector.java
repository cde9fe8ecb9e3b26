/*
 * Binds MapNearbyActivity's view fields to views found in the source, and wires click handlers on
 * the back view, the list view and the five category views to the activity's methods. inject must
 * run after the activity's layout is set so every lookup can succeed. reset nulls the same nine
 * fields so the activity no longer holds the views.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalmevio.rentcustomer.R;

public class MapNearbyActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error naming its description string if the id is
   * absent from source, so a layout missing any of these ids stops injection at that lookup. The
   * casts assume the layout's view types match the field types.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.MapNearbyActivity target, Object source) {
    target.mapView = (MapView) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    View view;
    // The shared local view lets each lookup be both stored in a field and given a listener. Every
    // listener captures target and forwards the click without using the clicked view.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'goBack'");
    target.backButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goBack();
        }
      });
    view = finder.findRequiredView(source, R.id.goto_list, "field 'mGotoList' and method 'gotoList'");
    target.gotoListButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.gotoList();
        }
      });
    view = finder.findRequiredView(source, R.id.bus_icon, "field 'mBusIcon' and method 'goToBus'");
    target.busIcon = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goToBus();
        }
      });
    view = finder.findRequiredView(source, R.id.train_icon, "field 'mTrainIcon' and method 'goToTrain'");
    target.trainIcon = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goToTrain();
        }
      });
    view = finder.findRequiredView(source, R.id.school_icon, "field 'mSchoolIcon' and method 'goToSchool'");
    target.schoolIcon = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goToSchool();
        }
      });
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'mShopIcon' and method 'goToShop'");
    target.shopIcon = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goToShop();
        }
      });
    view = finder.findRequiredView(source, R.id.hospital_icon, "field 'mHospitalIcon' and method 'goToHospital'");
    target.hospitalIcon = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.goToHospital();
        }
      });
    target.titleText = (TextView) finder.findRequiredView(source, R.id.tv_bar_title, "field 'mTvTitle'");
  }

  /**
   * Clears exactly the fields set by inject; the click listeners are not removed from the views.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.MapNearbyActivity target) {
    target.mapView = null;
    target.backButton = null;
    target.gotoListButton = null;
    target.busIcon = null;
    target.trainIcon = null;
    target.schoolIcon = null;
    target.shopIcon = null;
    target.hospitalIcon = null;
    target.titleText = null;
  }
}

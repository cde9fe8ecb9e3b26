/*
 * Binds the map image, its marker and the clickable map area of the location layout to
 * DetailLocationView's fields, and each lookup fails if its id is missing. reset sets all three
 * back to null.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.LocationImageView;

public class DetailLocationView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailLocationView target, Object source) {
    target.mapImage = (LocationImageView) finder.findRequiredView(source, R.id.iv_map_layout, "field 'ivMapLayout'");
    target.markerView = (ImageView) finder.findRequiredView(source, R.id.iv_marker, "field 'ivMarker'");
    target.mapClickArea = finder.findRequiredView(source, R.id.map_click, "field 'mapClick'");
  }

  public static void reset(DetailLocationView target) {
    target.mapImage = null;
    target.markerView = null;
    target.mapClickArea = null;
  }
}

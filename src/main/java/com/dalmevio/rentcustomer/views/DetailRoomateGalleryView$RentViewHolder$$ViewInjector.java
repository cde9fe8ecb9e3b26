/*
 * Binds the nine widgets of a roommate room card onto a DetailRoomateGalleryView.RentViewHolder
 * and clears them again. inject looks up each required id in source and casts it to the holder
 * field's type; reset nulls the same nine fields.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailRoomateGalleryView$RentViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailRoomateGalleryView.RentViewHolder target,
      Object source) {
    View view;
    // Each quoted string is a description for the finder's error message, not a field lookup; an
    // id absent from the layout makes findRequiredView throw instead of assigning null.
    view = finder.findRequiredView(source, R.id.tv_room_name, "field 'mTvRoomName'");
    target.roomName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_room_status, "field 'mTvRoomStatus'");
    target.roomStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_room_area, "field 'mTvRoomArea'");
    target.roomArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_room_orientation, "field 'mTvOrientation'");
    target.orientation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_or_sex, "field 'mTvPriceOrSex'");
    target.priceOrSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_no_rented, "field 'mLayoutNoRented'");
    target.noRentedLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_has_rented, "field 'mLayoutHasRented'");
    target.hasRentedLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_see_room, "field 'mTvSeeRoom'");
    target.seeRoomButton = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_livein_tate, "field 'mTvLiveDate'");
    target.liveDate = (TextView) view;
  }

  /**
   * After reset the holder's fields are null, so the card must be injected again before its
   * setters are used.
   */
  public static void reset(DetailRoomateGalleryView.RentViewHolder target) {
    target.roomName = null;
    target.roomStatus = null;
    target.roomArea = null;
    target.orientation = null;
    target.priceOrSex = null;
    target.noRentedLayout = null;
    target.hasRentedLayout = null;
    target.seeRoomButton = null;
    target.liveDate = null;
  }
}

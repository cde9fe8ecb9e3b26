/*
 * Binds ten views of the detail info layout to the package-visible fields of DetailInfoItemView,
 * and clears them again on reset.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailInfoItemView$$ViewInjector {
  /**
   * Each lookup is required, so the layout passed as source must contain every id, or injection
   * fails at the first one missing. The quoted text only labels the field in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final DetailInfoItemView target, Object source) {
    target.houseTypeView = (TextView) finder.findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'");
    target.houseSpaceView = (TextView) finder.findRequiredView(source, R.id.tv_houes_space, "field 'mTvHouseSpace'");
    target.houseLevelView = (TextView) finder.findRequiredView(source, R.id.tv_house_level, "field 'mTvHouseLevel'");
    target.roomInfoLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_room_info, "field 'mRlRoomInfo'");
    target.roomSizeView = (TextView) finder.findRequiredView(source, R.id.tv_room_size, "field 'mTvRoomSize'");
    target.roomTypeView = (TextView) finder.findRequiredView(source, R.id.tv_room_type, "field 'mTvRoomType'");
    target.houseAreaView = (TextView) finder.findRequiredView(source, R.id.tv_houes_area, "field 'mTvHouseArea'");
    target.orientationView = (TextView) finder.findRequiredView(source, R.id.tv_room_orientation, "field 'mTvOrientation'");
    target.liveInDateView = (TextView) finder.findRequiredView(source, R.id.tv_livein_tate, "field 'mTvLiveinDate'");
    target.liveInLayout = (RelativeLayout) finder.findRequiredView(source, R.id.layout_livein, "field 'mLayoutLiveIn'");
  }

  /**
   * Setting every field to null drops the target's references to its views; bindData on the target
   * would then fail until inject runs again.
   */
  public static void reset(DetailInfoItemView target) {
    target.houseTypeView = null;
    target.houseSpaceView = null;
    target.houseLevelView = null;
    target.roomInfoLayout = null;
    target.roomSizeView = null;
    target.roomTypeView = null;
    target.houseAreaView = null;
    target.orientationView = null;
    target.liveInDateView = null;
    target.liveInLayout = null;
  }
}

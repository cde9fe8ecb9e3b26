/*
 * Looks up the three views of a HeaderAwaysAdapter row by id, stores them in its ViewHolder, and
 * clears them again on reset.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class HeaderAwaysAdapter$ViewHolder$$ViewInjector {
  /**
   * A missing id makes the lookup fail, and the error names the quoted label.
   */
  public static void inject(ButterKnife.Finder finder, final HeaderAwaysAdapter.ViewHolder target, Object source) {
    target.buyHouseImage = (ImageView) finder.findRequiredView(source, R.id.main_buy_house_image, "field 'mMainBuyHouseImage'");
    target.buyHouseText = (TextView) finder.findRequiredView(source, R.id.main_buy_house_text, "field 'mMainBuyHouseText'");
    target.chowRentCard = (LinearLayout) finder.findRequiredView(source, R.id.chow_rent_card, "field 'mChowRentCard'");
  }

  /**
   * Drops the view references so the holder no longer keeps them.
   */
  public static void reset(HeaderAwaysAdapter.ViewHolder target) {
    target.buyHouseImage = null;
    target.buyHouseText = null;
    target.chowRentCard = null;
  }
}

/*
 * Sets AdvertOperationView's three button fields from their layout ids, and reset clears them so
 * the target no longer holds the views.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.Button;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the three buttons of layout_advert_browser_view.
 */
public class AdvertOperationView$$ViewInjector {
  /**
   * Each lookup throws, naming the field, when source lacks the id, so the layout must contain all
   * three buttons.
   */
  public static void inject(ButterKnife.Finder finder, final AdvertOperationView target, Object source) {
    target.firstButton = (Button) finder.findRequiredView(source, R.id.btn_advert_first, "field 'firstButton'");
    target.secondButton = (Button) finder.findRequiredView(source, R.id.btn_advert_second, "field 'secondButton'");
    target.thirdButton = (Button) finder.findRequiredView(source, R.id.btn_advert_third, "field 'thirdButton'");
  }

  public static void reset(AdvertOperationView target) {
    target.firstButton = null;
    target.secondButton = null;
    target.thirdButton = null;
  }
}

/*
 * Binds AddWishListDialog's save button and close image to its fields, and routes their clicks to
 * saveOperation and closeOperation; reset clears the two fields again.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class AddWishListDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.dialog.AddWishListDialog target, Object source) {
    View view;
    // findRequiredView throws when R.id.btn_save is absent from source, and the quoted text names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'saveButton' and method 'saveOperation'");
    target.saveButton = (Button) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            View p0
          ) {
            target.saveOperation();
          }
        });
    view = finder.findRequiredView(source, R.id.iv_cancel, "field 'closeImage' and method 'closeOperation'");
    target.closeImage = (ImageView) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            View p0
          ) {
            target.closeOperation();
          }
        });
  }

  /**
   * Only the fields are nulled; the click listeners stay set on the views.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.dialog.AddWishListDialog target) {
    target.saveButton = null;
    target.closeImage = null;
  }
}

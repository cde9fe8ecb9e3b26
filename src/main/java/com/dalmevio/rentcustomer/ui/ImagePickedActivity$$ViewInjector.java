/*
 * Binds ImagePickedActivity's image grid and pick button from a view source and sends button
 * clicks to pickOnClick; reset drops both references again.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class ImagePickedActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.ImagePickedActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the casts can assume the view exists; the
    // quoted string only names the binding in that failure message.
    view = finder.findRequiredView(source, R.id.gv_added_images, "field 'mGvAddedImages'");
    target.gridAddedImages = (GridView) view;
    view = finder.findRequiredView(source, R.id.btn_pick_image, "field 'mBtnPickImage' and method 'pickOnClick'");
    target.pickImageButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView
        ) {
          target.pickOnClick(clickedView);
        }
      });
  }

  public static void reset(com.dalmevio.rentcustomer.ui.ImagePickedActivity target) {
    target.gridAddedImages = null;
    target.pickImageButton = null;
  }
}

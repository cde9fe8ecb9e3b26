/*
 * Binds ImagePreviewActivity's preview image from a view source and makes a tap on it call
 * onClickImage; reset clears the field.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class ImagePreviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.ImagePreviewActivity target, Object source) {
    View view;
    // The required lookup fails if the layout lacks image_preview, so the view is never null here.
    view = finder.findRequiredView(source, R.id.image_preview, "field 'mImagePreview' and method 'onClickImage'");
    target.previewImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView
        ) {
          target.onClickImage();
        }
      });
  }

  public static void reset(com.dalmevio.rentcustomer.ui.ImagePreviewActivity target) {
    target.previewImage = null;
  }
}

/*
 * Binds DetailRoomateGalleryView's photo container: inject looks up the required
 * ll_photo_container view in source and casts it to LinearLayout, and reset sets the field back to
 * null.
 */
package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class DetailRoomateGalleryView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailRoomateGalleryView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_photo_container, "field 'llPhotoContainer'");
    target.photoContainer = (LinearLayout) view;
  }

  public static void reset(DetailRoomateGalleryView target) {
    target.photoContainer = null;
  }
}

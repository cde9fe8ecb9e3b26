/*
 * Looks up the photo strip's title, count, row container and horizontal scroller for
 * RentEntrustHouseItemPhotoGalleryView; reset releases all four.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the photo strip's title, count, row and scroller in item_rent_entrust_house_photo_gallery_layout.
 * ButterKnife.inject finds this class by its name.
 */
public class RentEntrustHouseItemPhotoGalleryView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RentEntrustHouseItemPhotoGalleryView target, Object source) {
    target.titleView = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_tv_gallery_title, "field 'titleView'");
    target.countView = (TextView) finder.findRequiredView(source, R.id.rent_entrust_house_tv_gallery_photo_number, "field 'countView'");
    // container must be a LinearLayout, because it is cast to one.
    target.container = (LinearLayout) finder.findRequiredView(source, R.id.rent_entrust_item_photo_galley_linearlayout, "field 'container'");
    // Each lookup throws, naming its field, when the id is missing, so the layout must keep all
    // four ids.
    target.scrollView = (HorizontalScrollView) finder.findRequiredView(source, R.id.rentcustomer_detail_gallery_scrollview_photo, "field 'scrollView'");
  }

  public static void reset(RentEntrustHouseItemPhotoGalleryView target) {
    target.titleView = null;
    target.countView = null;
    target.container = null;
    target.scrollView = null;
  }
}

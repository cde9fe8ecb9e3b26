/*
 * Binds DetailPhotoView's pager, CirclePageIndicator, two texts and container by id, and reset
 * releases them so the target keeps no view references.
 */
package com.dalmevio.rentcustomer.views;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds the pager, its indicator, the two counter texts and the container of detail_photo_layout.
 */
public class DetailPhotoView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailPhotoView target, Object source) {
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    // Binding the indicator here does not attach it to the pager; that link has to be made
    // separately.
    target.pageIndicator = (CirclePageIndicator) finder.findRequiredView(source, R.id.circlepageindicator, "field 'pageIndicator'");
    // hintText holds tv_page_count while pageCountText holds tv_page; keep this pairing when
    // changing the layout.
    target.hintText = (TextView) finder.findRequiredView(source, R.id.tv_page_count, "field 'hintText'");
    target.pageCountText = (TextView) finder.findRequiredView(source, R.id.tv_page, "field 'pageCountText'");
    target.photoContainer = (FrameLayout) finder.findRequiredView(source, R.id.fl_container, "field 'photoContainer'");
  }

  public static void reset(DetailPhotoView target) {
    target.viewPager = null;
    target.pageIndicator = null;
    target.hintText = null;
    target.pageCountText = null;
    target.photoContainer = null;
  }
}

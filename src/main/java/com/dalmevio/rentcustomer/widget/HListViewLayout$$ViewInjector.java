/*
 * Fills six view fields of an HListViewLayout from a source by id, and nulls them again in reset.
 * inject throws when any of the ids is missing, so the matching layout must already be inflated.
 * Each view is cast to its field's type, so an id that belongs to a view of another class fails
 * with ClassCastException.
 */
package com.dalmevio.rentcustomer.widget;

import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the titles, the entry row and the grid of widget_hlistview_layout.
 */
public class HListViewLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HListViewLayout target, Object source) {
    target.mTvLeftTitle = (TextView) finder.findRequiredView(source, R.id.tv_hlv_left_title, "field 'mTvLeftTitle'");
    target.mTvRightTitle = (TextView) finder.findRequiredView(source, R.id.tv_hlv_right_title, "field 'mTvRightTitle'");
    target.mGvListView = (GridView) finder.findRequiredView(source, R.id.gv_hlv_list, "field 'mGvListView'");
    target.mLlEntryLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_hlv_entry, "field 'mLlEntryLayout'");
    target.mHsvEntryLayout = (HorizontalScrollView) finder.findRequiredView(source, R.id.hsv_hlv_entry, "field 'mHsvEntryLayout'");
    target.mTVBottomTitle = (TextView) finder.findRequiredView(source, R.id.tv_hlv_bottom_title, "field 'mTVBottomTitle'");
  }

  /**
   * After this the six fields are null, so code using them must run between inject and reset.
   */
  public static void reset(HListViewLayout target) {
    target.mTvLeftTitle = null;
    target.mTvRightTitle = null;
    target.mGvListView = null;
    target.mLlEntryLayout = null;
    target.mHsvEntryLayout = null;
    target.mTVBottomTitle = null;
  }
}

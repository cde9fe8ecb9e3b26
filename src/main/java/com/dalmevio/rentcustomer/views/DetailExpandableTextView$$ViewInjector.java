/*
 * Fills DetailExpandableTextView's five view fields by id from source, and reset nulls the same
 * five; inject must run before the view uses them.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ExpandableTextView;

/**
 * Binds the title, subtitle, divider, expandable content and extra text of
 * detail_expandable_textview_layout.
 */
public class DetailExpandableTextView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailExpandableTextView target, Object source) {
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_expandable_title, "field 'titleView'");
    target.subtitleView = (TextView) finder.findRequiredView(source, R.id.tv_expandable_subtitle, "field 'subtitleView'");
    // divider stays a plain View, so any view type fits this id.
    target.divider = finder.findRequiredView(source, R.id.view_expandable_divider, "field 'divider'");
    // The content is cast to ExpandableTextView, so the element with this id must be that widget
    // or the cast fails during inject.
    target.contentView = (ExpandableTextView) finder.findRequiredView(source, R.id.etv_expandable_content, "field 'contentView'");
    target.extraTextView = (TextView) finder.findRequiredView(source, R.id.tv_expandable_extra, "field 'extraTextView'");
  }

  public static void reset(DetailExpandableTextView target) {
    target.titleView = null;
    target.subtitleView = null;
    target.divider = null;
    target.contentView = null;
    target.extraTextView = null;
  }
}

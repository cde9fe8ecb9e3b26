/*
 * Looks up ten views of MainSearchFragment by id and stores them in its fields; reset sets the
 * same ten fields back to null and touches no listeners.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the search bar, the result panel with its list and message, and the header views of
 * main_search_fragment.
 */
public class MainSearchFragment$$ViewInjector {
  /**
   * Each findRequiredView throws if its id is absent from source, so a layout missing any of these
   * views fails here rather than at first use; fields assigned before the failing id keep their
   * values.
   */
  public static void inject(ButterKnife.Finder finder, final MainSearchFragment target, Object source) {
    // The casts are not checked against the layout, so a view of another type under one of these
    // ids throws ClassCastException here.
    target.searchInput = (EditText) finder.findRequiredView(source, R.id.search_input, "field 'searchInput'");
    target.searchPanel = (LinearLayout) finder.findRequiredView(source, R.id.search_panel, "field 'searchPanel'");
    target.messageView = (TextView) finder.findRequiredView(source, R.id.tv_message, "field 'messageView'");
    target.resultList = (ListView) finder.findRequiredView(source, R.id.lv_result, "field 'resultList'");
    target.touchMask = (LinearLayout) finder.findRequiredView(source, R.id.touch_mask, "field 'touchMask'");
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_choose_sell_house, "field 'titleView'");
    target.contentLayout = (LinearLayout) finder.findRequiredView(source, R.id.layout_main_search, "field 'contentLayout'");
    target.backButton = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'backButton'");
    target.clearButton = (ImageView) finder.findRequiredView(source, R.id.iv_search_clear, "field 'clearButton'");
    target.hintView = (TextView) finder.findRequiredView(source, R.id.tv_hint, "field 'hintView'");
  }

  /**
   * This must null the same fields that inject sets; a field added to inject but not here keeps
   * its view referenced after reset.
   */
  public static void reset(MainSearchFragment target) {
    target.searchInput = null;
    target.searchPanel = null;
    target.messageView = null;
    target.resultList = null;
    target.touchMask = null;
    target.titleView = null;
    target.contentLayout = null;
    target.backButton = null;
    target.clearButton = null;
    target.hintView = null;
  }
}

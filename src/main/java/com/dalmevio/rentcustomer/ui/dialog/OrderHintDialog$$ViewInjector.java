/*
 * Wires OrderHintDialog to its layout: inject looks up the title, content, telephone and OK views
 * by id, stores them in the dialog's fields, and makes an OK click call OkOperation. reset sets
 * the same four fields back to null.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class OrderHintDialog$$ViewInjector {
  /**
   * target is final so the anonymous click listener can capture it; the description strings are
   * passed to findRequiredView and are only used when an id cannot be found.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.dialog.OrderHintDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.contentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.telView = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'OkOperation'");
    target.okButton = (Button) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            View p0
          ) {
            target.OkOperation();
          }
        });
  }

  /**
   * This clears only the field references; it does not remove the click listener that inject set.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.dialog.OrderHintDialog target) {
    target.titleView = null;
    target.contentView = null;
    target.telView = null;
    target.okButton = null;
  }
}

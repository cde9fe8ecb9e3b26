/*
 * Binds PurchaseHintDialog's content text view to contentText and routes the right button's click
 * to onConfirm; reset clears only contentText.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class PurchaseHintDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.dialog.PurchaseHintDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'contentText'");
    target.contentText = (TextView) view;
    // The right button is not kept in a field, so it is looked up only to attach the listener, and
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_right, "method 'onConfirm'");
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            View p0
          ) {
            target.onConfirm();
          }
        });
  }

  public static void reset(com.dalmevio.rentcustomer.ui.dialog.PurchaseHintDialog target) {
    target.contentText = null;
  }
}

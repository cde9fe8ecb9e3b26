/*
 * Binds MainFlatActivity's back image and routes its clicks to back(), which closes the activity;
 * reset clears the field.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class MainFlatActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.MainFlatActivity target, Object source) {
    View view;
    // A missing R.id.back makes the lookup fail instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.backButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clickedView
        ) {
          target.back();
        }
      });
  }

  public static void reset(com.dalmevio.rentcustomer.ui.MainFlatActivity target) {
    target.backButton = null;
  }
}

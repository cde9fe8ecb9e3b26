/*
 * Sets DetailRadioButtonView's radioGroup from the layout and clears it in reset.
 */
package com.dalmevio.rentcustomer.views;

import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds radioGroup to R.id.radiogroup of detail_photo_single_type_view.
 */
public class DetailRadioButtonView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailRadioButtonView target, Object source) {
    // Throws, naming radioGroup, if the id is absent from source.
    target.radioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radiogroup, "field 'radioGroup'");
  }

  public static void reset(DetailRadioButtonView target) {
    target.radioGroup = null;
  }
}

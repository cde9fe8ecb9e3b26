/*
 * Fills CAEditText's input field, right hint and left title from their widget ids in source, and
 * reset drops all three.
 */
package com.dalmevio.rentcustomer.widget;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the input, hint and title of widget_ca_edittext.
 * ButterKnife.inject finds this class by its name.
 */
public class CAEditText$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CAEditText target, Object source) {
    // et_edit must be an EditText, or the cast fails during inject.
    target.editText = (EditText) finder.findRequiredView(source, R.id.et_edit, "field 'editText'");
    target.rightHintView = (TextView) finder.findRequiredView(source, R.id.tv_hint, "field 'rightHintView'");
    target.leftTitleView = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'leftTitleView'");
  }

  public static void reset(CAEditText target) {
    target.editText = null;
    target.rightHintView = null;
    target.leftTitleView = null;
  }
}

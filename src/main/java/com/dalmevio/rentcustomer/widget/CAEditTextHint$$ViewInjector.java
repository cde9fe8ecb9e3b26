/*
 * Copies three views out of a source into the widget's fields by id, and nulls them again in
 * reset. findRequiredView throws when no view has that id, so the matching layout must already be
 * inflated into source before inject runs.
 */
package com.dalmevio.rentcustomer.widget;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the container, input and title of widget_edittext_hint.
 * ButterKnife.inject finds this class by its name.
 */
public class CAEditTextHint$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CAEditTextHint target, Object source) {
    target.container = (LinearLayout) finder.findRequiredView(source, R.id.ecah_ll_container, "field 'container'");
    target.inputView = (EditText) finder.findRequiredView(source, R.id.input_edit_text, "field 'inputView'");
    target.titleView = (TextView) finder.findRequiredView(source, R.id.txt_coach_title, "field 'titleView'");
  }

  /**
   * After this the three fields are null, so any use of them on the target has to happen between
   * inject and reset.
   */
  public static void reset(CAEditTextHint target) {
    target.container = null;
    target.inputView = null;
    target.titleView = null;
  }
}

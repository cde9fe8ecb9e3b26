/*
 * Binds SubmitNoteDialog's content edit box and its submit and cancel buttons to its fields; reset
 * nulls all three.
 */
package com.dalmevio.rentcustomer.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class SubmitNoteDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.dialog.SubmitNoteDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'contentEdit'");
    target.contentEdit = (EditText) view;
    // No click listener is attached here; any click handling for the two buttons has to be set up
    // by the dialog itself.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitButton'");
    target.submitButton = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'cancelButton'");
    target.cancelButton = (Button) view;
  }

  public static void reset(com.dalmevio.rentcustomer.ui.dialog.SubmitNoteDialog target) {
    target.contentEdit = null;
    target.submitButton = null;
    target.cancelButton = null;
  }
}

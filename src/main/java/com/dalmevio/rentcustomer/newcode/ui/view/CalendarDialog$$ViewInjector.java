/*
 * Binds a CalendarDialog to its layout. inject looks up the year, month and day RecyclerViews by
 * id in source and stores them in the dialog's fields, then wires the cancel button to doCancel
 * and the submit button to doCallback. Each quoted string only describes its binding for the
 * lookup's failure message.
 */
package com.dalmevio.rentcustomer.newcode.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class CalendarDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CalendarDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_year, "field 'mRvYear'");
    target.mRvYear = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rv_month, "field 'mRvMonth'");
    target.mRvMonth = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rv_day, "field 'mRvDay'");
    target.mRvDay = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'doCancel'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.doCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'doCallback'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.doCallback();
        }
      });
  }

  /**
   * Clears only the three list fields; the two click listeners stay attached to their buttons.
   */
  public static void reset(CalendarDialog target) {
    target.mRvYear = null;
    target.mRvMonth = null;
    target.mRvDay = null;
  }
}

package com.dalmevio.rentcustomer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class AddAppointmentDialog$$ViewInjector {
  /**
   * Wires the two buttons to their @OnClick methods; findRequiredView fails if an id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.dialog.AddAppointmentDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_to_schedule, "method 'goToSchedule'");
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            View p0
          ) {
            target.goToSchedule();
          }
        });
    view = finder.findRequiredView(source, R.id.btn_to_house_list, "method 'goToHouseList'");
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            View p0
          ) {
            target.goToHouseList();
          }
        });
  }

  /**
   * No view fields are bound, so there is nothing to clear.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.dialog.AddAppointmentDialog target) {
  }
}

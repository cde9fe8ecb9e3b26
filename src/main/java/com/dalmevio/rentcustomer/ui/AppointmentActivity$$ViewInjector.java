/*
 * Binds four views from the source, looked up by resource id, to AppointmentActivity's fields,
 * casting each view to its widget class. reset sets the same four fields back to null. Each lookup
 * goes through findRequiredView, so inject can only succeed after the layout holding these ids is
 * in place.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.views.filter.HorizontalPickerView;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;
import com.dalmevio.rentcustomer.widget.calendarcard.CalendarCardPager;

public class AppointmentActivity$$ViewInjector {
  /**
   * Called with the activity as target through ButterKnife.inject, after setContentView.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.ui.AppointmentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarCard1, "field 'mCalendarCard'");
    target.calendarCardPager = (CalendarCardPager) view;
    view = finder.findRequiredView(source, R.id.pick_view, "field 'mPickView'");
    target.pickView = (HorizontalPickerView) view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = (ChowTitleBar) view;
    view = finder.findRequiredView(source, R.id.appointment_btn, "field 'mAppointmentBtn'");
    target.appointmentButton = (ProgressBarButton) view;
  }

  /**
   * Drops the view references so the activity no longer holds them.
   */
  public static void reset(com.dalmevio.rentcustomer.ui.AppointmentActivity target) {
    target.calendarCardPager = null;
    target.pickView = null;
    target.titleBar = null;
    target.appointmentButton = null;
  }
}

/*
 * Copies view references from a row layout into AppointmentScheduleListAdapter.ViewHolder fields
 * by resource id. Each cast assumes the view with that id is the declared widget type, or a
 * ClassCastException is thrown. inject must run before the holder's fields are read, and reset
 * undoes it field for field.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds the ten views of item_appointment_schedule; findRequiredView throws if an id is missing.
 */
public class AppointmentScheduleListAdapter$ViewHolder$$ViewInjector {
  /**
   * source is what the Finder searches, such as the row View; the third argument names the field
   * in the error raised when an id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final AppointmentScheduleListAdapter.ViewHolder target, Object source) {
    target.visitTimeView = (TextView) finder.findRequiredView(source, R.id.tv_visit_date, "field 'visitTimeView'");
    target.agentView = (TextView) finder.findRequiredView(source, R.id.tv_aganet, "field 'agentView'");
    target.agentLayout = (LinearLayout) finder.findRequiredView(source, R.id.agent_layout, "field 'agentLayout'");
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
    target.priceView = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'priceView'");
    target.areaView = (TextView) finder.findRequiredView(source, R.id.tv_area, "field 'areaView'");
    target.footerLayout = (LinearLayout) finder.findRequiredView(source, R.id.footer_layout, "field 'footerLayout'");
    target.houseListLayout = (LinearLayout) finder.findRequiredView(source, R.id.house_list_layout, "field 'houseListLayout'");
    target.lookMoreView = (TextView) finder.findRequiredView(source, R.id.tv_look_more, "field 'lookMoreView'");
    target.remarkView = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'remarkView'");
  }

  /**
   * Drops every view reference held by the holder.
   */
  public static void reset(AppointmentScheduleListAdapter.ViewHolder target) {
    // These lines mirror inject, so a field added there needs a matching null here.
    target.visitTimeView = null;
    target.agentView = null;
    target.agentLayout = null;
    target.titleView = null;
    target.priceView = null;
    target.areaView = null;
    target.footerLayout = null;
    target.houseListLayout = null;
    target.lookMoreView = null;
    target.remarkView = null;
  }
}

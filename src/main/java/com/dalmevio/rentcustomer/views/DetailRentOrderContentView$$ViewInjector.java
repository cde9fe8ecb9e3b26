package com.dalmevio.rentcustomer.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Binds DetailRentOrderContentView's fields to detail_rent_order_content_view by id and wires the
 * IM, location and call icons to their methods.
 * ButterKnife.inject finds this class by its name.
 */
public class DetailRentOrderContentView$$ViewInjector {
  /**
   * Looks up each field by id in source and casts it. Clicks on three icons call the target's
   * messageOperation, locationOperation and callOperation. reset nulls the fields but leaves the
   * listeners on the views. The local view is reused for each lookup that also needs a listener.
   */
  public static void inject(ButterKnife.Finder finder, final DetailRentOrderContentView target, Object source) {
    View view;
    target.titleText = (TextView) finder.findRequiredView(source, R.id.tv_content_title, "field 'titleText'");
    target.extraText = (TextView) finder.findRequiredView(source, R.id.tv_content_location, "field 'extraText'");
    target.addressText = (TextView) finder.findRequiredView(source, R.id.tv_content_hints, "field 'addressText'");
    // contentText and extraText2 are both bound to tv_content_rent_basic_info_hint, so both fields
    // point to the same TextView.
    target.contentText = (TextView) finder.findRequiredView(source, R.id.tv_content_rent_basic_info_hint, "field 'contentText'");
    target.basicInfoContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_content_rent_basic, "field 'basicInfoContainer'");
    target.feeContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_content_delivery, "field 'feeContainer'");
    target.extraText2 = (TextView) finder.findRequiredView(source, R.id.tv_content_rent_basic_info_hint, "field 'extraText2'");
    target.agentNameText = (TextView) finder.findRequiredView(source, R.id.tv_content_agent_info_hint, "field 'agentNameText'");
    view = finder.findRequiredView(source, R.id.iv_agent_im, "field 'imButton' and method 'messageOperation'");
    target.imButton = (ImageView) view;
    // The listener captures target, which is why the parameter is final; each click runs
    // messageOperation on it.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.messageOperation();
      }
    });
    // The view under iv_agent_location is stored as callButton, but its click runs
    // locationOperation.
    view = finder.findRequiredView(source, R.id.iv_agent_location, "field 'callButton' and method 'locationOperation'");
    target.callButton = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.locationOperation();
      }
    });
    target.bottomBar = (RelativeLayout) finder.findRequiredView(source, R.id.rl_buttom_bar, "field 'bottomBar'");
    // The call icon gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_agent_call, "method 'callOperation'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.callOperation();
      }
    });
  }

  /**
   * Listeners are not removed here, so a click after reset still calls the target's methods.
   */
  public static void reset(DetailRentOrderContentView target) {
    target.titleText = null;
    target.extraText = null;
    target.addressText = null;
    target.contentText = null;
    target.basicInfoContainer = null;
    target.feeContainer = null;
    target.extraText2 = null;
    target.agentNameText = null;
    target.imButton = null;
    target.callButton = null;
    target.bottomBar = null;
  }
}

/*
 * Binds the contact-agent screen's views to ContactAgentActivity fields and wires three click
 * handlers: the call icon to gotoCall, the IM icon to gotoIM and the close icon to close. reset
 * nulls every field inject set.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;

import com.dalmevio.rentcustomer.R;

/**
 * Class:ContactAgentActivity$$ViewInjector<br>
 * Description:ContactAgentActivity的细节实现<br>
 */
@SuppressWarnings("unchecked")
public class ContactAgentActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout must contain all seven ids. The quoted names are only
   * labels in the finder's error message and differ from the assigned fields.
   */
  public static void inject(final butterknife.ButterKnife.Finder finder,
      final com.dalmevio.rentcustomer.ui.activity.ContactAgentActivity target,
      final Object source) {
    View view;
    target.avatarImage = (com.dalmevio.rentcustomer.widget.CircleImageView) finder.findRequiredView(
        source, R.id.agent_avatar, "field 'mAgentAvatar'");
    target.nameText = (android.widget.TextView) finder.findRequiredView(source, R.id.agent_name,
        "field 'mAgentName'");
    target.contactLayout = (android.widget.RelativeLayout) finder.findRequiredView(source,
        R.id.rl_contact, "field 'mRlContact'");
    // The shared view variable holds each clickable view just long enough to assign its field and
    // attach its listener, then is reused for the next one.
    view = finder.findRequiredView(source, R.id.goto_call, "field 'mGotoCall' and method 'gotoCall'");
    target.callIcon = (android.widget.ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {target.gotoCall();}
    });
    view = finder.findRequiredView(source, R.id.goto_im, "field 'mGotoIm' and method 'gotoIM'");
    target.imIcon = (android.widget.ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {target.gotoIM();}
    });
    target.waysLayout =
        (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.ways, "field 'mWays'");
    // Tapping close only finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
    target.closeIcon = (android.widget.ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(android.view.View p0) {target.close();}
    });
  }

  /**
   * After this the activity holds no view references; the listeners stay attached to the views
   * themselves.
   */
  public static void reset(
      com.dalmevio.rentcustomer.ui.activity.ContactAgentActivity target) {
    target.avatarImage = null;
    target.nameText = null;
    target.contactLayout = null;
    target.callIcon = null;
    target.imIcon = null;
    target.waysLayout = null;
    target.closeIcon = null;
  }
}

/*
 * Binds AboutActivity's four views by resource id. It makes the web-address and service-number
 * text views clickable, forwarding their clicks to turnOnSystemBrowse and callServiceNumber. reset
 * nulls the four fields but does not remove the click listeners from the views.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

@SuppressWarnings("ALL")
public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.newcode.ui.activity.AboutActivity target, Object source) {
    target.mIvAboutApp = (ImageView) finder.findRequiredView(source, R.id.iv_about_app, "field 'mIvAboutApp'");
    // One local is reused for each view that needs both a field and a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_about_url, "field 'mTvAboutUrl' and method 'turnOnSystemBrowse'");
    target.mTvAboutUrl = (TextView) view;
    // The anonymous listener captures target, which is why that parameter is final; the clicked
    // view v is not passed on.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View v
        ) {
          target.turnOnSystemBrowse();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_service, "field 'mTvAboutService' and method 'callServiceNumber'");
    target.mTvAboutService = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View v
        ) {
          target.callServiceNumber();
        }
      });
    // The version text view gets only a field, no listener.
    target.mTvAboutVersionNumber = (TextView) finder.findRequiredView(source, R.id.tv_about_version_number, "field 'mTvAboutVersionNumber'");
  }

  public static void reset(com.dalmevio.rentcustomer.newcode.ui.activity.AboutActivity target) {
    target.mIvAboutApp = null;
    target.mTvAboutUrl = null;
    target.mTvAboutService = null;
    target.mTvAboutVersionNumber = null;
  }
}

/*
 * Binds the views of DelegateHouseActivity's layout to that activity's package-private fields by
 * resource id, and attaches click listeners that call back into it. inject looks every view up in
 * source, so it only works once the layout has been set; the activity calls
 * ButterKnife.inject(this) right after setContentView for this reason. reset nulls the same 13
 * fields that inject assigns.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.CAEditText;
import com.dalmevio.rentcustomer.widget.CAEditTextHint;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.CoolEditTextLayout;
import com.dalmevio.rentcustomer.widget.ProgressBarButton;

public class DelegateHouseActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error that includes the description string when an id is
   * missing from source, so every id used here must exist in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final DelegateHouseActivity target, Object source) {
    target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.areaHint = (CAEditTextHint) finder.findRequiredView(source, R.id.caet_area, "field 'mCaetArea'");
    target.roomLayout = (CoolEditTextLayout) finder.findRequiredView(source, R.id.cetl_room, "field 'mCetlRoom'");
    target.priceInput = (CAEditText) finder.findRequiredView(source, R.id.hlv_price, "field 'mHlvPrice'");
    target.accountInput = (EditText) finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
    target.imageCodeInput = (EditText) finder.findRequiredView(source, R.id.et_image_code, "field 'mEtImageCode'");
    // The one local is reused for the three views that need both a field and a click listener: the
    // image code, the verify-code button and the "see your houses" link.
    View view;
    view = finder.findRequiredView(source, R.id.image_code, "field 'mImageCode' and method 'sendImageVerify'");
    target.imageCodeView = (ImageView) view;
    // The anonymous listener captures the final target, so a tap on the image code calls the
    // activity's sendImageVerify, which asks for a new image code.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.sendImageVerify();
        }
      });
    target.passwordInput = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerifyCode' and method 'sendVerifyCode'");
    target.verifyCodeButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.sendVerifyCode();
        }
      });
    target.middleLayout = (LinearLayout) finder.findRequiredView(source, R.id.rl_middle, "field 'mRlMiddle'");
    target.accountAlreadyHint = (CAEditTextHint) finder.findRequiredView(source, R.id.et_account_already, "field 'mEtAccountAlready'");
    view = finder.findRequiredView(source, R.id.see_your_houses, "field 'mSeeYourHouses' and method 'gotoYourHouses'");
    target.seeYourHousesView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.gotoYourHouses();
        }
      });
    target.loginButton = (ProgressBarButton) finder.findRequiredView(source, R.id.pb_btn_login, "field 'mPbBtnLogin'");
  }

  /**
   * The click listeners set in inject are not removed here and stay attached to the views.
   */
  public static void reset(DelegateHouseActivity target) {
    target.titleBar = null;
    target.areaHint = null;
    target.roomLayout = null;
    target.priceInput = null;
    target.accountInput = null;
    target.imageCodeInput = null;
    target.imageCodeView = null;
    target.passwordInput = null;
    target.verifyCodeButton = null;
    target.middleLayout = null;
    target.accountAlreadyHint = null;
    target.seeYourHousesView = null;
    target.loginButton = null;
  }
}

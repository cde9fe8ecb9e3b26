/*
 * Binds ContractDetailActivity's eleven views by resource id, casting each to its field's type. It
 * then attaches a click listener to the call button that runs callHouseKeeper. The button is not
 * kept in a field, so reset clears only the eleven fields and leaves that listener in place.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

@SuppressWarnings("ALL")
public class ContractDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.rentcustomer.newcode.ui.activity.ContractDetailActivity target, Object source) {
    target.mTvContractNum = (TextView) finder.findRequiredView(source, R.id.tv_contract_num, "field 'mTvContractNum'");
    target.mTvProperty = (TextView) finder.findRequiredView(source, R.id.tv_property, "field 'mTvProperty'");
    target.mTvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvPrice = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPayType = (TextView) finder.findRequiredView(source, R.id.tv_paytype, "field 'mTvPayType'");
    target.mRlCall = (RelativeLayout) finder.findRequiredView(source, R.id.rl_call, "field 'mRlCall'");
    target.mPayList = (LinearLayout) finder.findRequiredView(source, R.id.ll_pay_list, "field 'mPayList'");
    target.mPayPos = (LinearLayout) finder.findRequiredView(source, R.id.ll_pay_pos, "field 'mPayPos'");
    target.mIvStatus = (ImageView) finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mLayoutSchedule = (LinearLayout) finder.findRequiredView(source, R.id.layout_schedule, "field 'mLayoutSchedule'");
    // Held as a plain View, so no cast is needed.
    target.mViewPadding = finder.findRequiredView(source, R.id.view_bottom_pad, "field 'mViewPadding'");
    View view;
    // The description names only the method because no field receives this view.
    view = finder.findRequiredView(source, R.id.btn_call_housekeeper, "method 'callHouseKeeper'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View v
        ) {
          // callHouseKeeper is package-private; this works because this class is in the same
          // package.
          target.callHouseKeeper();
        }
      });
  }

  public static void reset(com.dalmevio.rentcustomer.newcode.ui.activity.ContractDetailActivity target) {
    target.mTvContractNum = null;
    target.mTvProperty = null;
    target.mTvDate = null;
    target.mTvPrice = null;
    target.mTvPayType = null;
    target.mRlCall = null;
    target.mPayList = null;
    target.mPayPos = null;
    target.mIvStatus = null;
    target.mLayoutSchedule = null;
    target.mViewPadding = null;
  }
}

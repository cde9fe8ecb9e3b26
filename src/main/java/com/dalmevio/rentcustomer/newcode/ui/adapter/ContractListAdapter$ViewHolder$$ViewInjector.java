/*
 * Fills the eight view fields of ContractListAdapter.ViewHolder from one contract item view:
 * contract number, status icon, house title, date, price, the call button and its RelativeLayout
 * row, and the bottom padding view. Each lookup is required and fails with the quoted field
 * description if its id is missing from the layout. reset nulls every field it set, which releases
 * the views from the holder.
 */
package com.dalmevio.rentcustomer.newcode.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

public class ContractListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContractListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'mTvContractNum'");
    target.mTvContractNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'");
    target.mIvStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_house_title, "field 'mTvHouseTitle'");
    target.mTvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_call_housekeeper, "field 'mBtnCallHouseKeeper'");
    target.mBtnCallHouseKeeper = (Button) view;
    view = finder.findRequiredView(source, R.id.rl_call, "field 'mRlCall'");
    target.mRlCall = (RelativeLayout) view;
    // mViewPadding keeps the plain View type, so no cast is applied.
    view = finder.findRequiredView(source, R.id.view_bottom_pad, "field 'mViewPadding'");
    target.mViewPadding = view;
  }

  public static void reset(ContractListAdapter.ViewHolder target) {
    target.mTvContractNum = null;
    target.mIvStatus = null;
    target.mTvHouseTitle = null;
    target.mTvDate = null;
    target.mTvPrice = null;
    target.mBtnCallHouseKeeper = null;
    target.mRlCall = null;
    target.mViewPadding = null;
  }
}

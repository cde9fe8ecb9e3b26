/*
 * Inflates the rental-order summary layout into a parent LinearLayout and fills it from a
 * RentOrderDetailEntity: order number, a status marker, sign-house text, customer name and
 * deposit. It plugs into DetailViewInteface, whose fillView stores the entity in data before
 * calling fillContentView, so the look-house click handler can later read the room uid from it.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

/**
 * 租赁订单详情top
 * 
 */
public class DetailRentOrderTopView extends
		DetailViewInteface<RentOrderDetailEntity> {

	@InjectView(R.id.tv_layout_order_top_title)
	TextView titleView;
	@InjectView(R.id.tv_detail_rent_order_top_number)
	TextView orderNumberView;
	@InjectView(R.id.tv_detail_rent_order_top_status)
	TextView statusView;
	@InjectView(R.id.tv_detail_rent_order_top_sign_house)
	TextView signHouseView;
	@InjectView(R.id.tv_detail_rent_order_top_look_house)
	TextView lookHouseView;
	@InjectView(R.id.tv_detail_rent_order_top_name)
	TextView customerNameView;
	@InjectView(R.id.tv_detail_rent_order_top_hand_money)
	TextView depositView;

	public DetailRentOrderTopView(Activity activity) {
		super(activity);
	}

	@Override
	protected void fillContentView(RentOrderDetailEntity model,
			LinearLayout parentView) {
		View view = inflater.inflate(R.layout.detail_rent_order_top_view, null);
		// Injection must run on the freshly inflated view before fillViews, because fillViews
		// writes to the injected TextViews.
		ButterKnife.inject(this, view);
		fillViews(model);
		parentView.addView(view);
	}

	private void fillViews(RentOrderDetailEntity model) {
		orderNumberView.setText(!TextUtils.isEmpty(model.getOrder_number()) ? model
				.getOrder_number() : "");
		// The status view is shown only when status equals 1; any other value hides it.
		statusView.setVisibility(model.getStatus() == 1 ? View.VISIBLE
				: View.GONE);
		signHouseView.setText(!TextUtils.isEmpty(model.getSign_house()) ? model
				.getSign_house() : "");
		// setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
		// switched back on in the next step.
		lookHouseView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		lookHouseView.getPaint().setAntiAlias(true);
		customerNameView.setText(model.getCustomer_name());
		// A deposit of 0 shows the no-deposit string; any other amount is passed as the format
		// argument of the deposit string.
		depositView
				.setText(model.getDeposit_money() == 0 ? activity
						.getString(R.string.detail_rent_order_top_hand_no_money)
						: activity.getString(
								R.string.detail_rent_order_top_hand_money,
								model.getDeposit_money()));
	}

	@OnClick(R.id.tv_detail_rent_order_top_look_house)
	public void lookHouseOperation() {
		NavigateManager.gotoRentHouseDetailActivity(activity,
				data.getRoom_uid());
	}
}

/*
 * Appends a row of subway, bus and nearby icons to the parent layout and stores the bound model as
 * each icon's tag. ButterKnife wires each icon's click to its own handler, which passes a fixed
 * label to TipTool.onCreateToastDialog.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.util.TipTool;

public class DetailTrafficNearbyView extends DetailViewInteface<Object> {

	@InjectView(R.id.img_detail_sub_way)
	ImageView subwayIcon;
	@InjectView(R.id.img_detail_bus)
	ImageView busIcon;
	@InjectView(R.id.img_detail_near_by)
	ImageView nearbyIcon;

	public DetailTrafficNearbyView(Activity activity) {
		super(activity);
	}

	@Override
	protected void fillContentView(Object model, LinearLayout parentView) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.detail_traffic_nearby_view, null);
		ButterKnife.inject(this, view);
		// Injection must come before these calls, since the icon fields are null until inject
		// runs.
		subwayIcon.setTag(model);
		busIcon.setTag(model);
		nearbyIcon.setTag(model);
		parentView.addView(view);
	}



	@OnClick(R.id.img_detail_sub_way)
	public void onClickSubway(View v) {
		TipTool.onCreateToastDialog(activity, "onClickSubway");
	}

	@OnClick(R.id.img_detail_bus)
	public void onClickBus(View v) {
		TipTool.onCreateToastDialog(activity, "onClickBus");
	}

	@OnClick(R.id.img_detail_near_by)
	public void onClickNearby(View v) {
		TipTool.onCreateToastDialog(activity, "onClickNearby");
	}
}

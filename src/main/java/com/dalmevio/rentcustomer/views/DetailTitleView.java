/*
 * Title header for a rental detail page: the constructor inflates the title layout as this
 * LinearLayout's only child and binds its widgets, and bindData shows either the status text or
 * the price and tag rows.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.util.DisplayUtil;

public class DetailTitleView extends LinearLayout {

	private Context context;
	TextView titleView;
	TextView housePriceView;
	LinearLayout tagsLayout;
	TextView balconyView;
	TextView bathroomView;
	TextView statusView;
	LinearLayout priceLayout;

	public DetailTitleView(Activity activity) {
		super(activity);
		this.context = activity;
		View view = LayoutInflater.from(activity).inflate(
				R.layout.detail_title_layout, null);
		// Gives the inflated child full width and content height inside this layout.
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		ButterKnife.inject(this, view);
		addView(view);
	}

	public void bindData(RentDetailEntity model) {
		titleView.setText(model.getTitle());
		// Status must be non-null, since equals is called on it; any status other than "出租中" shows
		// the status text and hides price and tags.
		if (!model.getStatus().equals("出租中")) {
			statusView.setVisibility(View.VISIBLE);
			statusView.setText(model.getStatus());
			priceLayout.setVisibility(View.GONE);
			tagsLayout.setVisibility(View.GONE);
		} else {
			statusView.setText("");
			tagsLayout.setVisibility(View.VISIBLE);
			priceLayout.setVisibility(View.VISIBLE);
			statusView.setVisibility(View.GONE);
			housePriceView.setText(model.getRent_price());
			// Balcony 1 and bathroom 0 shows the tag row with only the balcony tag; both 0 hides
			// the whole row.
			if (model.getHas_balcony() == 0 && model.getHas_bathroom() == 0) {
				tagsLayout.setVisibility(View.GONE);
			} else {
				tagsLayout.setVisibility(View.VISIBLE);
				balconyView.setVisibility(model.getHas_balcony() == 1 ? View.VISIBLE
						: View.GONE);
				bathroomView.setVisibility(model.getHas_bathroom() == 1 ? View.VISIBLE
						: View.GONE);
			}

			// With no tag row below it, the price row gets 20dp bottom padding.
			if (tagsLayout.getVisibility() == GONE)
				priceLayout.setPadding(0, 0, 0,
						DisplayUtil.dip2px(context, 20));
		}
	}



}

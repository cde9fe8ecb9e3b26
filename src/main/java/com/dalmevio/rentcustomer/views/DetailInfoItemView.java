/*
 * Shows the basic facts of one rental listing: rent type, room counts, floor, and either the room
 * details of a shared rental or the area of a whole one. The constructor inflates and binds the
 * layout once, and bindData may then be called for each entity. Every branch sets both text and
 * visibility, so values from an earlier entity do not linger.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.newcode.util.CommonUtil;
import com.dalmevio.rentcustomer.newcode.util.DateUtil;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

public class DetailInfoItemView extends LinearLayout {

	TextView houseTypeView;
	TextView houseSpaceView;
	TextView houseLevelView;
	RelativeLayout roomInfoLayout;
	TextView roomSizeView;
	TextView roomTypeView;
	TextView houseAreaView;
	TextView orientationView;
	TextView liveInDateView;
	RelativeLayout liveInLayout;

	public DetailInfoItemView(Activity activity) {
		super(activity);
		View view = LayoutInflater.from(activity).inflate(
				R.layout.detail_info_item_view, null);
		ButterKnife.inject(this, view);
		addView(view);
	}

	public void bindData(RentDetailEntity rentDetailEntity) {
		// Rent type and status must be non-null, since equals is called on them. Rent type "合租"
		// selects the room row, and any other value selects the house area.
		if (rentDetailEntity.getRent_type().equals("合租")) {
			roomInfoLayout.setVisibility(View.VISIBLE);
			houseAreaView.setVisibility(View.GONE);
			if (IsNullOrEmpty.isEmpty(rentDetailEntity.getBuild_area())) {
				roomSizeView.setText("");
				roomSizeView.setVisibility(GONE);
			} else {
				roomSizeView.setVisibility(VISIBLE);
				// A build area of 35 shows as 35m².
				roomSizeView.setText(String.format("%sm²",
						rentDetailEntity.getBuild_area()));
			}
			CommonUtil.setTextViewNoDataGone(roomTypeView,
					rentDetailEntity.getHouse_type());
			CommonUtil.setTextViewNoDataGone(orientationView,
					rentDetailEntity.getDirection());
		} else {
			roomInfoLayout.setVisibility(View.GONE);
			houseAreaView.setVisibility(VISIBLE);
			if (!StringUtil.isEmptyNumber(rentDetailEntity.getBuild_area())) {
				houseAreaView.setText(String.format("%sm²",
						rentDetailEntity.getBuild_area()));
			} else {
				houseAreaView.setText("");
				houseAreaView.setVisibility(GONE);
			}
		}
		houseTypeView.setText(StringUtil
				.getEmptyStrOrData(rentDetailEntity.getRent_type()));
		String rooms = describeRooms(rentDetailEntity);
		houseSpaceView.setText(rooms);

		// Floor 5 of 18 shows as 5/18层; a null part prints as null.
		houseLevelView.setText(String.format("%s/%s层",
				rentDetailEntity.getFloor(), rentDetailEntity.getTop_floor()));
		// The live-in row appears only for status "出租中", and it then shows today's date rather
		// than a value from the entity.
		if(!rentDetailEntity.getStatus().equals("出租中")){
			liveInLayout.setVisibility(GONE);
			liveInDateView.setText("");
		}else {
			liveInLayout.setVisibility(VISIBLE);
			liveInDateView.setText(DateUtil
					.formatDate(System.currentTimeMillis()));
		}

	}

	/**
	 * Appends each count that StringUtil.isEmptyNumber does not reject, followed by its unit, in
	 * the order room, living_room, washroom, balcony. Room 2, living_room 1, washroom 1 and a
	 * rejected balcony give 2室1厅1卫, and if every count is rejected the result is empty.
	 */
	private String describeRooms(RentDetailEntity rentDetailEntity) {
		StringBuilder builder = new StringBuilder();
		// The empty statement is a deliberate no-op, so a rejected count adds nothing.
		if (StringUtil.isEmptyNumber(rentDetailEntity.getRoom()))
			;
		else
			builder.append(rentDetailEntity.getRoom()).append("室");
		if (StringUtil.isEmptyNumber(rentDetailEntity.getLiving_room()))
			;
		else
			builder.append(rentDetailEntity.getLiving_room()).append("厅");
		if (StringUtil.isEmptyNumber(rentDetailEntity.getWashroom()))
			;
		else
			builder.append(rentDetailEntity.getWashroom()).append("卫");
		if (StringUtil.isEmptyNumber(rentDetailEntity.getBalcony()))
			;
		else
			builder.append(rentDetailEntity.getBalcony()).append("阳台");
		return builder.toString();
	}
}

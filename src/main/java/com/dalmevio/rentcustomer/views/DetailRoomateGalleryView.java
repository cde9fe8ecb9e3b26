/*
 * Builds a horizontal strip of roommate room cards from a RentDetailEntity's roommate list and
 * appends it to a parent LinearLayout. fillContentView inflates the container, binds
 * photoContainer and adds it to the parent; showRoommates then inflates one card per roommate
 * through getRentHouseItemView, which reaches the card's widgets through RentViewHolder. The
 * document id given to the constructor marks which card is the current room.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.entity.detailhouse.RoommateInfoEntity;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.newcode.util.CommonUtil;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;
import com.dalmevio.rentcustomer.util.CommonUtils;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.util.List;

/**
 * 室友房间信息列表
 * 
 */
public class DetailRoomateGalleryView extends DetailViewInteface<Object> {

	LinearLayout photoContainer;
	private Activity hostActivity;
	/**
	 * Compared with each roommate's document id to pick the current room's card.
	 */
	private String currentDocumentId;

	public DetailRoomateGalleryView(Activity activity, String documentUid) {
		super(activity);
		this.hostActivity = activity;
		this.currentDocumentId = documentUid;

	}

	@Override
	protected void fillContentView(Object model, LinearLayout parentView) {
		View view = inflater.inflate(R.layout.detail_roomate_info_view, null);
		ButterKnife.inject(this, view);
		// The cards are added to photoContainer after it is injected and attached, so it is never
		// null when showRoommates runs.
		parentView.addView(view);
		showRoommates(model);
	}

	/**
	 * 如果有room，更新数据
	 */
	private boolean showRoommates(Object model) {
		// Any model that is not a RentDetailEntity adds no cards and yields true; the roommate
		// list must be non-null, since size() is called on it.
		if (model instanceof RentDetailEntity) {
			List<RoommateInfoEntity> roommateInfo = ((RentDetailEntity) model)
					.getRoommate_info();
			// The result is inverted: false when at least one card was added, true when the list
			// was empty.
			if (addRoommateItems(roommateInfo, roommateInfo.size()))
				return false;
		}
		return true;
	}

	/**
	 * 放入横向滑动list
	 */
	private boolean addRoommateItems(List<RoommateInfoEntity> roommate_info,
			int pageCount) {
		if (pageCount == 0) {
			return true;
		}
		for (int i = 0; i < pageCount; i++) {
			View itemView = getRentHouseItemView(roommate_info.get(i));
			// Every card but the last gets a 15dp right margin, so spacing sits only between
			// cards; with three roommates, cards 0 and 1 get the margin and card 2 does not.
			if (i < pageCount - 1) {
				photoContainer.addView(itemView, getRightMarginLayoutParam());
			} else {
				photoContainer.addView(itemView);
			}
		}
		return false;
	}

	public View getRentHouseItemView(final RoommateInfoEntity data) {
		View houseItemView = inflater
				.inflate(R.layout.detail_roomate_info_linerlayout, null);
		final RentViewHolder rentViewHolder = new RentViewHolder(houseItemView);
		rentViewHolder.roomName.setText(StringUtil.getEmptyStrOrData(data
				.getRoom_code()));
		rentViewHolder.roomStatus.setText(StringUtil.getEmptyStrOrData(data
				.getStatus()));
		// These defaults are overwritten by either status branch below.
		rentViewHolder.hasRentedLayout.setVisibility(View.GONE);
		rentViewHolder.noRentedLayout.setVisibility(View.VISIBLE);
		// An area of "12" becomes "12m²"; when StringUtil.isEmptyNumber reports it empty, the area
		// view is hidden and cleared.
		if (StringUtil.isEmptyNumber(data.getRent_area())) {
			rentViewHolder.roomArea.setVisibility(View.GONE);
			rentViewHolder.roomArea.setText("");
		} else {
			rentViewHolder.roomArea.setVisibility(View.VISIBLE);
			rentViewHolder.roomArea.setText(String.format("%sm²", data.getRent_area()));
		}
		CommonUtil.setTextViewNoDataGone(rentViewHolder.orientation,
				data.getDirection());
		// Document id must be non-null, since equals is called on it. "出租中" rooms
		// show a price and a button; any other status shows lease dates and roommate gender.
		if ("出租中".equals(data.getStatus())) {
			rentViewHolder.noRentedLayout.setVisibility(View.VISIBLE);
			rentViewHolder.hasRentedLayout.setVisibility(View.GONE);
			rentViewHolder.roomStatus.setTextColor(hostActivity.getResources()
					.getColor(R.color.auxiliary_color));
			// A rent price of "1500" shows as "1500元/月".
			rentViewHolder.priceOrSex.setText(String.format("%s元/月",
					StringUtil.getEmptyStrOrData(data.getRent_price())));
			// The current room's card gets the grey "当前房间" style and a click listener that does
			// nothing.
			if (data.getDocument_id().equals(currentDocumentId)) {
				rentViewHolder.seeRoomButton.setText("当前房间");
				rentViewHolder.seeRoomButton.setTextColor(hostActivity
						.getResources().getColor(R.color.base_text_color_grey));
				rentViewHolder.seeRoomButton
						.setBackgroundResource(R.color.cut_line_color);
				rentViewHolder.seeRoomButton
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
			} else {
				rentViewHolder.seeRoomButton.setText("查看详情");
				rentViewHolder.seeRoomButton.setTextColor(hostActivity
						.getResources().getColor(R.color.primary_color));
				rentViewHolder.seeRoomButton
						.setBackgroundResource(R.drawable.bg_border_red);
				// Other rooms open HouseDetailActivity with the roommate's uid, not its document
				// id.
				rentViewHolder.seeRoomButton
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								HouseDetailActivity.startAc(hostActivity,
										data.getUid());
							}
						});
			}
		} else {
			// The status text turns grey; the gender text comes from CommonUtils.isBoyOrGirl when
			// roommates_detail is present and is blank otherwise.
			rentViewHolder.noRentedLayout.setVisibility(View.GONE);
			rentViewHolder.hasRentedLayout.setVisibility(View.VISIBLE);
			rentViewHolder.roomStatus.setTextColor(hostActivity.getResources()
					.getColor(R.color.base_text_color_grey));
			rentViewHolder.liveDate.setText(formatLeaseRange(data));
			if (data.getRoommates_detail() != null) {
				rentViewHolder.priceOrSex.setText(CommonUtils.isBoyOrGirl(data
						.getRoommates_detail().getClient_gender()));
			} else {
				rentViewHolder.priceOrSex.setText("");
			}
		}
		return houseItemView;
	}

	/**
	 * Joins start and end around "至": both present gives "<start>至<end>", only the end gives
	 * "至<end>", only the start gives "<start>", neither gives an empty string.
	 */
	private String formatLeaseRange(RoommateInfoEntity data) {
		StringBuilder sb = new StringBuilder();
		if (!IsNullOrEmpty.isEmpty(data.getStart_time())) {
			sb.append(CommonUtils.getYearMonthFromString(data
					.getStart_time()));
		}
		if (!IsNullOrEmpty.isEmpty(data.getEnd_time())) {
			sb.append("至"
					+ CommonUtils.getYearMonthFromString(data
					.getEnd_time()));
		}
		return sb.toString();
	}

	/**
	 * Builds a new wrap-content params object with a 15dp right margin on each call, so no two
	 * cards share one.
	 */
	public LinearLayout.LayoutParams getRightMarginLayoutParam() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.rightMargin = DisplayUtil.dip2px(hostActivity, 15);
		return params;
	}

	/**
	 * Holds one card's widgets; the constructor binds them from the card's root view.
	 */
	static class RentViewHolder {
		TextView roomName;
		TextView roomStatus;
		TextView roomArea;
		TextView orientation;
		TextView priceOrSex;
		LinearLayout noRentedLayout;
		LinearLayout hasRentedLayout;
		TextView seeRoomButton;
		TextView liveDate;

		RentViewHolder(View root) {
			ButterKnife.inject(this, root);
		}
	}

}

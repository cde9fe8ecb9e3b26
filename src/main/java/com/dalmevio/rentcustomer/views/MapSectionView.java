/*
 * Builds one section view for a NearbyEntity: a title, then a list of POI rows with name, optional
 * detail and distance in metres. An empty or null list shows the no-data area instead. Up to three
 * rows are shown at once; any further rows sit behind a "more" row and are added when it is
 * tapped.
 */
package com.dalmevio.rentcustomer.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.map.NearbyEntity;
import com.dalmevio.rentcustomer.entity.map.PoiEntity;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;

import java.util.List;

public class MapSectionView {

	private Context context;
	private NearbyEntity nearbyEntity;
	private int backgroundColor;

	public MapSectionView(Context c, NearbyEntity nearbyEntity,int backgroundColor) {
		this.context = c;
		this.nearbyEntity = nearbyEntity;
		this.backgroundColor = backgroundColor;
	}

	public View getView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.three_or_more_layout, null);
		// backgroundColor is a color resource id and is resolved to a color value here, not used
		// directly.
		view.setBackgroundColor(context.getResources().getColor(backgroundColor));
		TextView sectionTitle = (TextView) view
				.findViewById(R.id.section_title);
		sectionTitle.setText(StringUtil.getEmptyStrOrData(nearbyEntity
				.getName()));

		final LinearLayout container = 
				(LinearLayout) view.findViewById(R.id.three_container);
			container.removeAllViews();
		
		final LinearLayout moreContainer = (LinearLayout) view
				.findViewById(R.id.more_container);
		moreContainer.removeAllViews();
		
		final List<PoiEntity> infos = nearbyEntity.getInfos();
		// Example with five POIs: rows 0 to 2 go into the main container, all with dividers, and
		// the "more" row is shown. Tapping it adds row 3 with a divider and row 4 without one to
		// moreContainer.
		if (infos == null || infos.size() == 0) {
			View section_no_data = view.findViewById(R.id.no_data_section);
			section_no_data.setVisibility(View.VISIBLE);
		} else if (infos.size() <= 3) {
			for (int i = 0; i < infos.size(); i++) {
				View itemView;
				// Every row except the last gets a divider, so nothing is drawn under the final
				// row.
				if (i < infos.size() - 1) {
					itemView = getItemView(infos.get(i), true);
				} else {
					itemView = getItemView(infos.get(i), false);
				}
				container.addView(itemView);
			}
		} else {
			
			for (int i = 0; i < 3; i++) {
				// All three rows keep their divider because the "more" row follows them.
				View itemView = getItemView(infos.get(i), true);
				container.addView(itemView);
			}
			final View moreSection = view.findViewById(R.id.more_section);
			moreSection.setVisibility(View.VISIBLE);
			moreSection.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hiding the trigger before adding rows means it cannot be tapped again, so
					// the extra rows are added only once.
					moreSection.setVisibility(View.GONE);
					for (int i = 3; i < infos.size(); i++) {
						View itemView;
						if (i < infos.size() - 1) {
							itemView = getItemView(infos.get(i), true);
						} else {
							itemView = getItemView(infos.get(i), false);
						}
						moreContainer.addView(itemView);
					}
				}
			});
		}
		return view;
	}

	/**
	 * Each call inflates a new row. shouldNeedDivider only toggles the divider's visibility.
	 */
	public View getItemView(PoiEntity poiEntity,
			boolean shouldNeedDivider) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.one_item_layout, null);
		TextView sectionName = (TextView) view
				.findViewById(R.id.section_name);
		TextView sectionDetail = (TextView) view
				.findViewById(R.id.section_detail);
		TextView sectionDistance = (TextView) view
				.findViewById(R.id.section_distance);
		View dividerSection = view.findViewById(R.id.divider_section);
		if (shouldNeedDivider) {
			dividerSection.setVisibility(View.VISIBLE);
		} else {
			dividerSection.setVisibility(View.GONE);
		}
		sectionName.setText(StringUtil.getEmptyStrOrData(poiEntity.getTitle()));
		// The detail line is removed from the layout when empty, so rows without detail are
		// shorter.
		if (StringUtil.isEmpty(poiEntity.getDetail())) {
			sectionDetail.setVisibility(View.GONE);
		} else {
			sectionDetail.setVisibility(View.VISIBLE);
			sectionDetail.setText(poiEntity.getDetail());
		}
		// The distance is shown as its raw value followed by "m", with no unit conversion or
		// rounding.
		sectionDistance.setText(poiEntity.getDistance() + "m");
		return view;
	}
}

/*
 * Builds a strip of tappable type items from a list of TypeName entries and tracks which one is
 * selected. getView inflates the layout and fills it: each entry gets one item whose title is red
 * when checked and black otherwise, and one entry is always left checked when the list is
 * non-empty. Tapping an item calls selectType, which moves the checked flag in the shared list,
 * stores the new selectedType and reports it to the listener. For the "nearby_house" type, the
 * updateViewPager callback waits until a location fix has been written into the static latitude
 * and longitude fields. getView must run before any tap, and the listener must be set before any
 * tap.
 */
package com.dalmevio.rentcustomer.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.TypeName;
import com.dalmevio.rentcustomer.newcode.component.location.AppLocationHelper;

import java.util.ArrayList;

public class MainViewPagerView {

	private Context context;
	/**
	 * Starts as an empty list. The second constructor and updateEntity store the caller's list
	 * reference instead, and getViewEntities returns that same list, so the checked flags that
	 * selectType changes are visible to the caller.
	 */
	private ArrayList<TypeName> entities = new ArrayList<TypeName>();
	private TypeName selectedType;
	private OnChangedViewPagerListener listener;
	/**
	 * One LayoutParams object is shared by every item, and weight 1 makes the items split the
	 * container's space equally along its orientation.
	 */
	private LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	/**
	 * These are static, so every instance shares them; they stay null until the first location
	 * callback fills them.
	 */
	public static String latitude;
	public static String longitude;

	public MainViewPagerView(Context context) {
		itemLayoutParams.weight = 1;
		this.context = context;
	}

	public MainViewPagerView(Context context, ArrayList<TypeName> list) {
		itemLayoutParams.weight = 1;
		this.context = context;
		this.entities = list;
	}

	/**
	 * Each call inflates a new layout, so after updateEntity the strip only shows the new list
	 * once getView is called again.
	 */
	public View getView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.main_viewpager_layout, null);
		final LinearLayout container = (LinearLayout) view
				.findViewById(R.id.viewpager_container);
		populateItems(container);
		return view;
	}

	private void populateItems(LinearLayout container) {
		container.removeAllViews();
		if (entities == null) {
			return;
		}
		// The size is read once; addItem does not change the list, so it stays valid for the whole
		// loop.
		int entitiesLength = entities.size();
		// noneChecked stays true until an entry reports itself checked. If none does, the first
		// entry is marked checked after the loop, so a non-empty list always has a selection.
		boolean noneChecked = true;
		for (int i = 0; i < entitiesLength; i++) {
			noneChecked = addItem(container, noneChecked, i);
		}
		if (noneChecked && entitiesLength > 0) {
			selectedType = entities.get(0);
			entities.get(0).setChecked(true);
		}
	}

	/**
	 * 添加viewPager子view
	 * 
	 * @param container
	 */
	private boolean addItem(LinearLayout container, boolean noneChecked, int i) {
		final TypeName type = entities.get(i);
		final View view = LayoutInflater.from(context).inflate(
				R.layout.main_viewpager_item, null);
		TextView title = (TextView) view.findViewById(R.id.viewpager_title);
		title.setText(type.getName());
		noneChecked = applyCheckedStyle(noneChecked, type, title);
		bindItemClick(type, view);
		container.addView(view, itemLayoutParams);
		return noneChecked;
	}

	private void bindItemClick(final TypeName type, final View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectType(type);
			}
		});
	}

	/**
	 * A checked entry becomes selectedType and turns noneChecked false. An unchecked entry passes
	 * noneChecked through unchanged. If several entries are checked, the last one wins.
	 */
	private boolean applyCheckedStyle(boolean noneChecked, TypeName entry, TextView title) {
		if (entry.isChecked()) {
			title.setTextColor(context.getResources().getColor(
					R.color.font_red));
			noneChecked = false;
			selectedType = entry;
		} else {
			title.setTextColor(context.getResources().getColor(
					R.color.font_black_2));
		}
		return noneChecked;
	}

	/**
	 * Entries are matched by their getType() string, not by reference. Tapping the item that is
	 * already selected returns early and fires no callback. Example: with A checked, tapping C
	 * clears A through the continue branch, clears B, and checks C. Only the flags change here;
	 * item colors are applied in applyCheckedStyle the next time getView builds the strip.
	 */
	private void selectType(TypeName type) {
		if (type.getType().equals(selectedType.getType())) {
			return;
		}
		for (int i = 0; i < entities.size(); i++) {
			TypeName entry = entities.get(i);
			if (entry.getType().equals(selectedType.getType())) {
				entry.setChecked(false);
				continue;
			}
			if (entry.getType().equals(type.getType())) {
				entry.setChecked(true);
			} else {
				entry.setChecked(false);
			}
		}
		selectedType = type;
		listener.updateViewStatus(selectedType);
		// This type needs the device position first, so updateViewPager is called from the
		// location callback instead of right away.
		if (selectedType.getType().equals("nearby_house")) {
			requestNearbyLocation();
		}else {
			listener.updateViewPager(selectedType);
		}
	}


	/**
	 * A new helper is created on every call. The callback reads the selectedType field when it
	 * runs, so if another item was tapped in the meantime, the newer selection is reported.
	 */
	private void requestNearbyLocation() {
		AppLocationHelper appLocationHelper = new AppLocationHelper(context.getApplicationContext());
		appLocationHelper.startGetLocation();
		appLocationHelper
				.setmGetMyLocationCallBack(new AppLocationHelper.GetMyLocationCallBack() {
					@Override
					public void getMyLocation(BDLocation location) {
						// String concatenation turns the double coordinates into their decimal
						// text form.
						latitude = location.getLatitude() + "";
						longitude = location.getLongitude() + "";
						listener.updateViewPager(selectedType);
					}
				});
	}

	public void updateEntity(ArrayList<TypeName> list) {
		this.entities = list;
	}

	public void setOnChangedViewPagerListener(
			OnChangedViewPagerListener listener) {
		this.listener = listener;
	}

	public ArrayList<TypeName> getViewEntities() {
		return entities;
	}
	/**
	 * updateViewStatus fires as soon as the selection changes; updateViewPager fires either right
	 * after it or once a location arrives.
	 */
	public interface OnChangedViewPagerListener {
		public void updateViewStatus(TypeName name);

		public void updateViewPager(TypeName name);

	}
}

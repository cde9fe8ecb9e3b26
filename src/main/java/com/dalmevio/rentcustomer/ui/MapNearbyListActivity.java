/*
 * Lists nearby points of interest by category around a center point taken from the intent.
 * initEventAndData sets the toolbar and starts initPoi, which shows a loading animation and
 * searches the first category. Each result in onGetPoiResult stores that category's list, adds its
 * section and starts the next search, so the five searches run one after another in a fixed order.
 * The last category hides the loading view.
 */
package com.dalmevio.rentcustomer.ui;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.map.NearbyEntity;
import com.dalmevio.rentcustomer.entity.map.PoiEntity;
import com.dalmevio.rentcustomer.newcode.base.SimpleActivity;
import com.dalmevio.rentcustomer.util.MapUtil;
import com.dalmevio.rentcustomer.views.MapSectionView;

import java.util.ArrayList;
import java.util.List;

public class MapNearbyListActivity extends SimpleActivity implements
		OnGetPoiSearchResultListener {
	LinearLayout sectionContainer;
	ImageView loadingFailedImg;
	RelativeLayout loadFailed;
	ImageView loadingImg;
	RelativeLayout loadingRl;

	private PoiSearch poiSearch = null;
	private LatLng centerLatLng = null;
	/**
	 * One list per category, replaced by each result's wrapped POIs; a section is shown only when
	 * its list is non-empty.
	 */
	private List<PoiEntity> busPois = new ArrayList<>();
	private List<PoiEntity> trainPois = new ArrayList<>();
	private List<PoiEntity> shopPois = new ArrayList<>();
	private List<PoiEntity> schoolPois = new ArrayList<>();
	private List<PoiEntity> hospitalPois = new ArrayList<>();

	/**
	 * Index of the search whose result arrives next: 0 for 公交, 1 地铁, 2 购物, 3 学校, 4 医院, in the
	 * order searchCategory is called.
	 */
	private int searchStep = 0;

	public void initPoi() {
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		// Missing extras fall back to fixed defaults, so the searches always have a center.
		centerLatLng = new LatLng(getIntent().getDoubleExtra("latitude",
				39.915), getIntent()
				.getDoubleExtra("longitude",
						116.404));
		showLoading();
		searchCategory("公交");
	}

	private void showLoading() {
		loadingImg.clearAnimation();
		// The animation is kept in a field because hideLoading stops it, so showLoading must run
		// before the last result arrives.
		loadingAnimation = (AnimationDrawable) getResources().getDrawable(
				R.drawable.loading);
		loadingImg.setImageDrawable(loadingAnimation);
		loadingAnimation.start();
	}

	@Override
	protected void onDestroy() {
		poiSearch.destroy();
		super.onDestroy();
	}

	private AnimationDrawable loadingAnimation;

	@Override
	protected void initVariable() {

	}

	@Override
	protected void initEventAndData() {
		setUpDefaultToolbar("周边");
		initPoi();
	}

	@Override
	protected int getLayout() {
		return R.layout.map_nearby_list_layout;
	}

	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		// A null result neither advances searchStep nor starts the next search, so the chain stops
		// and the loading view stays up.
		if (poiResult != null) {
			
			switch (searchStep) {
			case 0:
				busPois = MapUtil.wrapPoi(poiResult.getAllPoi(), centerLatLng);
				if (poiResult.getAllPoi() != null) {
					for (PoiInfo poiInfo : poiResult.getAllPoi()) {
						Log.d("info", poiInfo.address + "," + poiInfo.postCode);
					}
				}
				addSection("公交");
				searchCategory("地铁");
				break;
			case 1:
				trainPois = MapUtil.wrapPoi(poiResult.getAllPoi(), centerLatLng);
				addSection("地铁");
				searchCategory("购物");
				break;
			case 2:
				shopPois = MapUtil.wrapPoi(poiResult.getAllPoi(), centerLatLng);
				addSection("购物");
				searchCategory("学校");
				break;
			case 3:
				schoolPois = MapUtil.wrapPoi(poiResult.getAllPoi(),
						centerLatLng);
				addSection("学校");
				searchCategory("医院");
				break;
			case 4:
				hospitalPois = MapUtil.wrapPoi(poiResult.getAllPoi(),
						centerLatLng);
				addSection("医院");
				break;

			default:
				break;
			}

			// Incremented after the switch so that the next result maps to the category just
			// requested.
			searchStep++;
		}
	}

	private void addSection(String categoryName) {
		// Section backgrounds alternate by how many sections are already shown: 0 existing gives
		// white, 1 gives the shallow color, and 2 gives white again. Categories with no POIs add
		// no section and so do not shift the pattern.
		int color = R.color.background_color_shallow;
		if (sectionContainer.getChildCount() % 2 == 0) {
			color = R.color.white;
		}
		switch (categoryName) {
		case "公交":
			if (busPois.size() > 0) {
				MapSectionView mapSectionView = new MapSectionView(this,
						new NearbyEntity("公交", busPois), color);
				sectionContainer.addView(mapSectionView.getView());
			}
			break;
		case "地铁":
			if (trainPois.size() > 0) {
				MapSectionView mapSectionView = new MapSectionView(this,
						new NearbyEntity("地铁", trainPois), color);
				sectionContainer.addView(mapSectionView.getView());
			}
			break;
		case "购物":
			if (shopPois.size() > 0) {
				MapSectionView mapSectionView = new MapSectionView(this,
						new NearbyEntity("购物", shopPois), color);
				sectionContainer.addView(mapSectionView.getView());
			}
			break;
		case "学校":
			if (schoolPois.size() > 0) {
				MapSectionView mapSectionView = new MapSectionView(this,
						new NearbyEntity("学校", schoolPois), color);
				sectionContainer.addView(mapSectionView.getView());
			}
			break;
		case "医院":
			if (hospitalPois.size() > 0) {
				MapSectionView mapSectionView = new MapSectionView(this,
						new NearbyEntity("医院", hospitalPois), color);
				sectionContainer.addView(mapSectionView.getView());
			}
			// Loading is hidden only here, on the last category, whether or not that category has
			// POIs.
			hideLoading();
			break;
		default:
			break;
		}
	}

	private void hideLoading() {
		loadingAnimation.stop();
		loadingRl.setVisibility(View.GONE);

	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {

	}

	/**
	 * Asks for up to 10 results for the keyword within 1000 meters of the center; the answer
	 * arrives in onGetPoiResult.
	 */
	private void searchCategory(String category) {
		poiSearch.searchNearby(new PoiNearbySearchOption()
				.location(centerLatLng).keyword(category).radius(1000)
				.pageCapacity(10));
	}
}

/*
 * Shows points of interest around a housing address on a Baidu map. onCreate reads city, district,
 * business area and community from the launching intent, and initView geocodes them. Only a
 * successful geocode sets the center point, turns on searching and builds the POI search through
 * initMap. After that, each category tap highlights its view, records the category and runs a
 * nearby search, and onGetPoiResult redraws the map with one marker per result plus a center
 * marker. The category field links each tap to the icon chosen when its results arrive.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.MapUtil;
import com.dalmevio.rentcustomer.util.TipTool;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MapNearbyActivity extends BaseActivity<SingleControl> implements
		OnGetPoiSearchResultListener {

	/**
	 * Fields without modifiers are filled by the view injector during ButterKnife.inject.
	 */
	MapView mapView;
	ImageView backButton;
	ImageView gotoListButton;
	RelativeLayout busIcon;
	RelativeLayout trainIcon;
	RelativeLayout schoolIcon;
	RelativeLayout shopIcon;
	RelativeLayout hospitalIcon;
	TextView titleText;
	private BaiduMap baiduMap;
	private PoiSearch poiSearch = null;
	/**
	 * Null until the geocoder returns a location; nearby searches and the list screen use it as
	 * their center.
	 */
	private LatLng centerLatLng = null;
	/**
	 * Starts as the category that initMap searches first, so the first results get the bus icon.
	 */
	private String category = "公交";
	private GeoCoder geoCoder = null;
	/**
	 * Kept so onGetPoiResult can add a center marker titled with this result's address.
	 */
	private GeoCodeResult geoCodeResult = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_nearby_layout);
		// Injection must follow setContentView so that the required views exist.
		ButterKnife.inject(this);
		cityName = getIntent().getStringExtra("city");
		districtName = getIntent().getStringExtra("district");
		communityName = getIntent().getStringExtra("community");
		bizAreaName = getIntent().getStringExtra("bizArea");
		// The extras are read before initView because the geocode request built there uses them.
		initView();
	}

	public void initView() {
		titleText.setText("周边");
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		geoCoder = GeoCoder.newInstance();

		baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {

			}
		});

		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			/**
			 * 地图 Marker 覆盖物点击事件监听函数
			 * 
			 * @param marker
			 *            被点击的 marker
			 */
			public boolean onMarkerClick(Marker marker) {
				// A fresh info view is inflated for each click and shown at the marker position
				// with a y offset of -47; returning true marks the click as handled.
				View infoView = LayoutInflater.from(MapNearbyActivity.this)
						.inflate(R.layout.map_red_layout_with_route, null);
				TextView title = (TextView) infoView.findViewById(R.id.title);
				title.setText(marker.getTitle());
				InfoWindow infoWindow = new InfoWindow(infoView,
						marker.getPosition(), -47);
				baiduMap.showInfoWindow(infoWindow);
				return true;
			}
		});

		geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

			@Override
			public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
				// A null or failed result ends here, leaving centerLatLng null and searching
				// disabled, so category taps do nothing.
				if (geoCodeResult == null
						|| geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
					Toast.makeText(MapNearbyActivity.this, "抱歉，未能找到小区", Toast.LENGTH_LONG)
							.show();
					return;
				}
				try {
					centerLatLng = geoCodeResult.getLocation();
					if (centerLatLng == null) {
						TipTool.onCreateToastDialog(MapNearbyActivity.this,
								"抱歉，未能找到小区");
					} else {
						// enableSearch must run before initMap, because initMap's first
						// searchNearby call is skipped while searchReady is false.
						MapNearbyActivity.this.geoCodeResult = geoCodeResult;
						enableSearch();
						initMap();
					}
				} catch (Exception e) {
					e.printStackTrace();
					TipTool.onCreateToastDialog(MapNearbyActivity.this,
							"地图加载失败");
				}
			}

			@Override
			public void onGetReverseGeoCodeResult(
					ReverseGeoCodeResult arg0) {

			}
		});
		// Joins district, business area and community with single spaces, using empty text for
		// missing parts. For example, district "A", no business area and community "C" give "A
		// C", with two spaces.
		geoCoder.geocode(new GeoCodeOption()
				.city(cityName)
				.address(
						(IsNullOrEmpty.isEmpty(districtName) ? "" : districtName)
								+ " "
								+ (IsNullOrEmpty.isEmpty(bizAreaName) ? ""
										: bizAreaName)
								+ " " + (IsNullOrEmpty.isEmpty(communityName) ? ""
										: communityName)));
	}

	private void enableSearch() {
		searchReady=true;
	}

	public void initMap() {
		// PoiSearch is created here rather than in initView, so it stays null if geocoding fails;
		// onDestroy checks for that.
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		// Results come back through onGetPoiResult, which clears the map itself before drawing
		// markers.
		searchNearby("公交");
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
				centerLatLng, 16);
		baiduMap.animateMapStatus(mapStatusUpdate);
		baiduMap.clear();
		hideZoomControls();
	}

	private void hideZoomControls() {
		// Hides the first ZoomControls found among the map view's direct children; if there is
		// none, nothing changes.
		int childCount = mapView.getChildCount();
		View zoom = null;
		for (int i = 0; i < childCount; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				zoom = child;
				break;
			}
		}
		if (zoom != null) {
			zoom.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		// Forwards the activity's pause and resume to the MapView, as the map SDK requires.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// poiSearch is null when geocoding never succeeded, hence the check.
		if (poiSearch != null) {
			poiSearch.destroy();
		}
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		if (mapView != null) {
			mapView.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		// Clears the previous category's markers before drawing. An empty result leaves the map
		// blank and shows a tip.
		baiduMap.clear();
		List<PoiInfo> allPoi = poiResult.getAllPoi();
		if (allPoi == null || allPoi.size() == 0) {
			TipTool.onCreateToastDialog(MapNearbyActivity.this, "没有检索相关信息");
			return;
		}
		// One inflated icon view is reused. Its image is set from category (for example, "地铁"
		// gives the train icon, and an unknown value keeps the layout's image), and it is turned
		// into a bitmap for each marker.
		ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(
				R.layout.map_near_icon, null);
		switch (category) {
		case "公交":
			imageView.setImageResource(R.drawable.map_icon_bus);
			break;
		case "地铁":
			imageView.setImageResource(R.drawable.map_icon_train);
			break;
		case "购物":
			imageView.setImageResource(R.drawable.map_icon_shop);
			break;
		case "学校":
			imageView.setImageResource(R.drawable.map_icon_school);
			break;
		case "医院":
			imageView.setImageResource(R.drawable.map_icon_hospital);
			break;
		default:
			break;
		}
		for (PoiInfo poiInfo : allPoi) {
			Bundle extra = new Bundle();
			// Each marker carries the POI address in its extra bundle under "extra", and the POI
			// name as the title that the marker click shows.
			extra.putSerializable("extra", poiInfo.address);
			Logger.i("TAG", poiInfo.address);
			BitmapDescriptor bd = BitmapDescriptorFactory
					.fromBitmap(MapUtil.getViewBitmap(imageView));
			MarkerOptions option = new MarkerOptions()
					.position(poiInfo.location).icon(bd).title(poiInfo.name)
					.extraInfo(extra);
			baiduMap.addOverlay(option);
		}
		// The center marker is added after the loop because addCenterMarker changes the shared
		// icon view's image.
		if (geoCodeResult != null) {
			if (!geoCodeResult.getLocation().equals("")
					&& !geoCodeResult.getAddress().equals(""))
				addCenterMarker(imageView);
		}
	}

	/**
	 * Draws the geocoded point with the center icon, titled with the geocoded address.
	 */
	private void addCenterMarker(ImageView imageView) {
		imageView.setImageResource(R.drawable.ic_map_center);
		BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(MapUtil
				.getViewBitmap(imageView));
		MarkerOptions option = new MarkerOptions().position(centerLatLng)
				.icon(bd).title(geoCodeResult.getAddress());
		baiduMap.addOverlay(option);

	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult arg0) {
	}

	/**
	 * Each category handler highlights first, which also stores category, and then searches, so
	 * the results that arrive later get that category's icon.
	 */
	public void goToBus() {
		selectCategory("公交");
		searchNearby("公交");
	}

	public void goToTrain() {
		selectCategory("地铁");
		searchNearby("地铁");
	}

	public void goToSchool() {
		selectCategory("学校");
		searchNearby("学校");
	}

	public void goToShop() {
		selectCategory("购物");
		searchNearby("购物");
	}

	public void goToHospital() {
		selectCategory("医院");
		searchNearby("医院");
	}

	/**
	 * Resets all five category views to the normal background, then marks the matching one as
	 * pressed. An unknown name leaves none pressed but is still stored.
	 */
	private void selectCategory(String categoryName) {
		busIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
		shopIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
		schoolIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
		hospitalIcon.setBackgroundResource(R.drawable.map_near_bk_normal);
		trainIcon.setBackgroundResource(R.drawable.map_near_bk_normal);

		switch (categoryName) {
		case "公交":
			busIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
			break;
		case "地铁":
			trainIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
			break;
		case "购物":
			shopIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
			break;
		case "学校":
			schoolIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
			break;
		case "医院":
			hospitalIcon.setBackgroundResource(R.drawable.map_near_bk_pressed);
			break;
		default:
			break;
		}
		category = categoryName;
	}

	public void gotoList() {
		// Passes the current center, which is still null if geocoding has not succeeded.
		NavigateManager.MapView.gotoNearbyListActivity(this, centerLatLng);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_no);
	}

	public void goBack() {
		// Finishes with no enter animation (0) and a slide-out exit.
		this.finish();
		overridePendingTransition(0, R.anim.slide_right_out);
	}

	private void searchNearby(String category) {
		// Does nothing until enableSearch runs after a successful geocode, so taps before then are
		// ignored. Otherwise it asks for up to 10 results for the keyword within a 1000 meter
		// radius of the center.
		if (searchReady) {
			poiSearch.searchNearby(new PoiNearbySearchOption()
					.location(centerLatLng).keyword(category).radius(1000)
					.pageCapacity(10));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// No request code is handled.
		switch (requestCode) {

		}
	}

	/**
	 * Filled from intent extras in onCreate. Any of them may be null; the geocode address replaces
	 * district, business area and community with empty text when IsNullOrEmpty.isEmpty reports
	 * them empty.
	 */
	private String cityName;
	private String districtName;
	private String bizAreaName;
	private String communityName;
	/**
	 * Set only by enableSearch; it guards searchNearby.
	 */
	private boolean searchReady=false;
}

/*
 * Lets the user pick a place on a Baidu map and returns its name, address and coordinates to the
 * caller. The location client pushes a fix every second; the first fix, or the next one after the
 * back-to-location button re-arms firstLocate, animates the map there at zoom 18. Each time a map
 * movement ends, the centre is reverse-geocoded, and onGetReverseGeoCodeResult refills addressList
 * and picks its first entry as currentPoiInfo. Typing in the search view runs a city POI search
 * whose results fill searchListView. Choosing a result through setSelectedGeoPoint moves the map,
 * which again ends in reverse geocoding. Send returns a result only when a place is selected and
 * both the network and XMPP are connected.
 */
package com.dalmevio.rentcustomer.im.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.ui.adapter.EALLLocationAddressAdapter;
import com.dalmevio.rentcustomer.im.ui.adapter.LocationSearchAdapter;
import com.dalmevio.rentcustomer.im.widgets.MyMarker;
import com.dalmevio.rentcustomer.im.xmpp.XmppBuddies;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.ChatControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.NetWorkUtil;
import com.dalmevio.rentcustomer.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地理位置选择
 */
public class EALLSendLocationActivity extends BaseActivity<ChatControl> implements MenuItemCompat.OnActionExpandListener,SearchView.OnQueryTextListener,AbsListView.OnScrollListener,AdapterView.OnItemClickListener,OnGetGeoCoderResultListener, OnGetPoiSearchResultListener{
	/**
	 * These hold the views of this instance.
	 */
	private RelativeLayout networkLayout;
	/**
	 * Spinner image inside loadingLayout, which covers the address list while addressList is
	 * empty.
	 */
	private ImageView loadingImage;
	private RelativeLayout loadingLayout;
	private MapView mapView = null;
	private BaiduMap baiduMap;
	/**
	 * Registered with mLocClient in initMap and unregistered on up navigation, on send and in
	 * onDestroy.
	 */
	public MyLocationListenner locationListener = new MyLocationListenner();
	private LocationClient mLocClient;
	/**
	 * True until a fix has recentred the map; MyClickBackListener sets it again to request one
	 * more recentre.
	 */
	private boolean firstLocate = true;
	private ImageView backButton;
	private SearchView searchView;
	/**
	 * Assigned in onCreateOptionsMenu; the cover touch handler and setSelectedGeoPoint dereference
	 * it.
	 */
	private SupportMenuItem mSearchMenuItem;
	/**
	 * 地理编码
	 */
	private GeoCoder mSearch = null;
	/**
	 * poi搜索
	 */
	private PoiSearch mPoiSearch = null;
	/**
	 * Wraps the addressList instance itself, so clearing and refilling addressList and then
	 * calling notifyDataSetChanged updates the list.
	 */
	private EALLLocationAddressAdapter addressAdapter;
	private LocationSearchAdapter searchAdapter;
	private List<PoiInfo> addressList = new ArrayList<PoiInfo>();
	/**
	 * Replaced by a new list, with a new adapter, on every POI search result.
	 */
	private List<PoiInfo> searchResults = new ArrayList<PoiInfo>();
	/**
	 * Place returned on send; stays null until a reverse-geocode result leaves at least one entry.
	 */
	private PoiInfo currentPoiInfo;
	private ListView addressListView;
	private View coverView;
	private ListView searchListView;
	private MyMarker marker;
	/**
	 * Map centre when the last movement ended; its latitude and longitude are what send returns,
	 * not the POI's own location.
	 */
	private LatLng currentLatLng;
	private boolean isSearchCleared = false;
	/**
	 * City used for POI search; overwritten by each reverse-geocode result, falling back to
	 * SpUtil's selected city when the geocoder gives none.
	 */
	private String city = "北京";
	private int selectIndex = 0;
	private boolean isDragging = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(getString(R.string.choose_location));

		// Screen density is passed to MyMarker so it can size itself in pixels.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		double density = dm.density;

		setContentView(R.layout.send_location_layout);
		this.initView();
		this.initMap();
		this.initListener();
		marker = new MyMarker(this,density);
		// The marker is added on top of the whole window content, so it stays fixed over the map's
		// centre while the map moves beneath it.
		getWindow().addContentView(marker, new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT));

		// addressList is still empty here, so the loading layout starts visible.
		updateLoadingVisibility();
	}

	private void updateLoadingVisibility(){
		if( addressList.size() == 0 ){
			loadingLayout.setVisibility(View.VISIBLE);
		} else {
			loadingLayout.setVisibility(View.GONE);
		}
	}
	public void initView() {
		backButton =(ImageView) findViewById(R.id.back_to_location);
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// Enables the location layer, which is what MyLocationListenner's setMyLocationData draws
		// on.
		baiduMap.setMyLocationEnabled(true);
		// 地图状态改变相关监听
		baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
				return;
			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {
				return;
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				// Runs after user drags and after programmatic animations, such as the first-fix
				// recentre and setSelectedGeoPoint. The result arrives in
				// onGetReverseGeoCodeResult.
				currentLatLng = mapStatus.target;
				mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(currentLatLng));
			}
		});
		addressListView = (ListView) findViewById(R.id.address_listView);
		coverView = findViewById(R.id.cover_bg);
		searchListView = (ListView) findViewById(R.id.location_search);
		searchListView.setOnItemClickListener(this);
		searchListView.setOnScrollListener(this);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_rl);
		networkLayout = (RelativeLayout) findViewById(R.id.network_rl);
		loadingImage = (ImageView) findViewById(R.id.loading_img);
		addressAdapter = new EALLLocationAddressAdapter(this, addressList);
		searchAdapter = new LocationSearchAdapter(this, searchResults);
		addressListView.setAdapter(addressAdapter);
		searchListView.setAdapter(searchAdapter);
	}

	/**
	 * 初始化地图定位服务
	 */
	public void initMap() {
		mLocClient = new LocationClient(this);
		mSearch = GeoCoder.newInstance();
		mPoiSearch = PoiSearch.newInstance();
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(locationListener);
		mSearch.setOnGetGeoCodeResultListener(this);
		mPoiSearch.setOnGetPoiSearchResultListener(this);

		// GPS is on, coordinates are bd09ll to match the Baidu map, and a 1000 ms scan span gives
		// a fix about every second; requestLocation asks for one right away.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		mLocClient.setLocOption(option);
		mLocClient.start();
		mLocClient.requestLocation();
	}

	public void initListener() {
		coverView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Tapping the dimmed cover collapses the search; returning false leaves the touch
				// unconsumed.
				mSearchMenuItem.collapseActionView();
				return false;
			}

		});
		backButton.setOnClickListener(new MyClickBackListener());

	}

	class MyClickBackListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Re-arming firstLocate makes the next fix animate the map back to the device
			// position, which then triggers a fresh reverse geocode.
			addressAdapter.setInit(true);
			isSearchCleared = false;
			firstLocate = true;
			mLocClient.requestLocation();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.send_location_menu, menu);
		mSearchMenuItem = (SupportMenuItem) menu.findItem(R.id.action_search);
		mSearchMenuItem.setSupportOnActionExpandListener(this);
		searchView = (SearchView) MenuItemCompat.getActionView(mSearchMenuItem);
		searchView.setQueryHint(getString(R.string.location_search));
		searchView.setOnQueryTextListener(this);
		searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// When focus is lost with an empty query, the search collapses; gaining focus
				// shows the cover.
				if (!hasFocus) {
					if ("".equals(searchView.getQuery().toString())) {
						mSearchMenuItem.collapseActionView();
					}
				} else {
					coverView.setVisibility(View.VISIBLE);
				}
			}
		});
		
		searchView.setOnCloseListener(new SearchView.OnCloseListener() {
			
			@Override
			public boolean onClose() {
				// Returning false lets SearchView run its own close handling after the cover is
				// hidden.
				coverView.setVisibility(View.GONE);
				return false;
			}
		});
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// Location updates are stopped before finishing, so no fixes reach a closing activity.
			mLocClient.unRegisterLocationListener(locationListener);
			mLocClient.stop();
			finish();
			break;
		case R.id.action_send:
			// With nothing selected yet, the toast says to wait if the network is up and shows a
			// network error otherwise; the item counts as handled.
			if (currentPoiInfo == null) {
				if (NetWorkUtil.isNetConnected() == true) {
					Toast.makeText(getApplicationContext(), getString(R.string.please_wait_map), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
				}
				return true;
			}

			// Both the network and the XMPP connection must be up; otherwise the screen stays open
			// and shows a network error.
			if (NetWorkUtil.isNetConnected() == true && XmppBuddies.isConnected() == true) {
				mLocClient.unRegisterLocationListener(locationListener);
				mLocClient.stop();
				Intent data = new Intent();
				data.putExtra("name", currentPoiInfo.name);
				data.putExtra("address", currentPoiInfo.address);
				data.putExtra("lat", currentLatLng.latitude);
				data.putExtra("lon", currentLatLng.longitude);
				this.setResult(Activity.RESULT_OK, data);
				this.finish();
			} else {
				Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
			}
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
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
		mLocClient.unRegisterLocationListener(locationListener);
		mLocClient.stop();
		mSearch.destroy();
		mPoiSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A null result or any geocoder error shows a toast and leaves the address list untouched.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		List<PoiInfo> poiInfos = result.getPoiList();
		if (poiInfos == null)
			return;
		int size = poiInfos.size();
		if (size > 0) {

			// The city from the address detail wins; when it is empty, the city stored through
			// SpUtil is used.
			city = IsNullOrEmpty.isEmpty(result.getAddressDetail().city)?SpUtil.getSelectedCity(this).getName() : result.getAddressDetail().city;
			addressList.clear();
			for (int i = 0; i < size; i++) {
				PoiInfo poi = poiInfos.get(i);
				// hasCaterDetails is cleared on every incoming POI and set only on the first kept
				// one, together with checked position 0. POIs named like the current selection are
				// dropped; for example, with current "A" and results [A, B, C], the list becomes
				// [B, C] and B becomes current.
				poi.hasCaterDetails = false;
				if (currentPoiInfo == null //第一次定位的时候，当前选中地址为空
                        ||!poi.name.equals(currentPoiInfo.name)) { //或者当前选中地址名与定位地址名不相同，均可认为更新了地址
                    addressList.add(poi);
                }
			}
			// If every POI was filtered out, currentPoiInfo keeps its old value and the list is
			// shown empty.
			if (!addressList.isEmpty()) {
				currentPoiInfo = addressList.get(0);
				addressList.get(0).hasCaterDetails = true;
				addressAdapter.setCheckedPosition(0);
			}
			addressListView.setAdapter(addressAdapter);
			addressAdapter.notifyDataSetChanged();
			loadingLayout.setVisibility(View.GONE);
		}
	}

	

	@Override
	public boolean onQueryTextSubmit(String query) {
		//隐藏键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(
			    Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard and clears focus; returning false keeps SearchView's default submit
		// behaviour.
		if(imm.isActive()){
			imm.hideSoftInputFromWindow(searchView.getApplicationWindowToken(), 0);
		}
		searchView.clearFocus();
		coverView.setVisibility(View.GONE);
		return false;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onQueryTextChange(String newText) {
		// Empty text runs no search and hides the result list; the cover follows whether the
		// search view is activated.
		if (IsNullOrEmpty.isEmpty(newText)) {
			if(searchView.isActivated()){
				coverView.setVisibility(View.VISIBLE);
			}else{
				coverView.setVisibility(View.GONE);
			}
			searchListView.setVisibility(View.GONE);

			return false;
		}
		updateLoadingVisibility();

		searchListView.setVisibility(View.VISIBLE);
		addressAdapter.setInit(firstLocate);
		coverView.setVisibility(View.GONE);
		Log.d("start", "search:"+newText+"in"+city);
		// Guards against an empty city when no reverse geocode has supplied one yet.
		if(IsNullOrEmpty.isEmpty(city)){
			city = SpUtil.getSelectedCity(this).getName();
		}
		// The first page of results is requested; the answer comes back in onGetPoiResult.
		mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(newText).pageNum(0));
		return false;
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		if (result != null) {
			// Each result swaps in a fresh list and adapter instead of updating searchAdapter in
			// place.
			searchResults = result.getAllPoi();
			searchAdapter = new LocationSearchAdapter(this, searchResults);
			searchListView.setAdapter(searchAdapter);
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	/**
	 * Sets the selection without moving the map or reverse-geocoding.
	 */
	public void setCurrentPoiInfo(PoiInfo currentPoiInfo) {
		this.currentPoiInfo = currentPoiInfo;
	}


	/**
	 * 搜索菜单收起时，隐藏搜索结果并显示地图标记
	 */
	@Override
	public boolean onMenuItemActionCollapse(MenuItem menu) {
			coverView.setVisibility(View.GONE);
			marker.setVisibility(View.VISIBLE);
			searchListView.setVisibility(View.GONE);
			// Clearing the query without submitting it fires onQueryTextChange with empty text,
			// which runs no search.
			searchView.setQuery("", false);
		return true;
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		// While searching, the map is dimmed and the centre marker is hidden.
		coverView.setVisibility(View.VISIBLE);
		marker.setVisibility(View.GONE);
		return true;
	}

	/**
	 * 
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mapView == null)
				return;
			// Every fix, about once a second, updates the location dot; only the first one after
			// firstLocate is set also moves the map.
			MyLocationData locData = new MyLocationData.Builder()
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			baiduMap.setMyLocationData(locData);
			if (firstLocate) {
				firstLocate = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 18);
				// The animation's end triggers onMapStatusChangeFinish, and so a reverse geocode
				// of the new centre.
				baiduMap.animateMapStatus(u);
				// Removes any overlays on the map; the location dot is drawn by the location
				// layer.
				baiduMap.clear();
			}

		}

		public void onReceivePoi(BDLocation location) {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The keyboard is hidden as soon as the user starts dragging or flinging the result list.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
				|| scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			InputMethodManager imm = (InputMethodManager) getSystemService(
				    Context.INPUT_METHOD_SERVICE);
			if(imm.isActive()){
				imm.hideSoftInputFromWindow(searchView.getApplicationWindowToken(), 0);
			}
		}
	}

	/**
	 * Sets the selection, hides the results, reverse-geocodes the chosen point, then animates
	 * there; the animation's end reverse-geocodes the centre again. Collapsing the search restores
	 * the marker and clears the query.
	 */
	public void setSelectedGeoPoint(PoiInfo poiInfo) {
		LatLng point = poiInfo.location;
		currentPoiInfo = poiInfo;
		coverView.setVisibility(View.GONE);
		searchListView.setVisibility(View.GONE);
		mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point));
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point, 18);
		baiduMap.animateMapStatus(u);
		mSearchMenuItem.collapseActionView();
	}

}

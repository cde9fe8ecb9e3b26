/*
 * Displays one shared location on a Baidu map: coordinates come from the intent, a fixed marker is
 * placed there, and the map is centred on it at zoom 18. The title names the sharer when
 * location_type is 5. Resume, pause and destroy are forwarded to the MapView.
 */
package com.dalmevio.rentcustomer.im.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

public class ShowLocationPageActivity extends BaseActivity<BaseControl> {
	private BaiduMap baiduMap;
	private MapView mapView = null;
	private LatLng location;
	private double longitude;
	private double latitude;
	/**
	 * Marker icon created when the instance is constructed, before onCreate runs.
	 */
	BitmapDescriptor bdA = BitmapDescriptorFactory
			.fromResource(R.drawable.marker);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// With 5 as the default, a missing extra is treated like type 5, and the nickname title is
		// used.
		int locationType = getIntent().getIntExtra("location_type",
				5);
		String nickName = getIntent().getStringExtra("nickname");
		// Missing coordinates default to 0, placing the marker at latitude 0, longitude 0.
		latitude = getIntent().getDoubleExtra("lat", 0);
		longitude = getIntent().getDoubleExtra("lon", 0);
		location = new LatLng(latitude, longitude);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// For other types, the action bar keeps its default title.
		if (locationType == 5) {
			actionBar.setTitle(nickName
					+ getString(R.string.who_share_location));
		}
		setContentView(R.layout.show_location_layout);
		initView();
	}

	public void initView() {
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// The marker cannot be dragged, so the shown position always matches the intent's
		// coordinates.
		MarkerOptions option = new MarkerOptions().position(location).icon(bdA)
				.draggable(false);
		baiduMap.addOverlay(option);
		
		/*
		 * 设置地图中心点以及缩放级别
		 */
		MapStatus mapStatus = new MapStatus.Builder().target(location).zoom(18).build();

		/*
		 * 将地图状态设置为当前指定状态
		 */
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
		// setMapStatus jumps straight to the centre and zoom with no animation.
		baiduMap.setMapStatus(mapStatusUpdate);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu of its own is inflated; only the up arrow is handled below.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onResume() {
		// The MapView must receive the activity's lifecycle calls to manage its rendering and
		// resources.
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

}

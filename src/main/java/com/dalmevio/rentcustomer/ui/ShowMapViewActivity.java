/*
 * Shows where a residential community lies on a Baidu map. onCreate reads city, district, business
 * area and community from the intent, titles the action bar with the community, and initMap
 * geocodes the combined address within the city. The geocode listener clears the map, places a
 * marker at the result, centres on it and zooms to 17, or shows a toast when no result comes back.
 * The MapView follows the activity's resume, pause and destroy calls, and the geocoder is
 * destroyed with the activity. MyLocationListenner feeds received device fixes into the map's
 * location layer.
 */
package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

public class ShowMapViewActivity extends BaseActivity<BaseControl> {

	// 定位相关	
	private BaiduMap baiduMap;
	/**
	 * Read by the location listener: while true, the next fix also moves the map to that point and
	 * then clears the flag.
	 */
	private boolean isFirstLocate;
	// UI相关
	private String city, district, community,bizArea;
	
	// 百度地图相关
	private MapView mapView = null;
	//在线检索模块
	
	private GeoCoder geoCoder = null;
	//设置markder的图标
	BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker);

	private int counter = 0;



	// 定位监听
	public MyLocationListenner locationListener = new MyLocationListenner();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_location_layout);
		// Any of these extras may be null; initMap puts an empty string in place of a missing
		// district or business area, while city and community are used as given.
		city = getIntent().getStringExtra("city");
		district = getIntent().getStringExtra("district");
		community = getIntent().getStringExtra("community");
		bizArea = getIntent().getStringExtra("bizArea");
		initActionBar(true, community);
		initMap();
		initState();
		
	}

	public void initMap() {
		mapView = (MapView) findViewById(R.id.bmapView);

		baiduMap = mapView.getMap();

		// 初始化搜索模块，注册事件监听
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			 
			@Override
			public void onGetGeoCodeResult(GeoCodeResult result) {
				// A null result or any error code counts as not found and only shows the toast;
				// the map is left as it is.
				if(result==null ||result.error!=SearchResult.ERRORNO.NO_ERROR){
					Toast.makeText(ShowMapViewActivity.this, "抱歉，未能找到小区", Toast.LENGTH_LONG).show();
				}else{
					try{

						// Clearing first keeps only one marker on the map if a result arrives more
						// than once; any exception from marker or map updates is caught and
						// dropped.
						baiduMap.clear();
						baiduMap.addOverlay(new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
						baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
						// The centre is set first, then the zoom; the second update carries only a
						// zoom of 17, applied at the centre just set.
						baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17f).build()));
					}catch(Exception e){

					}

				}

			}

			@Override
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {



			}
		});

		// Builds "district bizArea community" joined by spaces; for example, district null,
		// bizArea "A" and community "B" give " A B", searched within the given city.
		geoCoder.geocode(new GeoCodeOption()
    	.city(city)
    	.address((IsNullOrEmpty.isEmpty(district)?"":district)+" "+(IsNullOrEmpty.isEmpty(bizArea)?"" : bizArea) + " " + community));

	}




	@Override
	protected void onResume() {
		// The MapView must get the activity's lifecycle calls to pause and resume its rendering.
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
		// Destroys the map view, then releases the geocoder so it stops holding its listener,
		// which refers to this activity.
		mapView.onDestroy();
	    geoCoder.destroy();
		super.onDestroy();
	}

	
	


	private void initState() {
		
				

	}

	public void refresh() {
	}
	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		/**
		 * Fixes are ignored once mapView is null. Each fix becomes location data with the reported
		 * radius as accuracy and a fixed direction of 100.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			
			if (location == null || mapView == null)
                return;
            //构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            //设置定位数据
            baiduMap.setMyLocationData(locData);
            
            if (isFirstLocate) {
                isFirstLocate = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                //移动地图到定位点
                baiduMap.animateMapStatus(u);
            }

			
		}

		public void onReceivePoi(BDLocation poiLocation) {
			
				
		}
		

	}
	

}

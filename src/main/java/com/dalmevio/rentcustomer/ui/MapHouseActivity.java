/*
 * Shows rental housing on a map. The screen locates the user, centres the map and asks the control
 * for overlay entities at a level held in mapType ("city", "district", "biz_area" or "community");
 * the control's answer comes back through getCommunityMapCallBack, which redraws the markers.
 * Tapping an area marker drills down one level with a fixed zoom and radius, and tapping a
 * community marker opens a bottom panel with a house list fragment. The map listener, marker taps,
 * pickers and location callback all share mapType, targetZoomValue, searchDistance and
 * shouldRequest. onCreate's order matters: views are injected before initView, and initView
 * creates baiduMap before initMap uses it.
 */
package com.dalmevio.rentcustomer.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.ErpHouseListEntity;
import com.dalmevio.rentcustomer.entity.GroupItemEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.entity.map.MapOverlayEntity;
import com.dalmevio.rentcustomer.shareprefrence.LocationSharedPreference;
import com.dalmevio.rentcustomer.ui.adapter.GroupAdapter;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.adapter.MapSearchTypeAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.BaseSearchFragment;
import com.dalmevio.rentcustomer.ui.fragment.CommunityErpHouseFragment;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.MapUtil;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.util.TipDialog;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.AreaSelectView;

import java.util.ArrayList;
import java.util.List;

public class MapHouseActivity extends BaseActivity<SingleControl> implements OnGetGeoCoderResultListener, AreaSelectView.OnClickAreaSelectViewItem {
    private City selectedCity;
    private LatLng cityCenter;
    private String locatedCity;//用户当前定位所在的城市
    /**
     * District and business area names picked last; they form the action bar title and go back to
     * the district picker as its current choice.
     */
    private String districtName;
    private String bizAreaName;
    /**
     * Full display height in pixels, used by moveMapOffset to push a selected community above the
     * bottom panel.
     */
    private int screenHeight;
    /**
     * Position of the selected community. Tapping the map or pressing back re-centres here, and
     * while it is set each overlay callback redraws the selection markers.
     */
    private LatLng selectedLatLng;
    MapView mapView;
    /**
     * Centre and zoom from the most recent finished map move.
     */
    LatLng currentTarget;
    float currentZoom;
    LatLng lastTarget;
    /**
     * Centre at which the last pan-triggered request was made; pans are measured from here.
     */
    LatLng lastSearchTarget;
    Community lastCommunity;
    /**
     * Entity for the red marker of the current selection, built by buildClickedOverlay.
     */
    private MapOverlayEntity clickedOverlay;
    //屏幕移动操作
    boolean shouldRequest = true;
    /**
     * Assigned in initView from mapView; every later map call depends on it.
     */
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    public MyLocationListener locationListener = new MyLocationListener();
    private boolean firstLocate = true;
    private GeoCoder geoCoder = null;
    private PoiSearch poiSearch = null;//poi搜索(附近)
    /**
     * Zoom level used by every camera animation here, and the reference against which a finished
     * move is classed as a pan, a zoom-in or a zoom-out.
     */
    float targetZoomValue = 13;
    String mapType = "biz_area";
    /**
     * searchDistance is the radius string with an "m" suffix handed to the control;
     * currentDistance is the same measure in metres as a double.
     */
    String searchDistance = "19990m";
    double currentDistance = 19990L;
    /**
     * Read from the intent; its values 168 and 186 decide whether the change-list button shows and
     * what back does. Any other value leaves both unchanged.
     */
    private int type;
    ImageView nearbyButton;
    ImageView backButton;
    ImageView searchButton;
    LinearLayout communityListLayout;
    TextView communityNameView;
    TextView communityTypeView;
    LinearLayout typeParentView;
    ImageView changeListButton;
    /**
     * The type popup and its list are built on first use and reused afterwards.
     */
    private ArrayList<GroupItemEntity> typeItems;
    private PopupWindow typePopupWindow;
    private GroupAdapter typeAdapter;
    private View typePopupView;
    private ListView typeListView;
    private LinearLayout typeBackgroundLayout;
    private boolean withList = true;
    /**
     * Name of the rent type chosen in the popup, passed to the house list fragment; it is empty
     * until a choice is made.
     */
    private String rentType = "";

    private int getLayoutId() {
        return R.layout.map_house_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(false, null);
        getSupportActionBar().hide();
        setContentView(getLayoutId());
        // Must precede initView, which reads the injected fields such as mapView and
        // changeListButton.
        ButterKnife.inject(this);
        initIntentData();
        initView();
        initMap();
        initTypeListener();
    }

    private void initIntentData() {
        type = getIntent().getIntExtra("type", 0);
        withList = getIntent().getBooleanExtra("with_list", true);
        selectedCity = SpUtil.getSelectedCity(this);
    }

    public void initView() {
        // Only 168 and 186 change the button; for other values it keeps its layout visibility.
        switch (type) {
            case 168:
                changeListButton.setVisibility(View.VISIBLE);
                break;
            case 186:
                changeListButton.setVisibility(View.GONE);
                break;
        }
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // After each finished move the listener decides whether to load new overlays. The distance
        // from the top-left corner to the centre gives the visible radius, and the request radius
        // is 1.5 times that: a corner 2000 m away yields currentDistance 2000.0 and searchDistance
        // "3000.0m".
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                currentTarget = mapStatus.target;
                currentZoom = mapStatus.zoom;
                if (null != currentTarget) {
                }
                LatLng topLeftPoint = baiduMap.getProjection().fromScreenLocation(new Point(0, 0));
                currentDistance = DistanceUtil.getDistance(topLeftPoint, currentTarget);
                searchDistance = currentDistance * 1.5 + "m";
                if (shouldRequest) {
                    // Zoom is unchanged within 0.01, so this is a pan. A request is made only when
                    // the centre has moved more than currentDistance / 1.1 from lastSearchTarget:
                    // with a radius of 2000, a 1900 m move gives 2090 > 2000 and requests, while
                    // an 1800 m move gives 1980 and does not.
                    if (Math.abs(targetZoomValue - currentZoom) < 0.01) {
                        moveDistance = DistanceUtil.getDistance(lastSearchTarget, currentTarget);
                        if (moveDistance * 1.1 > currentDistance) {
                            //中心点移动距离大于视图距离的1.1倍时请求接口
                            control.getCommunityMap(mapType, currentTarget, searchDistance, false, false);
                            lastSearchTarget = mapStatus.target;
                        }
                        //放大缩小
                    } else if (targetZoomValue < currentZoom) {
                        String refreshType = MapUtil.getTypeFromZoom(currentZoom);
                        if (!refreshType.equals(mapType)) {
                            mapType = refreshType;
                            targetZoomValue = currentZoom;
                            control.getCommunityMap(refreshType, mapStatus.target, searchDistance, false, false);
                        }
                    } else {
                        // Zoomed out. A level change reloads at the new level; otherwise overlays
                        // are reloaded at the same level only if the visible radius grew since the
                        // previous finished move.
                        String refreshType = MapUtil.getTypeFromZoom(currentZoom);
                        if (!refreshType.equals(mapType)) {
                            mapType = refreshType;
                            targetZoomValue = currentZoom;
                            control.getCommunityMap(mapType, mapStatus.target, searchDistance, false, false);
                        } else {
                            if (currentDistance > lastDistance) {
                                control.getCommunityMap(mapType, mapStatus.target, searchDistance, false, false);
                            }
                        }
                    }
                    //非触屏操作,比如marker移动地图,并不请求新数据,并且设shouldRequest为true
                } else {
                    // Reached only while shouldRequest is false, so it always sets it back to
                    // true. The move that was skipped, such as the camera move after a marker tap,
                    // becomes the new zoom reference, so the next gesture is not mistaken for a
                    // zoom.
                    shouldRequest = !shouldRequest ? true : false;
                    targetZoomValue = mapStatus.zoom;
                }
                // Stored for the next finished move to compare against.
                lastTarget = mapStatus.target;
                lastDistance = currentDistance;
            }
        });
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch on the map hides the soft keyboard.
                KeyBoardUtil.hideKeyboard(MapHouseActivity.this);
            }
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map slides the community panel away and re-centres on the last
                // selected community.
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(communityListLayout);
                communityListLayout.setVisibility(View.GONE);
                animateToLocation(selectedLatLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without extraInfo, such as the user location marker, return false. Every
                // marker that has extraInfo is consumed, even if it holds no entity. The entity's
                // fields are checked from community up to city, and the first non-null one picks
                // the action.
                boolean result = false;
                Bundle extraInfo = marker.getExtraInfo();
                if (null != extraInfo) {
                    MapOverlayEntity entity = (MapOverlayEntity) extraInfo.getSerializable("extra");
                    if (null != entity) {
                        // Stops the camera move caused by this tap from starting a second request
                        // in the map status listener.
                        shouldRequest = false;
                        if (null != entity.getCommunity()) {
                            onCommunitySelected(marker.getPosition(), entity.getCommunity_id() + "", entity.getCommunity(), entity.getRent_house_count());
                        } else if (null != entity.getBiz_area()) {
                            // A business area drills into communities within 9990 m at zoom 13;
                            // only this branch animates the camera itself.
                            targetZoomValue = 13;
                            animateToLocation(marker.getPosition());
                            mapType = "community";
                            control.getCommunityMap("community", marker.getPosition(), "9990m", true, false);
                        } else if (null != entity.getDistrict()) {
                            // A district drills into business areas within 19990 m at zoom 12.5,
                            // and a city drills into districts within 79990 m at zoom 10.
                            targetZoomValue = 12.5f;
                            mapType = "biz_area";
                            control.getCommunityMap("biz_area", marker.getPosition(), "19990m", true, false);
                        } else if (null != entity.getCity()) {
                            targetZoomValue = 10;
                            mapType = "district";
                            control.getCommunityMap("district", marker.getPosition(), "79990m", true, false);
                        }
                    }
                    result = true;
                }
                return result;
            }
        });
    }

    public void initMap() {
        LocationSharedPreference sharePrefence = getSharePrefence(LocationSharedPreference.class);
        locatedCity = sharePrefence.city();
        // With no stored city a default name is used; otherwise the "市" suffix is removed so the
        // name can equal selectedCity's name in the test below.
        if (TextUtils.isEmpty(locatedCity)) {
            locatedCity = "北京";
        } else {
            locatedCity = locatedCity.replace("市", "");
        }
        // When the located city is the selected one, the map centers on the stored user position,
        // which later gets the location marker. Otherwise it centers on the city's own
        // coordinates, as it does while no position is stored; the first fix then decides.
        if (locatedCity.equals(selectedCity.getName()) && null != sharePrefence.latitude()) {
            locatedInCurrentCity = true;
            cityCenter = new LatLng(Double.valueOf(sharePrefence.latitude()), Double.valueOf(sharePrefence.longitude()));
        } else {
            locatedInCurrentCity = false;
            cityCenter = new LatLng(Double.valueOf(selectedCity.getLatitude()), Double.valueOf(selectedCity.getLongitude()));
        }
        // The first camera move uses the initial targetZoomValue of 13.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(cityCenter, targetZoomValue);
        baiduMap.animateMapStatus(mapStatusUpdate);
        baiduMap.clear();
        geoCoder = GeoCoder.newInstance();
        poiSearch = PoiSearch.newInstance();
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        // 注册监听函数
        geoCoder.setOnGetGeoCodeResultListener(this);
        //初始化 定位
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");     //设置坐标类型
        // Requests a fix every 1000 ms. The listener acts only on the first fix, and after that
        // locationReceived makes it drop the rest.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
        locationClient.requestLocation();
        hideZoomControls();
    }

    private void initTypeListener() {
        communityTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTypePopup(typeParentView);
            }
        });
    }

    private void showTypePopup(View view) {
        int width = DisplayUtil.getWindowWidth(this);
        // Built on first use with three rent types in a fixed order; the list position indexes
        // typeItems in selectType.
        if (null == typePopupWindow) {
            typePopupView = LayoutInflater.from(this).inflate(R.layout.map_search_comunity_type_group_list, null);
            typeListView = (ListView) typePopupView.findViewById(R.id.lv_group);
            typeBackgroundLayout = (LinearLayout) typePopupView.findViewById(R.id.map_search_view_background);
            typeBackgroundLayout.setBackgroundResource(R.drawable.map_search_type_back);
            typeItems = new ArrayList<GroupItemEntity>();
            typeItems.add(new GroupItemEntity(getString(R.string.map_search_type_unlimted_rent), R.drawable.selector_second_house));
            typeItems.add(new GroupItemEntity(getString(R.string.map_search_type_entire_rent), R.drawable.selector_new_house));
            typeItems.add(new GroupItemEntity(getString(R.string.map_search_type_joint_rent), R.drawable.selector_rent_house));
            typeAdapter = new MapSearchTypeAdapter(this, typeItems, getString(R.string.map_search_type_unlimted_rent));
            typeListView.setAdapter(typeAdapter);
            // One third of the window width, with height fitting the list.
            typePopupWindow = new PopupWindow(typePopupView, width / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The background drawable together with focusability lets the popup close on outside
        // touches and on back.
        typePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        typePopupWindow.setFocusable(true);
        typePopupWindow.showAsDropDown(view);
        // The listener is replaced on every show. A pick dismisses the popup, records the type and
        // reloads the house list. openCommunityHouseFragment reads currentCommunity, which only
        // onCommunitySelected and onCommunityPreselected set.
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                typePopupWindow.dismiss();
                selectType(position);
                openCommunityHouseFragment();
            }
        });
    }

    private void selectType(int position) {
        String typeString = typeItems.get(position).getName();
        rentType = typeString;
        // rentType is updated every time, but the label and the adapter's highlight change only
        // when the pick differs from the current text.
        if (!typeString.equals(communityTypeView.getText().toString())) {
            communityTypeView.setText(typeString);
            typeAdapter.setTypeString(typeString);
        }
    }

    /**
     * Hides the map's built-in zoom buttons by finding its ZoomControls child, if it has one.
     */
    private void hideZoomControls() {
        int count = mapView.getChildCount();
        View zoom = null;
        for (int i = 0; i < count; i++) {
            View child = mapView.getChildAt(i);
            // Stops at the first ZoomControls child; if there is none, nothing is hidden.
            if (child instanceof ZoomControls) {
                zoom = child;
                break;
            }
        }
        if (zoom != null) {
            zoom.setVisibility(View.GONE);
        }
    }

    private void showCommunityOverlays(List<MapOverlayEntity> entities, final boolean isSelect) {
        // clear removes every overlay, including the location marker and the selection markers.
        // The location marker is added again here, and getCommunityMapCallBack redraws the
        // selection afterwards.
        baiduMap.clear();
        addMyLocation();
        if (entities != null && entities.size() > 0) {
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                View view;
                Bundle bundle = new Bundle();
                final MapOverlayEntity entity = entities.get(i);
                bundle.putSerializable("extra", entity);
                BitmapDescriptor descriptor;
                // The marker style follows the current level. A community bubble shows the title
                // and house count, an area label shows the title and a count only when it is above
                // zero, and any other mapType gets the plain marker drawable.
                switch (mapType) {
                    case "community":
                        view = LayoutInflater.from(this).inflate(R.layout.map_green_community_layout, null);
                        setCommunityTitle(view, entity);
                        descriptor = BitmapDescriptorFactory.fromBitmap(MapUtil.getViewBitmap(view));
                        break;
                    case "biz_area":
                    case "district":
                    case "city":
                        view = LayoutInflater.from(this).inflate(R.layout.map_green_layout, null);
                        ((TextView) view.findViewById(R.id.title)).setText(entity.getTitle());
                        if (entity.getRent_house_count() > 0) {
                            ((TextView) view.findViewById(R.id.number)).setText(entity.getRent_house_count() + "");
                        }
                        descriptor = BitmapDescriptorFactory.fromBitmap(MapUtil.getViewBitmap(view));
                        break;
                    default:
                        descriptor = BitmapDescriptorFactory.fromResource(R.drawable.marker);
                        break;
                }
                //只显示当前的社区气泡
                boolean add = true;
                // In community mode with isSelect set, only the entity whose coordinate strings
                // equal lastCommunity's is drawn; the comparison is on the exact text, not on the
                // numbers.
                if (mapType.equals("community")) {
                    if (isSelect) {
                        if (!(entity.getLongitude().equals(lastCommunity.getLongitude()) && entity.getLatitude().equals(lastCommunity.getLatitude()))) {
                            add = false;
                        }
                    }
                }
                if (add) {
                    // Coordinates arrive as strings; one that is not numeric makes parseDouble
                    // throw NumberFormatException.
                    LatLng target = new LatLng(Double.parseDouble(entity.getLatitude()), Double.parseDouble(entity.getLongitude()));
                    OverlayOptions option = new MarkerOptions().position(target)
                            .icon(descriptor).title(entity.getTitle()).extraInfo(bundle);
                    baiduMap.addOverlay(option);
                }
            }
        }
    }

    private void setCommunityTitle(View view, MapOverlayEntity entity) {
        if (null != entity) {
            int count = entity.getRent_house_count();
            // A count of 5 gives "Title 5", and a count of 0 or less gives just "Title". A null
            // entity leaves the view as inflated.
            if (count > 0) {
                ((TextView) view.findViewById(R.id.title)).setText(entity.getTitle() + " " + count);
            } else {
                ((TextView) view.findViewById(R.id.title)).setText(entity.getTitle());
            }
        }
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Location updates arrive every second. Only the first fix that comes after the map
            // exists is handled; locationReceived blocks all later ones.
            if (location != null && mapView != null && !locationReceived) {
                // A fix in the selected city is the user's position, which the map centres on and
                // marks; elsewhere "locate me" names the fix's city.
                locatedInCurrentCity = null != location.getCity() && location.getCity().contains(selectedCity.getName());
                if (locatedInCurrentCity) {
                    cityCenter = new LatLng(location.getLatitude(), location.getLongitude());
                } else if (null != location.getCity()) {
                    locatedCity = location.getCity().replace("市", "");
                }
                // Seeds both references so the pan check in the map status listener has a starting
                // point.
                lastTarget = cityCenter;
                lastSearchTarget = cityCenter;
                //PS:定位结果判断城市与选择城市表示一致
                if (null != location.getCity() && location.getCity().contains(selectedCity.getName())) {
                    if (firstLocate) {
                        firstLocate = false;
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(cityCenter, targetZoomValue);
                        baiduMap.animateMapStatus(mapStatusUpdate);
                        baiduMap.clear();
                    }
                    addMyLocation();
                    // The client is stopped only in this branch. Outside the city it keeps
                    // running, and locationReceived discards its further fixes.
                    locationClient.stop();
                    // Same visible-radius measure as the map status listener, but without the 1.5
                    // factor, and it is not used by the request below.
                    LatLng topLeftPoint = baiduMap.getProjection().fromScreenLocation(new Point(0, 0));
                    currentDistance = DistanceUtil.getDistance(topLeftPoint, lastTarget);
                    searchDistance = DistanceUtil.getDistance(topLeftPoint, lastTarget) + "m";
                    // Both branches fetch communities within 9990 m of cityCenter.
                    control.getCommunityMap("community", cityCenter, "9990m", false, false);
                    locationReceived = true;
                } else {
                    if (firstLocate) {
                        firstLocate = false;
                        // Outside the selected city the camera goes to cityCenter as initMap set
                        // it, at zoom 14, and no location marker is drawn because
                        // locatedInCurrentCity is false.
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(cityCenter, 14);
                        baiduMap.animateMapStatus(mapStatusUpdate);
                        baiduMap.clear();
                    }
                    LatLng topLeftPoint = baiduMap.getProjection().fromScreenLocation(new Point(0, 0));
                    currentDistance = DistanceUtil.getDistance(topLeftPoint, lastTarget);
                    searchDistance = DistanceUtil.getDistance(topLeftPoint, lastTarget) + "m";
                    control.getCommunityMap("community", cityCenter, "9990m", false, false);
                    locationReceived = true;
                }
            }
        }

        public void onReceivePoi(BDLocation location) {
        }
    }

    /**
     * locationReceived gates the location listener and nearbyClick; locatedInCurrentCity decides
     * whether the location marker is drawn and what nearbyClick does.
     */
    private boolean locationReceived = false;
    private boolean locatedInCurrentCity = false;

    private BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker);

    /**
     * Drawn only when the located city is the selected one, at cityCenter, which is then the
     * user position. It carries no extraInfo.
     */
    public void addMyLocation() {
        if (locatedInCurrentCity) {
            OverlayOptions option = new MarkerOptions().position(cityCenter).icon(myLocationIcon);
            baiduMap.addOverlay(option);
        }
    }

    /**
     * moveDistance is scratch space for the pan check, and lastDistance is the visible radius from
     * the previous finished move.
     */
    double moveDistance = 0;
    double lastDistance = 0;
    /**
     * Holds the last overlay list that came from a request without isSelect.
     */
    private List<MapOverlayEntity> overlayEntities = new ArrayList<MapOverlayEntity>();
    /**
     * Carries only the community id handed to the house list fragment.
     */
    private Community currentCommunity;
    /**
     * Last entity drawn in red; the next call to addOverlayMarkers draws it in green.
     */
    private MapOverlayEntity selectedOverlay;

    /**
     * //请求后, 地图初始化或者放大缩小
     */
    public void getCommunityMapCallBack() {
        // The result is read from modelMap: slot 4 is the isSelect flag, slot 1 the entity list,
        // slot 2 whether to animate, and slot 3 the LatLng to animate to.
        boolean isSelect = (boolean) modelMap.get(4);
        List<MapOverlayEntity> entities = modelMap.getList(1);
        if (!isSelect) {
            overlayEntities = entities;
        }
        showCommunityOverlays(entities, isSelect);
        if ((boolean) modelMap.get(2)) {
            animateToLocation((LatLng) modelMap.get(3));
        }
        // showCommunityOverlays cleared the map, so a current selection has to be drawn again on
        // top of the new overlays.
        if (null != selectedLatLng) {
            addOverlayMarkers(selectedOverlay, clickedOverlay);
        }
    }

    private void animateToLocation(LatLng latLng) {
        // Uses targetZoomValue, so the zoom chosen before a request also applies when its result
        // is animated to.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, targetZoomValue);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    public void getMapSearchHouseListCallBack() {

    }

    /**
     * Carries one community point from onActivityResult to the handler.
     */
    public class MyPointView {
        public LatLng latLng;
        public String communityId;
        public String communityName;
        public int houseCount;
    }

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 3 runs a full selection with the panel and house list; message 4 only marks
            // the community and moves the camera. Both run on a later pass of the looper, after
            // onActivityResult has returned.
            switch (msg.what) {
                case 3: {
                    if (msg.obj != null) {
                        MyPointView myPoint = (MyPointView) msg.obj;
                        onCommunitySelected(myPoint.latLng, myPoint.communityId, myPoint.communityName, myPoint.houseCount);
                    }
                }
                break;
                case 4: {
                    if (msg.obj != null) {
                        MyPointView myPoint = (MyPointView) msg.obj;
                        onCommunityPreselected(myPoint.latLng, myPoint.communityId, myPoint.communityName, myPoint.houseCount);
                    }
                }
                break;
            }
        }
    };

    public void nearbyClick() {
        // Before the first fix there is only a "locating" toast. Inside the selected city the map
        // returns to the user and reloads at the current level and radius; otherwise a dialog
        // offers to go to the main screen, passing -1, and closes this one.
        if (!locationReceived) {
            TipTool.onCreateToastDialog(this, "正在定位...");
        } else {
            if (locatedInCurrentCity) {
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(cityCenter, targetZoomValue);
                baiduMap.animateMapStatus(mapStatusUpdate);
                control.getCommunityMap(mapType, cityCenter, searchDistance, false, false);
            } else {
                TipDialog.onWarningDialog(this, "您选择的城市是" + selectedCity.getName() + "，当前定位在" + locatedCity +
                        "，是否去首页切换回" + locatedCity + "？", "提示", "好的", new TipDialog.SureListener() {
                    @Override
                    public void onClick(View view) {
                        NavigateManager.gotoMainActivity(MapHouseActivity.this, -1);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Centres the map on a successful forward geocode; any exception from setMapStatus is
        // discarded.
        if ((result != null) && (result.error == SearchResult.ERRORNO.NO_ERROR)) {
            try {
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if ((result != null) && (result.error == SearchResult.ERRORNO.NO_ERROR)) {
            result.getPoiList();
            ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
            // A successful reverse geocode leads to a forward geocode of its district within its
            // city, whose result arrives in onGetGeoCodeResult.
            geoCoder.geocode(new GeoCodeOption().city(address.city).address(address.district));
        } else {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        // MapView is kept in step with the activity lifecycle through these forwarded calls.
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
        // Location updates and both search objects are released before the map view and the
        // activity are torn down.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        // 清除定位
        geoCoder.destroy();
        poiSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        switch (requestCode) {
            // Result of the district picker opened by selectDistrict. The title becomes the map
            // title plus "-district" and "-biz" for each non-empty name, and the level, zoom,
            // radius and centre come from the extras, with fixed coordinate defaults.
            case 300:
                if (resultCode == Activity.RESULT_OK && dataIntent != null) {
                    String title = getString(R.string.map_house);
                    districtName = dataIntent.getStringExtra("district");
                    bizAreaName = dataIntent.getStringExtra("biz");
                    if (!IsNullOrEmpty.isEmpty(districtName)) {
                        title = title + "-" + districtName;
                    }
                    if (!IsNullOrEmpty.isEmpty(bizAreaName)) {
                        title = title + "-" + bizAreaName;
                    }
                    getSupportActionBar().setTitle(title);
                    float zoomType = dataIntent.getFloatExtra("zoomType", (float) 13);
                    mapType = MapUtil.getTypeFromZoom(zoomType);
                    targetZoomValue = dataIntent.getFloatExtra("zoom", 13);
                    // If the picker sent no "distance" extra, searchDistance becomes null.
                    searchDistance = dataIntent.getStringExtra("distance");
                    double latitude = dataIntent.getDoubleExtra("latitude", 39.915);
                    double longitude = dataIntent.getDoubleExtra("longitude", 116.404);
                    control.getCommunityMap(mapType, new LatLng(latitude, longitude), searchDistance, true, false);
                }
                break;
            case 444:
                if (resultCode == Activity.RESULT_OK && dataIntent != null) {
                    // This local type comes from the result and shadows the screen's own type
                    // field.
                    int type = dataIntent.getIntExtra("type", 0);
                    String name = dataIntent.getStringExtra("community_name");
                    String id = dataIntent.getStringExtra("community_id");
                    String lat = dataIntent.getStringExtra("search_lat");
                    String lng = dataIntent.getStringExtra("search_lon");
                    String houseCount = dataIntent.getStringExtra("community_count");

                    // Missing coordinates fall back to the selected city. The house count string
                    // must be numeric, because buildPointView parses it with Integer.parseInt.
                    LatLng latLng = parseLatLng(lat, lng);
                    sendPointMessage(type, id, buildPointView(name, id, latLng, houseCount));
                }
                break;
        }
    }

    /**
     * 转化经纬度
     */
    private LatLng parseLatLng(String lat, String lng) {
        City city = SpUtil.getSelectedCity(this);
        double defaultLng = Double.parseDouble(city.getLongitude());
        double defaultLat = Double.parseDouble(city.getLatitude());
        // Latitude and longitude fall back separately: whenever IsNullOrEmpty.isEmptyZero returns
        // true for one of them, the selected city's value replaces only that one.
        double myLat = IsNullOrEmpty.isEmptyZero(lat) ? defaultLat : Double.parseDouble(lat);
        double myLng = IsNullOrEmpty.isEmptyZero(lng) ? defaultLng : Double.parseDouble(lng);
        return new LatLng(myLat, myLng);
    }

    private void sendPointMessage(int type, String id, MyPointView myPointView) {
        // A null id sends nothing. Type 3 maps to message 3, and every other type maps to message
        // 4.
        if (id != null) {
            // 刷新选中
            if (type == 3) {
                Message msg = messageHandler.obtainMessage();
                msg.what = 3;
                msg.obj = myPointView;
                messageHandler.sendMessage(msg);
            } else {
                Message msg = messageHandler.obtainMessage();
                msg.what = 4;
                msg.obj = myPointView;
                messageHandler.sendMessage(msg);
            }
        }
    }

    private MyPointView buildPointView(String name, String id, LatLng latLng,
                                       String count) {
        MyPointView myPointView = new MyPointView();
        myPointView.latLng = latLng;
        myPointView.communityId = id;
        myPointView.communityName = name;
        // parseInt throws NumberFormatException on a null or non-numeric count.
        myPointView.houseCount = Integer.parseInt(count);
        return myPointView;
    }

    @Override
    public void clickDistrictAndBiz(District district, BizArea bizArea) {
        String title = getString(R.string.map_house);
        // A null or empty name, or one equal to the R.string.buxian text, counts as no selection
        // and becomes "".
        if (null != district && !IsNullOrEmpty.isEmpty(district.getDistrict()) &&
                !getString(R.string.buxian).equals(district.getDistrict())) {
            districtName = district.getDistrict();
        } else {
            districtName = "";
        }
        if (null != bizArea && !IsNullOrEmpty.isEmpty(bizArea.getBiz_area()) &&
                !getString(R.string.buxian).equals(bizArea.getBiz_area())) {
            bizAreaName = bizArea.getBiz_area();
        } else {
            bizAreaName = "";
        }
        if (!IsNullOrEmpty.isEmpty(districtName)) {
            title = title + "-" + districtName;
        }
        if (!IsNullOrEmpty.isEmpty(bizAreaName)) {
            title = title + "-" + bizAreaName;
        }
        getSupportActionBar().setTitle(title);
        double longitude = 116.404;
        double latitude = 39.915;
        // With no business area the district's coordinates are used, so district must be non-null
        // here. The request is for the level MapUtil gives zoom 13, at zoom 12.5 within 79990 m.
        if (null == bizArea) {
            longitude = Double.parseDouble(district.getLongitude());
            latitude = Double.parseDouble(district.getLatitude());
            mapType = MapUtil.getTypeFromZoom((float) 13);
            targetZoomValue = 12.5f;
            searchDistance = "79990m";
        } else {
            // A business area without both coordinates keeps the fixed default centre. The request
            // is for the level MapUtil gives zoom 14, at zoom 13 within 19990 m.
            if (null != bizArea.getLongitude() && null != bizArea.getLatitude()) {
                longitude = Double.parseDouble(bizArea.getLongitude());
                latitude = Double.parseDouble(bizArea.getLatitude());
            }
            mapType = MapUtil.getTypeFromZoom((float) 14);
            targetZoomValue = 13f;
            searchDistance = "19990m";
        }
        control.getCommunityMap(mapType, new LatLng(latitude, longitude), searchDistance, true, false);
    }

    public void back() {
        // 168 returns to the main screen with 0, and 186 closes with RESULT_OK; any other type
        // does nothing.
        switch (type) {
            case 168:
                NavigateManager.gotoMainActivity(this, 0);
                finish();
                break;
            case 186:
                finishWithResult();
                break;
        }
    }

    private void finishWithResult() {
        // Location updates are stopped before the activity closes with RESULT_OK.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void changeList() {
        // Acts only for type 168, the only type for which initView shows this button.
        switch (type) {
            case 168:
                finishWithResult();
                break;
        }
    }

    public void mapSearch() {
        NavigateManager.MapView.gotoMapFilterSearchActivity(this, EFilterList.TYPE_HOUSE_MAP);
        communityListLayout.setVisibility(View.GONE);
    }

    public void clickCover() {

    }

    /**
     * Passes the current names to the district picker; its answer comes back under request code
     * 300.
     */
    public void selectDistrict(View view) {
        startActivityForResult(new Intent(this, MapSelectDistrictActivity.class)
                .putExtra("district", districtName).putExtra("biz", bizAreaName), 300);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open community panel first; only when the panel is hidden does it close
        // the screen, with no transition animation.
        if (communityListLayout.getVisibility() == View.VISIBLE) {
            YoYo.with(Techniques.SlideOutDown).duration(500).playOn(communityListLayout);
            communityListLayout.setVisibility(View.GONE);
            animateToLocation(selectedLatLng);
        } else {
            finishWithResult();
            overridePendingTransition(0, 0);
        }
    }

    private void moveMapOffset(LatLng latLng) {
        if (baiduMap != null && baiduMap.getProjection() != null) {
            Point point = baiduMap.getProjection().toScreenLocation(latLng);
            // The screen point below the community by half the screen height minus 120 dp becomes
            // the new centre. With a 1920 px screen and 120 dp equal to 360 px, the offset is 960
            // − 360 = 600 px, so the community ends up 600 px above centre, at y = 360 from the
            // top.
            LatLng center = baiduMap.getProjection().fromScreenLocation(new Point(point.x, point.y + screenHeight / 2 - DisplayUtil.dip2px(this, 120)));
            animateToLocation(center);
        }
    }

    /**
     * Bound to the same id that openCommunityHouseFragment replaces its content in.
     */
    FrameLayout flContainer;

    private void openCommunityHouseFragment() {
        // Any existing list is replaced by a new fragment for currentCommunity, which must be
        // non-null. commitAllowingStateLoss lets the commit go through even after the activity's
        // state has been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseSearchFragment<FilterControl, ErpHouseListEntity, HouseListAdapter> fragment = new CommunityErpHouseFragment();
        fragment.setIsShowFilter(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterListType", EFilterList.TYPE_HOUSE_COMMUNITY_RENT);
        bundle.putSerializable("houseType", EFilterList.TYPE_HOUSE_RENT);
        bundle.putString("community_id", currentCommunity.getCommunity_id());
        bundle.putString("rent_type", rentType);
        fragment.setArguments(bundle);
        transaction.replace(R.id.fl_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    private void onCommunitySelected(LatLng latLng, String id, String name,
                                     int houseCount) {
        // Markers are drawn first, then the camera is offset. The name reads "name (N套)" unless
        // isEmptyZero accepts the count as a string, and the panel slides in only when the count
        // is above zero before the list loads.
        buildClickedOverlay(latLng, id, name, houseCount);
        addOverlayMarkers(selectedOverlay, clickedOverlay);
        currentCommunity = new Community();
        currentCommunity.setCommunity_id(id);
        selectedLatLng = latLng;
        if (null != selectedLatLng) {
            moveMapOffset(selectedLatLng);
        }
        if (IsNullOrEmpty.isEmptyZero(houseCount + "")) {
            communityNameView.setText(name);
        } else {
            communityNameView.setText(name + " (" + houseCount + "套)");
        }
        if (communityListLayout.getVisibility() != View.VISIBLE) {
            communityListLayout.setVisibility(View.VISIBLE);
        }
        if (clickedOverlay.getRent_house_count() > 0) {
            YoYo.with(Techniques.SlideInUp).duration(500).playOn(communityListLayout);
        }
        openCommunityHouseFragment();
    }

    private void onCommunityPreselected(LatLng latLng, String id, String name,
                                        int houseCount) {
        // Same marking and camera move as onCommunitySelected, without the panel or the house
        // list.
        buildClickedOverlay(latLng, id, name, houseCount);
        addOverlayMarkers(selectedOverlay, clickedOverlay);
        currentCommunity = new Community();
        currentCommunity.setCommunity_id(id);
        selectedLatLng = latLng;
        if (null != selectedLatLng) {
            moveMapOffset(selectedLatLng);
        }
    }

    private void buildClickedOverlay(LatLng latLng, String id, String name,
                                     int houseCount) {
        // Coordinates are stored as text, for example 39.9 becomes "39.9", and addOverlayMarkers
        // parses them back.
        clickedOverlay = new MapOverlayEntity();
        clickedOverlay.setCommunity(name);
        clickedOverlay.setCommunity_id(id);
        clickedOverlay.setLatitude(latLng.latitude + "");
        clickedOverlay.setLongitude(latLng.longitude + "");
        clickedOverlay.setTitle(name);
        clickedOverlay.setRent_house_count(houseCount);
    }

    private void addOverlayMarkers(MapOverlayEntity green,
                                   MapOverlayEntity red) {
        Bundle bundle;
        View view;
        BitmapDescriptor descriptor;
        LatLng latLng;
        OverlayOptions option;
        MarkerOptions mkOpt;
        // green is optional and is drawn with the community bubble. red is always drawn with the
        // red layout and must be non-null, because its coordinates are read even though
        // setCommunityTitle tolerates null.
        if (green != null) {
            bundle = new Bundle();
            bundle.putSerializable("extra", green);
            view = LayoutInflater.from(this).inflate(
                    R.layout.map_green_community_layout, null);
            setCommunityTitle(view, green);
            descriptor = BitmapDescriptorFactory.fromBitmap(MapUtil
                    .getViewBitmap(view));
            latLng = new LatLng(Double.parseDouble(green.getLatitude()),
                    Double.parseDouble(green.getLongitude()));
            mkOpt = new MarkerOptions().position(latLng).icon(descriptor)
                    .title(green.getTitle()).extraInfo(bundle);
            option = mkOpt;
            baiduMap.addOverlay(option);
        }
        bundle = new Bundle();
        bundle.putSerializable("extra", red);
        view = LayoutInflater.from(this).inflate(R.layout.map_red_layout, null);
        setCommunityTitle(view, red);
        descriptor = BitmapDescriptorFactory.fromBitmap(MapUtil
                .getViewBitmap(view));
        latLng = new LatLng(Double.parseDouble(red.getLatitude()),
                Double.parseDouble(red.getLongitude()));
        mkOpt = new MarkerOptions().position(latLng).icon(descriptor)
                .title(red.getTitle()).extraInfo(bundle);
        option = mkOpt;
        baiduMap.addOverlay(option);
        // The red entity becomes selectedOverlay, so the next call draws it as the green marker.
        selectedOverlay = red;
    }
}

/*
 * Requests a single Baidu location fix. The constructor turns on GPS, asks for bd09ll coordinates
 * and registers this object as the listener. startGetLocation starts the client and requests a
 * fix, and the first result stops the client again. On a usable fix, the city is saved through
 * SPManager and the optional callback receives the location. A LocationChangeEvent is posted on
 * RxBus in every case.
 */
package com.dalmevio.rentcustomer.newcode.component.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.dalmevio.rentcustomer.newcode.model.event.LocationChangeEvent;

/**
 * 单次定位：定位到城市时保存为"location_city"，无论成败都发送LocationChangeEvent
 */
public class AppLocationHelper implements BDLocationListener {
    private static final String SP_KEY_LOCATION_CITY = "location_city";

    private LocationClient mLocationClient;
    /**
     * Optional; when null, results reach only SPManager and the bus.
     */
    private GetMyLocationCallBack mGetMyLocationCallBack;

    public AppLocationHelper(Context context) {
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(this);
    }

    public void startGetLocation() {
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping first means each startGetLocation call yields one result; call it again to get
        // another fix.
        mLocationClient.stop();
        // 61 GPS, 161 network and 66 offline are the fix types that carry a result.
        if (location != null && (location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66)) {
            // A fix without a city name leaves the previously stored city unchanged.
            if (location.getCity() != null) {
                SPManager.getInstance().put(SP_KEY_LOCATION_CITY, location.getCity());
            }
            if (mGetMyLocationCallBack != null) {
                mGetMyLocationCallBack.getMyLocation(location);
            }
        }
        // MainPresenter loads the city list on this event, so it is sent on failure too.
        RxBus.getDefault().post(new LocationChangeEvent());
    }

    /**
     * Empty, so POI results are ignored.
     */
    public void onReceivePoi(BDLocation location) {
    }

    /**
     * Set this before startGetLocation so that the first result reaches the callback.
     */
    public void setmGetMyLocationCallBack(GetMyLocationCallBack getMyLocationCallBack) {
        mGetMyLocationCallBack = getMyLocationCallBack;
    }

    /**
     * Called only for usable fixes; a failed fix is visible only through the bus event.
     */
    public interface GetMyLocationCallBack {
        void getMyLocation(BDLocation location);
    }
}

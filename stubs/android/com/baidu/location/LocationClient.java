// Stand-in for the Baidu location SDK's LocationClient: reports the position set in the system property "baidu.location" ("lat,lng,city"; default Beijing).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers one fix per start or requestLocation, posted to the main looper. Requests made before
 * the fix arrives share it, and a stop before delivery drops it. The fix comes from a system
 * property (161) or is a failed fix (62) when that property does not parse.
 */
public class LocationClient {
    private static final String SETTING = "baidu.location";
    private static final String DEFAULT_LOCATION = "39.915,116.404,北京市";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;
    private boolean pending;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        deliverFix();
    }

    public void stop() {
        started = false;
    }

    /**
     * Asks for a fix while started. Requests made before the fix arrives share it.
     */
    public void requestLocation() {
        if (started) {
            deliverFix();
        }
    }

    private void deliverFix() {
        if (pending) {
            return;
        }
        pending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                if (!started) {
                    return;
                }
                BDLocation location = readLocation();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation readLocation() {
        String[] parts = System.getProperty(SETTING, DEFAULT_LOCATION).split(",", 3);
        try {
            return new BDLocation(161, Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    30f, parts.length > 2 ? parts[2].trim() : null);
        } catch (RuntimeException e) {
            // A setting that is not "lat,lng[,city]" gives a failed fix.
            return new BDLocation(62, 0, 0, 0f, null);
        }
    }
}

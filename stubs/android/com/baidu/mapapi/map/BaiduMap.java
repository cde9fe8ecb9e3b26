// Stand-in for the Baidu map SDK's BaiduMap: keeps markers, status and listeners of a placeholder map and calls the listeners.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<Marker>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapTouchListener touchListener;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerClickListener;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, mapView.getWidth(), mapView.getHeight(),
                mapView.getResources().getDisplayMetrics().density);
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status));
    }

    /**
     * The placeholder map has no animation: the status changes at once, as with setMapStatus.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status));
    }

    /**
     * Only MarkerOptions are accepted, since any other OverlayOptions fails the cast with a
     * ClassCastException, whereas the SDK also adds polylines, circles and other overlays here.
     */
    public Marker addOverlay(OverlayOptions options) {
        Marker marker = new Marker((MarkerOptions) options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /**
     * The markers on the map, oldest first.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void clear() {
        markers.clear();
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
        mapView.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
        }
        infoWindow = window;
        if (window.view.getParent() != null) {
            ((ViewGroup) window.view.getParent()).removeView(window.view);
        }
        mapView.addView(window.view, placeInfoWindow());
    }

    /**
     * What a tap on the marker does: the marker click listener decides whether it is consumed.
     */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    void changeStatus(final MapStatus newStatus) {
        status = newStatus;
        if (infoWindow != null) {
            infoWindow.view.setLayoutParams(placeInfoWindow());
        }
        mapView.invalidate();
        // All three listener calls come at once, posted after the status has already changed; the
        // SDK spreads start, change and finish over a gesture or animation.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeStart(newStatus);
                    statusChangeListener.onMapStatusChange(newStatus);
                    statusChangeListener.onMapStatusChangeFinish(newStatus);
                }
            }
        });
    }

    private FrameLayout.LayoutParams placeInfoWindow() {
        View view = infoWindow.view;
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Point point = getProjection().toScreenLocation(infoWindow.position);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = point.x - view.getMeasuredWidth() / 2;
        params.topMargin = point.y + infoWindow.yOffset - view.getMeasuredHeight();
        return params;
    }

    /**
     * A drag moves the map and reports the new status when the finger lifts; a tap goes to the
     * marker under it, or else to the map click listener.
     */
    boolean onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        // Only one-finger drags and taps are handled; unlike the SDK's map, there is no pinch
        // zoom, rotation or tilt by gesture.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(mapView.getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    Point centre = new Point((int) (mapView.getWidth() / 2 - (event.getX() - lastX)),
                            (int) (mapView.getHeight() / 2 - (event.getY() - lastY)));
                    status = new MapStatus(getProjection().fromScreenLocation(centre), status.zoom);
                    lastX = event.getX();
                    lastY = event.getY();
                    mapView.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    changeStatus(status);
                } else {
                    tap(event.getX(), event.getY());
                }
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        Projection projection = getProjection();
        float size = 30 * mapView.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point point = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = iconOf(marker);
            float width = icon != null ? icon.getWidth() : size;
            float height = icon != null ? icon.getHeight() : size;
            if (Math.abs(x - point.x) <= width / 2 && y <= point.y && y >= point.y - height) {
                if (performMarkerClick(marker)) {
                    return;
                }
                break;
            }
        }
        // onMapPoiClick is never called here, since the placeholder map has no base-map places;
        // the SDK calls it when a place label is tapped.
        if (clickListener != null) {
            clickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    private Bitmap iconOf(Marker marker) {
        return marker.getIcon() == null ? null : marker.getIcon().getBitmap(mapView.getResources());
    }

    /**
     * Markers stand on their point (icon or a dot); my location is a blue dot.
     */
    void draw(Canvas canvas) {
        Projection projection = getProjection();
        float radius = 6 * mapView.getResources().getDisplayMetrics().density;
        for (Marker marker : markers) {
            Point point = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = iconOf(marker);
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight(), null);
            } else {
                paint.setColor(0xFFE5533D);
                canvas.drawCircle(point.x, point.y - radius, radius, paint);
            }
        }
        if (myLocationEnabled && myLocationData != null) {
            Point point = projection.toScreenLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
            paint.setColor(0xFF2F7DE1);
            canvas.drawCircle(point.x, point.y, radius, paint);
        }
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}

// Stand-in for the Baidu map SDK's MapView: a plain placeholder map (background, markers, zoom buttons) holding a BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(0xFFEEEAE2);
        map = new BaiduMap(this);
        ZoomControls zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomBy(1);
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomBy(-1);
            }
        });
        addView(zoomControls, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here; the SDK's onResume and onPause resume and pause map rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Clears only markers and the info window; the SDK's onDestroy releases the whole map view.
     */
    public void onDestroy() {
        map.clear();
    }

    private void zoomBy(float amount) {
        MapStatus status = map.getMapStatus();
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(status.target, status.zoom + amount));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        map.draw(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return map.onTouch(event);
    }
}

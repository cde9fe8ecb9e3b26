/*
 * Shows search results with the nearby-place row layout and its check mark hidden. A tap hands the
 * chosen place to EALLSendLocationActivity.setSelectedGeoPoint.
 */
package com.dalmevio.rentcustomer.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.ui.activity.EALLSendLocationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results. Tapping one selects it and moves the map there.
 */
public class LocationSearchAdapter extends BaseAdapter {
    private Context context;
    private List<PoiInfo> list;

    /**
     * A null list (a search with no result) shows nothing.
     */
    public LocationSearchAdapter(Context context, List<PoiInfo> list) {
        this.context = context;
        // An empty list stands in so getCount returns 0 and no row is drawn.
        this.list = list == null ? new ArrayList<PoiInfo>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.location_address_item, parent, false);
            // Hidden once at inflation; recycled rows keep it hidden since nothing here shows it
            // again.
            convertView.findViewById(R.id.location_checked).setVisibility(View.GONE);
        }
        PoiInfo poi = getItem(position);
        ((TextView) convertView.findViewById(R.id.location_name)).setText(poi.name);
        ((TextView) convertView.findViewById(R.id.location_address)).setText(poi.address);
        // Set on each bind so the listener captures the row's current position; context must be an
        // EALLSendLocationActivity for the cast.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EALLSendLocationActivity) context).setSelectedGeoPoint(list.get(position));
            }
        });
        return convertView;
    }
}

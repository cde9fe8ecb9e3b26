/*
 * Lists nearby places from the list object the activity passes in, so the activity's refill shows
 * after notifyDataSetChanged. The row at checkedPosition shows the check mark. A tap moves the
 * mark, sets hasCaterDetails true on the tapped place and false on all others, and hands that
 * place to EALLSendLocationActivity.setCurrentPoiInfo.
 */
package com.dalmevio.rentcustomer.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.ui.activity.EALLSendLocationActivity;

import java.util.List;

/**
 * Places around the map centre. The list is the activity's own, refilled in place. Tapping a row
 * checks it and makes it the place to send.
 */
public class EALLLocationAddressAdapter extends BaseAdapter {
    private Context context;
    private List<PoiInfo> list;
    /**
     * A row index, not a place: after a refill it points at whatever row now holds that index; 0
     * is the first row.
     */
    private int checkedPosition = 0;

    public EALLLocationAddressAdapter(Context context, List<PoiInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * With true the next list, from a new location fix, starts with its first row checked.
     */
    public void setInit(boolean init) {
        if (init) {
            checkedPosition = 0;
        }
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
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
        }
        PoiInfo poi = getItem(position);
        ((TextView) convertView.findViewById(R.id.location_name)).setText(poi.name);
        ((TextView) convertView.findViewById(R.id.location_address)).setText(poi.address);
        ((ImageView) convertView.findViewById(R.id.location_checked)).setVisibility(position == checkedPosition ? View.VISIBLE : View.INVISIBLE);
        // Set on each bind because a recycled view moves between positions; position is captured
        // at bind time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = position;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).hasCaterDetails = i == position;
                }
                ((EALLSendLocationActivity) context).setCurrentPoiInfo(list.get(position));
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}

/*
 * Adds a location section with a map preview for a listing. Only mode 1 with a RentDetailEntity
 * fills it: it shows district and region as a title, loads the community map, and makes the map
 * area open a nearby map. Any other mode or object still adds the bare layout. bindMap reuses the
 * fields bound by injection, so it must run after inject within the same fill.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.widget.LocationImageView;

public class DetailLocationView extends DetailViewInteface<Object> {
    LocationImageView mapImage;
    ImageView markerView;
    View mapClickArea;
    private int mode;

    public DetailLocationView(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    protected void fillContentView(Object object, LinearLayout layout) {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.detail_house_location_layout, null);
        ButterKnife.inject(this, view);
        // The selected city is dereferenced before the mode check, so a city must be stored even
        // for modes that never use the name.
        String cityName = SpUtil.getSelectedCity(activity).getName();
        switch (mode) {
            case 1:
                if (object instanceof RentDetailEntity) {
                    RentDetailEntity entity = (RentDetailEntity) object;
                    bindLocationTitle(view, entity);
                    bindMap(object, cityName, entity.getDistrict(),
                            entity.getRegion(), entity.getCommunity());
                }
                break;
        }
        layout.addView(view);
    }

    private void bindLocationTitle(View view, RentDetailEntity entity) {
        LinearLayout locationLayout = (LinearLayout) view
                .findViewById(R.id.ll_location_title_and_info);
        TextView locationTitle = (TextView) view
                .findViewById(R.id.tv_location_title);
        locationLayout.setVisibility(View.VISIBLE);
        // District and region are joined by one space, so A and B give "A B"; a null part prints
        // as null.
        String info = entity.getDistrict() + " " + entity.getRegion();
        locationTitle.setText(info);
    }

    private void bindMap(Object entity, final String cityName,
                         final String district, final String region, final String block) {
        if (mapImage != null) {
            mapImage.setOnLoadMapImageListener(new LocationImageView.OnLoadMapImageListener() {
                @Override
                public void onSuccess() {
                    // The marker keeps the visibility set by the layout until the map image loads
                    // successfully.
                    markerView.setVisibility(View.VISIBLE);
                }
            });
            mapImage.setMapView(block, "file:///android_asset/marker.png");
        }

        // The click opens the nearby map with the values captured in this fill, including the city
        // name read above.
        mapClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到检索地图
                NavigateManager.MapView.gotoMapNearbyActivity(activity,
                        district, region, block, cityName);

            }
        });
    }
}

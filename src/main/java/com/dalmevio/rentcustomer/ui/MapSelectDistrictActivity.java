/*
 * Shows a two-level picker of districts and business areas for the saved city and returns the
 * choice to the caller as map parameters. onCreate injects the views, reads the selected city,
 * registers the click listener and asks the control to load districts. Either public callback then
 * fills the selector and preselects the district and biz passed in the starting intent. A click
 * builds a result intent with coordinates, zoom levels and a distance, then finishes the activity.
 */
package com.dalmevio.rentcustomer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

import java.util.ArrayList;
import java.util.List;

public class MapSelectDistrictActivity extends
        BaseActivity<SingleControl> {

    @InjectView(R.id.ll_select_area)
    TwoLevelLinear districtSelector;

    // 选择的城市
    private City selectedCity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(true, getString(R.string.choose_district));
        setContentView(R.layout.map_select_district);
        // Injection must follow setContentView because the lookup searches the inflated layout;
        // districtSelector stays null until then.
        ButterKnife.inject(this);

        // The city has to be read before loadDistricts, which passes it to the control.
        selectedCity = SpUtil.getSelectedCity(this);


        bindItemClickListener();
        loadDistricts();
    }

    private void bindItemClickListener() {
        districtSelector.setOnDistrictBizItemClickListener(new TwoLevelLinear.OnDistrictBizItemClickListener() {

            @Override
            public void onDistrictBizItemClicked(District district, BizArea biz) {
                // 构建intent
                Intent intent = new Intent();
                // With no business area the whole district was picked, so wider zooms and 79990m
                // are sent; a business area gets tighter zooms and 19990m.
                if (biz == null) {
                    // Both coordinates are strings and are added only when both exist; parseDouble
                    // throws on a non-numeric value.
                    if (district.getLongitude() != null && district.getLatitude() != null) {
                        intent.putExtra("longitude", Double
                                .parseDouble(district.getLongitude()));
                        intent.putExtra("latitude", Double
                                .parseDouble(district.getLatitude()));
                    }
                    intent.putExtra("zoomType", 13f);
                    intent.putExtra("zoom", 12.5f);
                    intent.putExtra("distance", "79990m");
                } else {
                    if (biz.getLongitude() != null && biz.getLatitude() != null) {
                        intent.putExtra("longitude", Double
                                .parseDouble(biz.getLongitude()));
                        intent.putExtra("latitude", Double
                                .parseDouble(biz.getLatitude()));
                    }
                    intent.putExtra("zoomType", 14f);
                    intent.putExtra("zoom", 13f);
                    intent.putExtra("distance", "19990m");

                }

                // 得到选择的district name
                if (district == null
                        || IsNullOrEmpty.isEmpty(district.getDistrict())
                        || getString(R.string.buxian).equals(district.getDistrict())) {
                    // A missing or empty name, or one equal to the buxian string resource, is sent
                    // as an empty string.
                    intent.putExtra("district", "");
                } else {
                    intent.putExtra("district", district.getDistrict());
                }

                // 得到选择的bizName name
                if (biz == null
                        || IsNullOrEmpty.isEmpty(biz.getBiz_area())
                        || getString(R.string.buxian).equals(biz.getBiz_area())) {
                    intent.putExtra("biz", "");
                } else {
                    intent.putExtra("biz", biz.getBiz_area());
                }

                // The caller gets RESULT_OK with these extras, and finishing returns straight to
                // it.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadDistricts() {
        // This only starts the load; the selector is filled later by one of the callbacks below.
        control.loadDistrict(selectedCity);
    }

    public void getDistrictsFromLocalCallBack() {
        // 获取本地地区
        List<District> districts = modelMap.getList("districts");
        districtSelector.setAdapterData(districts,true);
        // Preselection uses the district and biz extras from the starting intent, so the caller's
        // earlier choice shows as selected.
        districtSelector.setCurrentSelection(getIntent().getStringExtra("district"), getIntent().getStringExtra("biz"));
    }

    public void getSearchConfigCallBack() {

        // Reads the district list cached in shared preferences; when none is stored, the selector
        // is left unchanged.
        ArrayList<District> districts = getSharePrefence(DistrictsListSharePreference.class)
                .containerValueAsync();
        if (districts != null) {
            districtSelector.setAdapterData(districts,true);
            districtSelector.setCurrentSelection(getIntent().getStringExtra("district"), getIntent().getStringExtra("biz"));

        }

    }

}

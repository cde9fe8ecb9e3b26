/*
 * Lets the user pick one of their rented houses from a pull-to-refresh list and hands it back to
 * the activity that started it. The list loads in onCreate and on each pull, and more rows load on
 * load-more, through the inherited PageControl. A tap ends the screen with result code 23 and the
 * chosen entity under "entity", while the left title button closes it with no result.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.ui.BasePullToRefreshListActivity;
import com.dalmevio.rentcustomer.ui.adapter.OrderHousesAdapter;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class OrderHousesActivity extends BasePullToRefreshListActivity<PageControl, MyRentHouseEntity, OrderHousesAdapter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class finds the adapter when its onCreate runs.
        adapter = new OrderHousesAdapter(this);
        super.onCreate(savedInstanceState);
        setupTitleBar();
        getData();
    }

    private void setupTitleBar() {
        titleBar.setTitle(getString(R.string.order_houses_activity_title));
        titleBar.setListener(new ChowTitleBar.OnClickTitleBar() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }

            @Override
            public void onClickSecondRight() {

            }
        });
    }

    public void getData() {
        control.getRentHouseList();
    }

    @Override
    protected int getNoDateText() {
        return R.string.order_houses_activity_no_data;
    }

    @Override
    protected void onLoadMore() {
        control.getMoreRentHouseList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        MyRentHouseEntity entity = adapter.getItem(position);
        // The caller must check result code 23 and read the "entity" key. Leaving by the back key
        // gives RESULT_CANCELED with no data instead.
        intent.putExtra("entity", entity);
        setResult(23, intent);
        finish();
    }

    @Override
    public void onRefreshStarted(View view) {
        getData();
    }
}

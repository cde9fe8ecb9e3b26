/*
 * Lists the customer's submitted houses with pull to refresh. The adapter is assigned before
 * super.onCreate, so it is already set while the base class initialises. The first page loads in
 * onCreate and again on each pull refresh through getCustomerSubmitHouse.
 * getCustomerSubmitHouseMore fetches further pages, and tapping an item does nothing.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;
import com.dalmevio.rentcustomer.ui.BasePullToRefreshListActivity;
import com.dalmevio.rentcustomer.ui.adapter.DelegateHouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.PageControl;

public class DelegateHouseListActivity extends BasePullToRefreshListActivity<PageControl, DelegateHouseEntity, DelegateHouseListAdapter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        adapter = new DelegateHouseListAdapter(this);
        super.onCreate(savedInstanceState);
        setTitle2("出租的房屋");
        control.getCustomerSubmitHouse();
    }

    @Override
    protected int getNoDateText() {
        return R.string.no_data;
    }

    @Override
    protected void onLoadMore() {
        control.getCustomerSubmitHouseMore();

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onRefreshStarted(View view) {
        control.getCustomerSubmitHouse();
    }

    @Override
    public int getPullLayout() {
        return R.layout.wish_list_layout;
    }
}

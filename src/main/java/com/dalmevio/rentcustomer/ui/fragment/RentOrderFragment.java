/*
 * Pull-to-refresh list of the user's rent orders, loaded and paged through PageControl; tapping a
 * row opens its detail, and the title bar's left button closes the activity.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentOrderEntity;
import com.dalmevio.rentcustomer.ui.adapter.RentOrderAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class RentOrderFragment extends BaseAsynListPullFragment<PageControl, RentOrderEntity, RentOrderAdapter> implements ChowTitleBar.OnClickTitleBar {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is assigned before super.onCreate so it is already set while the base
        // class's onCreate runs; the first page is then requested right away, before any view
        // exists.
        adapter = new RentOrderAdapter(getActivity());
        super.onCreate(savedInstanceState);
        getData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setTitle(getString(R.string.drawer_right_rent_order));
        titleBar.setListener(this);
    }

    /**
     * Refresh, pull-to-refresh and getData all reload the first page through getRentOrderList.
     */
    @Override
    protected void refreshData() {
        control.getRentOrderList();
    }

    public void getData() {
        control.getRentOrderList();
    }
	
	@Override
	int getNoDataResId() {
		return R.string.rent_order_fragment_no_data;
	}


	/**
	 * Reaching the last row asks control for the next page.
	 */
	@Override
	void onScrollLast() {
		control.getMoreRentOrderList();
		
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen with the id of the tapped order.
        NavigateManager.goToRentOrderDetailActivity(getActivity(), adapter.getItem(position).getId());
    }

    @Override
    public void onRefreshStarted(View view) {
        getData();
    }

    @Override
    public void onClickLeft() {
        getActivity().finish();
    }

    /**
     * The right-hand title buttons have no action here.
     */
    @Override
    public void onClickRight() {

    }

    @Override
    public void onClickSecondRight() {

    }
}

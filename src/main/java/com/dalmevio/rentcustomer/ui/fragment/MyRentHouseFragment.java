/*
 * Shows the user's rented houses in a pull-to-refresh list driven by PageControl. onCreate
 * requests the first load, pull-to-refresh and refreshData request it again, and scrolling to the
 * last row asks for more. Tapping a row opens the payment history for that row's document id, and
 * the title bar's left button finishes the host activity.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.ui.adapter.MyRentHouseAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class MyRentHouseFragment extends BaseAsynListPullFragment<PageControl,MyRentHouseEntity,MyRentHouseAdapter> implements ChowTitleBar.OnClickTitleBar{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter is assigned before super.onCreate, so it already exists during the base
        // class's creation step.
        adapter = new MyRentHouseAdapter(getActivity());
        super.onCreate(savedInstanceState);
        getData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setTitle(getString(R.string.drawer_right_rent_house));
        titleBar.setListener(this);
    }

    @Override
    protected void refreshData() {
        control.getRentHouseList();
    }

    @Override
    int getNoDataResId() {
        return R.string.rent_house_fragment_no_data;
    }

    public void getData(){
        control.getRentHouseList();
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The document id is passed as a string, so 42 becomes "42".
        NavigateManager.goToPaymentHistoryActivity(getActivity(), adapter.getItem(i).getDocument_id() + "");
    }

    @Override
    void onScrollLast() {
        // Reaching the last visible row requests the next portion instead of reloading the list.
        control.getMoreRentHouseList();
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
     * The right-hand title bar actions do nothing on this screen.
     */
    @Override
    public void onClickRight() {

    }

    @Override
    public void onClickSecondRight() {

    }
}

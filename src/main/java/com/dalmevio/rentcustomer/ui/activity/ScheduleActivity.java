/*
 * Lists the customer's viewing appointments in a paged, pull-to-refresh list built on the shared
 * swipe-menu base. The first page is requested once in onCreate, again on refresh, and whenever a
 * result for request code 20 comes back. Load-more asks the control for the next page. Item taps
 * and the swipe menu do nothing on this screen.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.ui.adapter.AppointmentScheduleListAdapter;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenu;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuCreator;

/**
 * 看房日程
 */
public class ScheduleActivity extends RightSwipeMenuListActivity<PageControl, AppointmentScheduleEntity, AppointmentScheduleListAdapter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is set before super.onCreate, so it is already in place during the base
        // setup.
        adapter = new AppointmentScheduleListAdapter(this);
        super.onCreate(savedInstanceState);
        setTitleText("看房日程");
        // The list is loaded at creation only, not on resume, so later changes appear only after a
        // refresh or a request-code-20 result.
        control.getCustomerAppointmentList();
    }

    @Override
    protected int getNoDateText() {
        return R.string.empty_schedule;
    }

    @Override
    protected void onLoadMore() {
        // No cursor is passed, so the control itself decides which page comes next.
        control.getCustomerAppointmentListMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefreshStarted(View view) {
        control.getCustomerAppointmentList();
    }

    @Override
    public SwipeMenuCreator getMenuCreator() {
        // No creator is supplied, so this screen defines no swipe buttons.
        return null;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Any result code, including a cancel, triggers the reload for request 20; other
            // request codes are ignored.
            case 20:
                control.getCustomerAppointmentList();
                break;
        }
    }
}

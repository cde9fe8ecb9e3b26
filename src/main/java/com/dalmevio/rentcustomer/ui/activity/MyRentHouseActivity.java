/*
 * Hosts MyRentHouseFragment in fl_container under a title bar whose right text link opens the rent
 * order screen. onCreate must parse the order count from the intent before initTitleBar, which
 * uses it to show or hide that link. The activity serves as its own title bar listener.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.MyRentHouseFragment;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class MyRentHouseActivity extends BaseActivity<SingleControl> implements ChowTitleBar.OnClickTitleBar {
    FrameLayout container;
    ChowTitleBar titleBar;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment fragment;
    /**
     * Parsed from the rentHouseOrderNumber string extra; only whether it is above zero matters
     * here.
     */
    private int rentHouseOrderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rent_order);
        ButterKnife.inject(this);
        parseIntentArgs();
        initTitleBar();
        initFragment();
    }

    private void parseIntentArgs(){
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a whole
        // number. A value of "3" shows the order link, and "0" or "-1" hides it.
        rentHouseOrderNumber = Integer.parseInt(getIntent().getStringExtra("rentHouseOrderNumber"));
    }

    private void initTitleBar(){
        titleBar.setListener(this);
        titleBar.setParentActivity(this);
        titleBar.setTitle(getString(R.string.rent_order_house_detail_valid_title));
        titleBar.setRightText(getString(R.string.drawer_right_rent_house_order));
        titleBar.setRightTextColor(getResources().getColor(R.color.font_dark_green));
        // the order link is only shown when there are rent orders
        if (rentHouseOrderNumber>0){
            titleBar.setRightVisable(View.VISIBLE);

        }else {
            titleBar.setRightVisable(View.GONE);
        }
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace runs on every onCreate, so a recreated activity gets a new MyRentHouseFragment
        // in place of any restored one.
        fragment = new MyRentHouseFragment();
        fragmentTransaction.replace(R.id.fl_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClickLeft() {

    }

    @Override
    public void onClickRight() {
        // Opens the rent order screen when the right text link is tapped.
        NavigateManager.goToMyRentOrderActivity(MyRentHouseActivity.this);
    }

    @Override
    public void onClickSecondRight() {

    }
}

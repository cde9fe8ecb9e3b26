/*
 * Hosts a RentEntrustHouseFragment in the fl_container frame under a title bar titled from
 * drawer_right_entrust_house. onCreate must inject views before initFragment, which uses titleBar.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.RentEntrustHouseFragment;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class MyRentEntrustHouseActivity extends BaseActivity<SingleControl> {
    ChowTitleBar titleBar;
    FrameLayout container;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rent_entrust_house);
        ButterKnife.inject(this);
        initFragment();
    }

    private void initFragment(){
        titleBar.setParentActivity(this);
        titleBar.setTitle(getString(R.string.drawer_right_entrust_house));

        // The manager, transaction and fragment fields are set only here and read nowhere else in
        // this class.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragment = new RentEntrustHouseFragment();
        // replace runs on every onCreate, so a recreated activity swaps any fragment restored into
        // fl_container for a new instance.
        fragmentTransaction.replace(R.id.fl_container, fragment);
        fragmentTransaction.commit();
    }
}

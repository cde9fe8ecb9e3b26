/*
 * Hosts RentOrderFragment in fl_container under a title bar whose right item is hidden.
 * initFragment runs before initTitleBar, and both need only the views bound by inject.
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
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.RentOrderFragment;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class MyRentOrderActivity extends BaseActivity<SingleControl> {
    FrameLayout container;
    ChowTitleBar titleBar;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rent_order);
        ButterKnife.inject(this);
        initFragment();
        initTitleBar();
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment into
        // fl_container, so finding one there ends setup and avoids stacking a second copy.
        fragment = fragmentManager.findFragmentById(R.id.fl_container);
        if (fragment != null) {
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragment = new RentOrderFragment();
        // Uses add, not replace; a new fragment is added only when fl_container holds none.
        fragmentTransaction.add(R.id.fl_container, fragment);
        fragmentTransaction.commit();

    }

    /**
     * Sets the title from rent_order_detail_valid_title and hides the right item; no click
     * listener is attached to the bar here.
     */
    private void initTitleBar(){
        titleBar.setParentActivity(this);
        titleBar.setTitle(getString(R.string.rent_order_detail_valid_title));
        titleBar.setRightVisable(View.GONE);
    }

}

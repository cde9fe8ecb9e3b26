/*
 * Hosts the rent house list as a RentHouseFragment with its filter shown, under a title bar. The
 * left title button closes the screen and the right one opens search; the second right button,
 * which would open the map with request code 168, is hidden. The back key first undoes a hidden
 * title bar: while the bar is gone, it shows the bar again, hides the fragment's filter and
 * consumes the key. Only otherwise does it fall through to the default back handling. The public
 * hideTitleBar, showTitleBar and hideFilter change these same states.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.BaseFilterFragment;
import com.dalmevio.rentcustomer.ui.fragment.RentHouseFragment;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class RentHouseListActivity extends BaseActivity<SingleControl> {

    ChowTitleBar titleBar;
    City city;

    private BaseFilterFragment filterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_list);
        ButterKnife.inject(this);
        city = SpUtil.getSelectedCity(this);
        initTitleBar();
        showRentHouseFragment();
    }

    private void initTitleBar() {
        titleBar.setRightSecondVisiable(View.GONE);
        titleBar.setParentActivity(this);
        titleBar.setListener(new ChowTitleBar.OnClickTitleBar() {
            @Override
            public void onClickLeft() {
                RentHouseListActivity.this.finish();
            }

            @Override
            public void onClickRight() {
                NavigateManager.gotoSearchActivity(RentHouseListActivity.this);
            }

            @Override
            public void onClickSecondRight() {
                NavigateManager.MapView.gotoMapHouseActivity(RentHouseListActivity.this, 168);
            }
        });
    }

    private void showRentHouseFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // filterFragment is kept in a field because hideFilter calls into it. It is only set here,
        // so hideFilter needs onCreate to have run.
        filterFragment = new RentHouseFragment();
        filterFragment.setIsShowFilter(true);
        Bundle arguments = new Bundle();
        arguments.putSerializable("filterListType", EFilterList.TYPE_HOUSE_RENT);
        filterFragment.setArguments(arguments);
        // Replacing with the tag "rentList" swaps out any fragment already in fl_container.
        // commitAllowingStateLoss lets the commit go through even after state is saved, but such a
        // commit can be lost when the activity is restored.
        ft.replace(R.id.fl_container, filterFragment, "rentList");
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tryRestoreTitleBar()) return true;
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private boolean tryRestoreTitleBar() {
        boolean shouldReturn = false;
        // Only GONE counts; an INVISIBLE bar falls through to the default back handling.
        if (titleBar.getVisibility() == View.GONE) {
            showTitleBar();
            hideFilter();
            shouldReturn = true;
        }
        return shouldReturn;
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void hideFilter() {
        filterFragment.hideFilter();
    }

}

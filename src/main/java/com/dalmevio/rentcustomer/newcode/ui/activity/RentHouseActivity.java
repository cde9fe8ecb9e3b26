/*
 * Hosts a RentHouseFragment for house rentals with its filter panel turned on, and passes along
 * the type chosen by the caller. The back key closes the fragment's open filters, one level per
 * press, before the activity's default handling.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.newcode.base.SimpleActivity;
import com.dalmevio.rentcustomer.newcode.util.ActivityUtils;
import com.dalmevio.rentcustomer.ui.fragment.RentHouseFragment;

public class RentHouseActivity extends SimpleActivity {

    private int mType;

    private RentHouseFragment mFragment;

    @Override
    protected void initVariable() {
        // Falls back to 2 when the caller gave no type.
        mType = getIntent().getIntExtra("type", 2);
    }

    @Override
    protected void initEventAndData() {

        mFragment = RentHouseFragment.getInstance(EFilterList.TYPE_HOUSE_RENT, mType);
        mFragment.setIsShowFilter(true);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.layout_content, mFragment);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a second-level filter open, back closes only that filter. With only the main filter
        // open, back hides it. In both cases the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragment != null) {
                if (mFragment.isFilterViewShow()) {
                    if (mFragment.isSecondFilterShow()) {
                        mFragment.closeSecondFilter();
                        return true;
                    } else if (mFragment.isFilterViewShow()) {
                        mFragment.hideFilter();
                        return true;
                    }
                }
            }
        }
        // Reached when no filter is open, the fragment is missing, or another key was pressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rent_house;
    }

    public static void startAc(Context context, int type) {
        Intent i = new Intent(context, RentHouseActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

}

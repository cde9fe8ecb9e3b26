/*
 * Supplies the splash pager with one fragment per page, each built from the drawable id at that
 * page's index. The page count is the length of imageIds.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dalmevio.rentcustomer.ui.fragment.BaseFragment;
import com.dalmevio.rentcustomer.ui.fragment.Splash1;
import com.dalmevio.rentcustomer.ui.fragment.Splash2;
import com.dalmevio.rentcustomer.ui.fragment.Splash3;

public class SplashAdapter extends FragmentStatePagerAdapter{

    private int[] imageIds;
    public SplashAdapter(FragmentManager FragmentManager,int[] imageIds){
        super(FragmentManager);
        this.imageIds=imageIds;
    }

    @Override
    public Fragment getItem(int i) {
        BaseFragment fragment= null;
        switch (i){
            case 0:fragment=Splash1.newInstance(imageIds[i]);break;
            case 1:fragment=Splash2.newInstance(imageIds[i]);break;
            case 2:fragment=Splash3.newInstance(imageIds[i]);break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

}

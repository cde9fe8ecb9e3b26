package com.dalmevio.rentcustomer.ui.calculator.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalmevio.rentcustomer.ui.calculator.LoanCalculatorFragment;

/**
 * Pages of the loan calculator (commercial, fund, compose), one per title. Each page gets the
 * screen's extras as arguments: "page" (its index), "amount", "familiesArea" and "type".
 */
public class CalculatorAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private Bundle extras = new Bundle();

    public CalculatorAdapter(FragmentManager fm, String[] titles, double amount, double familiesArea, String type) {
        super(fm);
        this.titles = titles;
        extras.putDouble("amount", amount);
        extras.putDouble("familiesArea", familiesArea);
        extras.putString("type", type);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment page = new LoanCalculatorFragment();
        Bundle args = new Bundle(extras);
        args.putInt("page", position);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

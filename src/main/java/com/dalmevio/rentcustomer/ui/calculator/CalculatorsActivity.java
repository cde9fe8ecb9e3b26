/*
 * Hosts three calculator pages in a ViewPager, and a tab strip and an underline indicator follow
 * the pager. onCreate must call initData before initViews, because initViews gives the pager the
 * adapter that initData creates. The amount, familiesArea and type intent extras are passed to
 * that adapter as they are.
 */
package com.dalmevio.rentcustomer.ui.calculator;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.calculator.adapter.CalculatorAdapter;
import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

public class CalculatorsActivity extends BaseActivity {

    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private TabPageIndicator tabIndicator;
    /**
     * Static, so the titles are read from resources once per process and reused by later
     * instances, even after a locale change.
     */
    private static String[] titles;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_layout_calculator );
        initData();
        initViews();
        initActionBar(true,R.string.calculator_title);
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById( R.id.vp_main_content );
        viewPager.setAdapter( pagerAdapter );
        tabIndicator = (TabPageIndicator) findViewById( R.id.tab_titles );
        tabIndicator.setViewPager( viewPager );

        UnderlinePageIndicator indicator = (UnderlinePageIndicator) findViewById( R.id.indicator );
        indicator.setViewPager( viewPager );
        // With fading turned off, the underline stays visible while the pager is idle.
        indicator.setFades( false );
    }

    private void initData() {
        if (titles == null) {
            titles = new String[3];
            titles[0] = getString( R.string.calculator_commercial );
            titles[1] = getString( R.string.calculator_fund );
            titles[2] = getString( R.string.calculator_compose );
        }
        // A missing amount or familiesArea defaults to 0, and a missing type is passed on as null.
        double amount = getIntent().getDoubleExtra( "amount", 0 );
        double familiesArea = getIntent().getDoubleExtra( "familiesArea", 0 );
        String type = getIntent().getStringExtra( "type" );
        pagerAdapter = new CalculatorAdapter( getSupportFragmentManager(), titles,amount,familiesArea,type );
    }
}

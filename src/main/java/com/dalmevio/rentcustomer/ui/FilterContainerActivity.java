/*
 * Hosts one filter fragment, chosen from the "filterListType" intent extra, in fl_container. A
 * FilterChangeEvent subscription on RxBus hides the toolbar while the event reports the filter as
 * shown and shows it otherwise; the subscription ends in onDestroy. Activity results are forwarded
 * to every fragment the manager holds. Back first closes an open second-level filter, then the
 * filter panel, and only then falls through to the default handling.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.newcode.base.SimpleActivity;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.event.FilterChangeEvent;
import com.dalmevio.rentcustomer.ui.fragment.BaseFilterFragment;
import com.dalmevio.rentcustomer.ui.fragment.RentSearchFragment;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class FilterContainerActivity extends SimpleActivity{

    private BaseFilterFragment filterFragment;
    private EFilterList filterListType; //筛选列表类型
    private String actionBarTitle = ""; //ActionBar标题
    private Subscription subscription;
    private RelativeLayout toolbarLayout;


    @Override
    protected void initVariable() {
    }

    @Override
    protected void initEventAndData() {
        setUpDefaultToolbar("搜索结果");

        // The list type must be read before showFragment, which switches on it.
        readFilterListType();

        showFragment();

        toolbarLayout = (RelativeLayout) findViewById(R.id.layout_toolbar);
        // The subscription is kept so that onDestroy can end it; it is not ended any earlier.
        subscription = RxBus.getDefault().toObservable(FilterChangeEvent.class).subscribe(new Action1<FilterChangeEvent>() {
            @Override
            public void call(FilterChangeEvent filterChangeEvent) {
                if (filterChangeEvent.isShow()) {
                    toolbarLayout.setVisibility(View.GONE);
                } else {
                    toolbarLayout.setVisibility(View.VISIBLE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fragment_container_filter;
    }

    private void readFilterListType() {
        filterListType = (EFilterList) getIntent().getSerializableExtra("filterListType");
    }
    /**
     * 显示Fragment
     */
    private void showFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (filterListType) {

            // The only case that creates a fragment here.
            case TYPE_HOUSE_SEARCH_RENT:

                filterFragment = new RentSearchFragment();
                break;

        }
        filterFragment.setIsShowFilter(true);
        if (TextUtils.isEmpty(actionBarTitle)) {
            actionBarTitle = getIntent().getStringExtra("actionBarTitle");
        }

        // The fragment gets every intent extra as its arguments, including filterListType.
        Bundle bundle = getIntent().getExtras();
        filterFragment.setArguments(bundle);

        ft.replace(R.id.fl_container, filterFragment);
        // commitAllowingStateLoss allows the commit even after state has been saved, at the cost
        // of possibly losing the change on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
		if (fragmentList != null) {
			// Each fragment gets the result, so whichever fragment started the request can handle
			// it.
			for (Fragment fragment : fragmentList) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (filterFragment == null) {
				return super.onKeyDown(keyCode, event);
			}
			// Back is consumed while the filter is open: a second-level filter closes first, and
			// otherwise the panel hides. In each case true stops the default back handling.
			if (filterFragment.isFilterViewShow()) {
				if (filterFragment.isSecondFilterShow()) {
					filterFragment.closeSecondFilter();
					return true;
				}
				if (filterFragment.isFilterViewShow()) {
					filterFragment.hideFilter();
					return true;
				}
			}
		}
        return super.onKeyDown(keyCode, event);
    }
}

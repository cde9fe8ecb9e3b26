/*
 * Puts a MainSearchFragment into fl_container and passes it the "filterListType" intent extra as
 * its only argument.
 */
package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.ui.fragment.MainSearchFragment;

public class FilterSearchActivity extends BaseActivity{
	
	private EFilterList filterListType; //筛选列表类型

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		
		readFilterListType();
		
		showMainSearchFragment();
	}

	private void readFilterListType() {
		filterListType = (EFilterList) getIntent().getSerializableExtra("filterListType");
	}

	/**
	 * 显示MainSearchFragment
	 */
	private void showMainSearchFragment() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		
		Fragment fragment = new MainSearchFragment();
		
		// Only the filter type is forwarded, in a new Bundle; no other intent extras reach the
		// fragment.
		Bundle bundle = new Bundle();
		bundle.putSerializable("filterListType", filterListType);
		fragment.setArguments(bundle);
		
		ft.replace(R.id.fl_container, fragment);
		ft.commitAllowingStateLoss();
	}
	
	
}

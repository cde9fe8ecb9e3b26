/*
 * Shows the flat layout, binds its views, and closes itself when the back image is tapped.
 */
package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 *选房子底层主页
 */
public class MainFlatActivity extends BaseActivity{
	ImageView backButton;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flat_layout);
		// inject must follow setContentView, since it finds views in the layout just set.
		ButterKnife.inject(this);
	}
	public void back(){
		finish();
	}

}

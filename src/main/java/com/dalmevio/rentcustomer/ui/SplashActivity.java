/*
 * Shows a three-page introduction in a ViewPager with a snapping circle indicator and opens the
 * main screen when the user flings left past the last page. Touches on the pager go to a
 * GestureDetector whose listener reacts only to flings. The current page lives in a static
 * position that other code sets through setPosition, and the fling check relies on it. Opening the
 * main screen resets position to 0 and finishes this activity.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.activity.NewMainActivity;
import com.dalmevio.rentcustomer.ui.adapter.SplashAdapter;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * 启动引导界面
 * 
 */
public class SplashActivity extends BaseActivity{

	@InjectView(R.id.back_viewpager) ViewPager viewPager;
	@InjectView(R.id.page_indicator) CirclePageIndicator pageIndicator;

	private GestureDetector gestureDetector;
	/**
	 * Static, so it outlives this activity; openMainActivity sets it back to 0 so a later launch
	 * does not start in the final state.
	 */
	private static int position = 0;
	private static int[] splashImages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before any content is set, so it comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.inject(this);
		initPages();
		initGesture();
	}

	private void initPages() {
		// The adapter gets these three drawables in this order as its pages.
		splashImages = new int[3];
		splashImages[0] = R.drawable.splash_1;
		splashImages[1] = R.drawable.splash_2;
		splashImages[2] = R.drawable.splash_3;
		SplashAdapter adapter=new SplashAdapter(getSupportFragmentManager(),splashImages);
		viewPager.setAdapter(adapter);
		pageIndicator.setViewPager(viewPager);
		pageIndicator.setSnap(true);
	}

	private void initGesture() {
		gestureDetector = new GestureDetector(this, new SplashGestureListener());
		viewPager.setLongClickable(true);
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning the detector's result tells the pager whether the event was consumed;
				// the listener's onFling always returns false, so paging still works.
				return gestureDetector.onTouchEvent(event);
			}
		});
	}
	public class SplashGestureListener extends GestureDetector.SimpleOnGestureListener{

		@Override public void onShowPress(MotionEvent e) {

		}

		@Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// e1 minus e2 in x over 120 means the finger moved more than 120 pixels to the left;
			// the main screen opens only when position equals 3.
			if(e1.getX()-e2.getX()>120 && position==3){
				openMainActivity();
			}
			return false;
		}

		@Override public void onLongPress(MotionEvent e) {

		}

		@Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

			return false;
		}

		@Override public boolean onSingleTapUp(MotionEvent e) {

			return false;
		}
	}
	private void openMainActivity(){
		position = 0;
		startActivity(new Intent(SplashActivity.this,
				NewMainActivity.class));
		finish();
	}

	public static void setPosition(int position) {
		SplashActivity.position = position;
	}
	public static  int getPosition(){
		return position;
	}
}

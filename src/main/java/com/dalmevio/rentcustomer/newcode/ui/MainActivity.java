/*
 * Hosts three tab screens in one content frame and switches among them from a radio group, keeping
 * the shown tab's index in currentPosition. initVariable builds the three fragments.
 * initEventAndData then hands them all to the frame, wires the tab listener and checks the first
 * tab. Two bus subscriptions hide the tab bar while a filter is shown and turn an expired-login
 * event into a toast plus a logout event; onDestroy releases both. The back key first closes
 * whichever panel the current tab reports as open.
 */
package com.dalmevio.rentcustomer.newcode.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.newcode.base.SimpleActivity;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.event.FilterChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.LoginOutDateEvent;
import com.dalmevio.rentcustomer.newcode.model.event.LogoutEvent;
import com.dalmevio.rentcustomer.newcode.ui.fragment.MainFragment;
import com.dalmevio.rentcustomer.newcode.ui.fragment.MyFragment;
import com.dalmevio.rentcustomer.newcode.util.ActivityUtils;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;
import com.dalmevio.rentcustomer.ui.fragment.RentHouseFragment;

import rx.Subscription;
import rx.functions.Action1;

public class MainActivity extends SimpleActivity {

	/**
	 * Package-level, so MainActivity$$ViewInjector can assign them directly.
	 */
	FrameLayout mLayoutContent;
	RadioGroup mRgTabs;

	private MainFragment mMainFragment;
	private RentHouseFragment mRentHouseFragment;
	private MyFragment mMyFragment;
	/**
	 * Kept so onDestroy can unsubscribe; otherwise the bus would keep calling into this activity
	 * after it is destroyed.
	 */
	private Subscription mFilterChangeSub;
	private Subscription mLoginOutDateSub;
	@Override
	protected void initVariable() {
		mMainFragment=MainFragment.getInstance();
		mRentHouseFragment=RentHouseFragment.getInstance(EFilterList.TYPE_HOUSE_RENT,1);
		mRentHouseFragment.setIsShowFilter(true);
		mMyFragment=MyFragment.getInstance();
		// Starts at 0 to match the tab checked at the end of initEventAndData.
		currentPosition=0;
	}

	@Override
	protected void initEventAndData() {
		mFilterChangeSub = RxBus.getDefault().toObservable(FilterChangeEvent.class)
				.subscribe(new Action1<FilterChangeEvent>() {
					@Override
					public void call(FilterChangeEvent event) {
						// A shown filter removes the tab bar entirely (GONE takes no space); any
						// other event brings it back.
						if (event.isShow()) {
							mRgTabs.setVisibility(View.GONE);
						} else {
							mRgTabs.setVisibility(View.VISIBLE);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
					}
				});
		//用户登录过期
		mLoginOutDateSub=RxBus.getDefault().toObservable(LoginOutDateEvent.class)
				.subscribe(new Action1<LoginOutDateEvent>() {
					@Override
					public void call(LoginOutDateEvent loginOutDateEvent) {
						ToastUtil.shortShow("登录过期，请重新登录");
						// This activity only shows the message; the logout itself is left to
						// whatever listens for LogoutEvent on the same bus.
						RxBus.getDefault().post(new LogoutEvent());
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {

					}
				});
		// All three fragments are handed over at once; tab switches below then only show one and
		// hide the other two.
		ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),R.id.layout_content,mMainFragment,mRentHouseFragment,mMyFragment);
		mRgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				// Each case records the tab index read by onKeyDown, shows its fragment and hides
				// the other two; an id matching no case changes nothing.
				switch (i) {
					case R.id.rb_main:
						currentPosition=0;
						ActivityUtils.showFragmentFromActivity(getSupportFragmentManager(),mMainFragment);
						ActivityUtils.hideFragmentFromActivity(getSupportFragmentManager(),mRentHouseFragment,mMyFragment);
						break;
					case R.id.rb_find_room:
						currentPosition=1;
						ActivityUtils.showFragmentFromActivity(getSupportFragmentManager(),mRentHouseFragment);
						ActivityUtils.hideFragmentFromActivity(getSupportFragmentManager(),mMainFragment,mMyFragment);
						break;
					case R.id.rb_my:
						currentPosition=2;
						ActivityUtils.showFragmentFromActivity(getSupportFragmentManager(),mMyFragment);
						ActivityUtils.hideFragmentFromActivity(getSupportFragmentManager(),mMainFragment,mRentHouseFragment);
						break;
				}
			}
		});
		// When rb_main is not already checked, this fires the listener set just above, so the
		// listener must be attached before this call.
		mRgTabs.check(R.id.rb_main);
	}

	/**
	 * 0 for rb_main, 1 for rb_find_room, 2 for rb_my; written by the tab listener and read by
	 * onKeyDown.
	 */
	private int currentPosition;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
			case KeyEvent.KEYCODE_BACK:
				// Returning true consumes the back press so the activity stays open. On tab 1 the
				// second-level filter is checked before the first-level one, so the innermost
				// panel closes first.
				if(currentPosition==2&&mMyFragment!=null&&mMyFragment.isShowShare()){
					mMyFragment.closeShare();
					return true;
				}else if(currentPosition==1&&mRentHouseFragment!=null){
					if(mRentHouseFragment.isSecondFilterShow()){
						mRentHouseFragment.closeSecondFilter();
						return true;
					}else if(mRentHouseFragment.isFilterViewShow()){
						mRentHouseFragment.hideFilter();
						return true;
					}
				}
				// Reached when nothing was open, e.g. on tab 0, or on tab 1 with both filters
				// closed; default back handling follows.
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null checks let onDestroy run even if initEventAndData never set the subscriptions.
		if(mFilterChangeSub!=null&&!mFilterChangeSub.isUnsubscribed()){
			mFilterChangeSub.unsubscribe();
		}
		if(mLoginOutDateSub!=null&&!mLoginOutDateSub.isUnsubscribed()){
			mLoginOutDateSub.unsubscribe();
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_main;
	}

	public static void startAc(Context context){
		Intent intent=new Intent(context,MainActivity.class);
		// CLEAR_TASK with NEW_TASK discards the task's existing activities, so this screen becomes
		// the only one. NEW_TASK also lets a non-activity context start it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

}

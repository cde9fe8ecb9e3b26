/*
 * Drives the home screen: a banner carousel with indicator dots, a pull-to-refresh wrapper, a
 * title bar that swaps for a search bar on scroll, and a house list built one view at a time.
 * initEventAndData wires every widget first, then asks the presenter to register events, start
 * location and load user info, and shows the loading dialog. The presenter answers through
 * setBannerData, setHouseListData, showCurrentCity or showError; all but showCurrentCity end the
 * refresh and dismiss the dialog. The custom PtrIndicator sets moveUpOrDown on each move, and the
 * PtrHandler reads it to decide whether a pull may refresh. Banner auto-scroll is started or
 * stopped in setBannerData, onResume and onPause, depending on how many banners or dots there are.
 */
package com.dalmevio.rentcustomer.newcode.ui.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.BaseFragment;
import com.dalmevio.rentcustomer.newcode.model.BannerEntity;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.presenter.MainPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.MainContract;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.RentHouseActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.SearchActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.SelectCityActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.WebViewActivity;
import com.dalmevio.rentcustomer.newcode.ui.adapter.BannerAdapter;
import com.dalmevio.rentcustomer.newcode.ui.view.HouseView;
import com.dalmevio.rentcustomer.newcode.ui.view.MainScrollview;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;
import com.dalmevio.rentcustomer.util.DisplayUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.List;

public class MainFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    PtrFrameLayout mPtrRefresh;
    AutoScrollViewPager mVpBanner;
    RadioGroup mRgIndicator;
    FrameLayout mLayoutHead;
    MainScrollview mMainScrollview;
    TextView mTvLocation;
    LinearLayout mLayoutAddress;
    LinearLayout mLayoutJoin;
    LinearLayout mLayoutSearch;
    LinearLayout mLayoutHouseList;
    LinearLayout mLayoutSearchFull;
    LinearLayout mLayoutTitleBar;
    LinearLayout mSearchFull;
    //刷新相关
    private boolean moveUpOrDown;
    /**
     * Replaced with a new adapter on each setBannerData call; onPageSelected reads its getSize to
     * map pages to dots.
     */
    private BannerAdapter mBannerAdapter;
    private AnimationDrawable animDrawable;

    public static MainFragment getInstance() {
        return new MainFragment();
    }

    @Override
    protected void initVariable() {
        moveUpOrDown = false;
    }

    @Override
    protected void initEventAndData() {
        initBanner();
        initAnimation();
        //初始化刷新
        initRefresh();
        //加盟
        mLayoutJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startAc(mContext, "http://bj.m.rental.example/owner", "房东加盟");
            }
        });
        //搜索
        mLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.startAc(mContext);
            }
        });
        mLayoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCityActivity.startAc(mContext);

            }
        });
        mSearchFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.startAc(mContext);
            }
        });

        // These presenter calls come after all listeners are set up, so the callbacks they trigger
        // find the views ready; the dialog shown next is dismissed by setBannerData,
        // setHouseListData or showError.
        mPresenter.registerEvent();
        mPresenter.startLoc();
        mPresenter.loadUserInfo();
        mDialog.show();

    }


    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // Resistance 2 moves the header at half the finger distance, and refresh needs a pull of
        // 1.2 times the header height; with pull-to-refresh off, refresh starts on release, and
        // the header stays visible while it runs.
        mPtrRefresh.setResistance(2);
        mPtrRefresh.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrRefresh.setDurationToClose(200);
        mPtrRefresh.setDurationToCloseHeader(500);
        mPtrRefresh.setPullToRefresh(false);
        mPtrRefresh.setKeepHeaderWhenRefresh(true);
        // The indicator still does the library's position tracking through super, then records
        // whether this move was mainly vertical for checkCanDoRefresh.
        mPtrRefresh.setPtrIndicator(new PtrIndicator() {
            @Override
            protected void processOnMove(float currentX, float currentY, float offsetX, float offsetY) {
                super.processOnMove(currentX, currentY, offsetX, offsetY);
                // A move with offsetX 8 and offsetY 3 counts as horizontal and sets false, so a
                // sideways banner swipe cannot start a refresh; equal offsets count as vertical.
                if (Math.abs(offsetX) > Math.abs(offsetY)) {
                    moveUpOrDown = false;
                } else {
                    moveUpOrDown = true;
                }

            }
        });
        mPtrRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only for a vertical pull while the scroll view is at the very
                // top; with scrollY 40 this returns false and the scroll view keeps the gesture.
                return moveUpOrDown && (mMainScrollview.getScrollY() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.refresh();
            }
        });

        // The header's loading animation is started once here and loops for the fragment's life;
        // onDestroy stops it.
        View mHeadview = View.inflate(mContext, R.layout.view_refresh_head, null);
        ImageView loading = (ImageView) mHeadview.findViewById(R.id.loading);
        animDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_);
        loading.setImageDrawable(animDrawable);
        animDrawable.start();
        mPtrRefresh.setHeaderView(mHeadview);

        // This handler hides the page's own head layout during a pull and shows it again on reset,
        // so the two headers do not overlap.
        mPtrRefresh.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                mLayoutHead.setVisibility(View.VISIBLE);
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {

            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
                // Only a real pull (status not INIT) that has moved more than 15dp hides the head;
                // a pull of 10dp keeps it visible.
                if (mLayoutHead.getVisibility() == View.VISIBLE && status != PtrFrameLayout.PTR_STATUS_INIT) {
                    if (ptrIndicator.getCurrentPosY() > DisplayUtil.dip2px(mContext, 15)) {
                        mLayoutHead.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The full search bar is made VISIBLE but fully transparent, so the scroll view's onAlpha
     * callback can fade it in; past the maximum height the title bar is swapped for the search
     * row, and below it they swap back.
     */
    private void initAnimation() {
        mLayoutSearchFull.setVisibility(View.VISIBLE);
        mLayoutSearchFull.setAlpha(0);
        mLayoutTitleBar.setVisibility(View.VISIBLE);
        mMainScrollview.setOnAnimateProgressListener(new MainScrollview.OnAnimateProgressListener() {
            @Override
            public void onAlpha(float alpha) {
                mLayoutSearchFull.setAlpha(alpha);
            }

            @Override
            public void onMoreMaxHeight() {
                mSearchFull.setVisibility(View.VISIBLE);
                mLayoutTitleBar.setVisibility(View.GONE);
            }

            @Override
            public void onLessMaxHeight() {
                mSearchFull.setVisibility(View.GONE);
                mLayoutTitleBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReset() {

            }
        });

    }

    private void initBanner() {
        // A new page every 5000 ms, with the slide itself running at three times the default
        // duration.
        mVpBanner.setInterval(5000);
        mVpBanner.setScrollDurationFactor(3);
        mVpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // position % getSize maps an adapter position to a dot index, so with 3 banners
                // position 7 checks dot 1; with one or no dots there is nothing to update.
                if (mRgIndicator.getChildCount() > 1) {
                    ((RadioButton) mRgIndicator.getChildAt(position % mBannerAdapter.getSize())).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Rebuilds the dots from scratch: one dot per banner, each 6dp square with 4dp margins on both
     * sides, sharing one LayoutParams, with the first dot checked.
     */
    private void initRadioGroup(int size) {
        mRgIndicator.removeAllViews();
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_dp_6);
        int margin = getResources().getDimensionPixelOffset(R.dimen.dimen_dp_4);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(padding, padding);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        for (int i = 0; i < size; i++) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setBackgroundResource(R.drawable.bg_selector_guide);
            mRgIndicator.addView(radioButton);
            if (i == 0) {
                radioButton.setChecked(true);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Stops the looping header animation and drops the reference before the base class tears
        // the fragment down.
        if (animDrawable != null && animDrawable.isRunning()) {
            animDrawable.stop();
            animDrawable = null;
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mVpBanner != null) {
            // Auto-scroll resumes only when more than one banner is shown (one indicator dot per
            // banner); otherwise it stays stopped.
            if (mRgIndicator.getChildCount() > 1) {
                mVpBanner.startAutoScroll();
            } else {
                mVpBanner.stopAutoScroll();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVpBanner != null) {
            // Auto-scroll is always halted while paused; onResume decides whether to restart it.
            mVpBanner.stopAutoScroll();
        }
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
        // Ending the refresh here keeps a failed load from leaving the pull header stuck open.
        mPtrRefresh.refreshComplete();
        mDialog.dismiss();
    }

    /**
     * The two entry methods differ only in the int passed to RentHouseActivity.startAc.
     */
    void goFindEntire() {
        RentHouseActivity.startAc(mContext, 2);
    }

    void goFindShared() {
        RentHouseActivity.startAc(mContext, 3);
    }

    @Override
    public void setBannerData(List<BannerEntity> lstBanner) {
        mDialog.dismiss();
        mPtrRefresh.refreshComplete();
        mBannerAdapter = new BannerAdapter(mActivity, lstBanner);
        mVpBanner.setAdapter(mBannerAdapter);
        // The pager opens on the middle index of the adapter's count; with a count of 10 it opens
        // on item 5.
        mVpBanner.setCurrentItem(mBannerAdapter.getCount() / 2);
        // In effect, this checks for more than one banner: only then do auto-scroll and dots run;
        // a null, empty or single-item list stops scrolling and clears the dots.
        if (lstBanner != null && !lstBanner.isEmpty() && lstBanner.size() > 1) {
            mVpBanner.startAutoScroll();
            initRadioGroup(lstBanner.size());
        } else {
            mVpBanner.stopAutoScroll();
            mRgIndicator.removeAllViews();
        }
    }


    @Override
    public void setHouseListData(List<RentHouseListEntity> lstHouse) {
        mPtrRefresh.refreshComplete();
        mDialog.dismiss();
        // The list is rebuilt on each call, so a refresh replaces the old houses; a null or empty
        // list leaves it blank.
        mLayoutHouseList.removeAllViews();
        if (lstHouse != null && !lstHouse.isEmpty()) {
            int size = 0;
            for (RentHouseListEntity entryHouseList : lstHouse) {
                HouseView houseView = new HouseView(mContext);
                houseView.bindData(entryHouseList);
                // The entity is stored as the view's tag, so the click listener reads back the
                // house for the tapped view and opens its detail page by document id.
                houseView.setTag(entryHouseList);
                houseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RentHouseListEntity entity = (RentHouseListEntity) view.getTag();
                        HouseDetailActivity.startAc(mContext, entity.getDocument_id());
                    }
                });
                mLayoutHouseList.addView(houseView);
                // Divider lines go only between items; 3 houses give house, line, house, line,
                // house.
                if (size < lstHouse.size() - 1) {
                    mLayoutHouseList.addView(createCutLineView(mContext, 1, R.color.cut_line_color));
                }
                size++;
            }

        }
    }

    /**
     * Returns a full-width view whose height is given in pixels and whose background comes from
     * the given resource id.
     */
    private View createCutLineView(Context context, int height, int backgroundClolor) {
        View view = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setBackgroundResource(backgroundClolor);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void showCurrentCity(String currentCity) {
        mTvLocation.setText(currentCity);
    }
}

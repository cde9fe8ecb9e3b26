/*
 * A district and business-area picker laid over an activity's whole decor view. The constructor
 * inflates and binds the layout, pads it below the status bar, attaches it, asks the control to
 * load districts for the saved city, and starts a loading animation. The load callbacks stop that
 * animation and fill the two-level list. Picking an item slides the panel away and passes the
 * choice to the caller's listener.
 */
package com.dalmevio.rentcustomer.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.common.BaseAsynObject;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.nineoldandroids.animation.ObjectAnimator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AreaSelectView extends BaseAsynObject<SingleControl> implements TwoLevelLinear.OnDistrictBizItemClickListener {
    ImageView closeButton;
    TwoLevelLinear twoLevelList;
    ImageView loadingImage;
    RelativeLayout loadingLayout;
    LinearLayout container;

    private Context context;
    private View rootView;
    private AnimationDrawable loadingAnimation;

    /**
     * Bottom edge of the window's visible frame in pixels, captured by getStatusBarHeight during
     * construction. show and close use it as the off-screen translation.
     */
    private int visibleBottom;

    public AreaSelectView(Activity context, OnClickAreaSelectViewItem itemClickListener) {
        super.onCreate(context);
        this.context = context;
        ViewGroup ancestorViewGroup = (ViewGroup) context.getWindow().getDecorView();
        rootView = LayoutInflater.from(context).inflate(R.layout.module_area_select, null);
        // Injection fills loadingImage and twoLevelList, which initLoadAnim and the listener
        // registration below need.
        ButterKnife.inject(this, rootView);
        //需要为顶部增加 statusbarHeight的padding
        rootView.setPadding(0, getStatusBarHeight(ancestorViewGroup), 0, 0);
        ancestorViewGroup.addView(rootView);
        mControl.loadDistrict(SpUtil.getSelectedCity(context));
        initLoadAnim();
        // The listener is required because onDistrictBizItemClicked calls it without a null check.
        // A null argument ends construction with a RuntimeException.
        if (itemClickListener != null) {
            this.itemClickListener = itemClickListener;
        } else {
            throw new RuntimeException("请在使用AreaSelectView时 实现选择完地区后的回调接口 OnClickAreaSelectViewItem");
        }

        twoLevelList.setOnDistrictBizItemClickListener(this);
    }

    public void initLoadAnim() {
        // Assumes the loading image's drawable is an AnimationDrawable; any other drawable fails
        // this cast.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnimation.start();
    }

    public void onLoadFinish() {
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
        // Slides the container from visibleBottom pixels down to 0 over 300 ms. With visibleBottom
        // 1920, it starts 1920 px below its laid-out position.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", visibleBottom, 0);
        objectAnimator.setDuration(300L);
        objectAnimator.start();
    }

    public void close() {
        // Reverses the animation in show. rootView stays VISIBLE, so the panel is only moved out
        // of view.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(container, "translationY", 0, visibleBottom);
        objectAnimator.setDuration(300L);
        objectAnimator.start();

    }


    private int getStatusBarHeight(ViewGroup decoreView) {
        Rect visibleRect = new Rect();
        decoreView.getWindowVisibleDisplayFrame(visibleRect);
        Logger.i("status bar height is " + visibleRect.top);
        Logger.i("status bar bottom is " + visibleRect.bottom);
        visibleBottom = visibleRect.bottom;
        int statusBarHeight = visibleRect.top;
        // When the frame reports a top of 0, 30 px is used as the padding instead.
        if (statusBarHeight == 0) statusBarHeight = 30;
        return statusBarHeight;
    }


    public void onClickClose() {
        close();
    }

    public void setCurrentSelection(String districId, String BizAreaId) {
        twoLevelList.setCurrentSelection(districId, BizAreaId);
    }

    public void getDistrictsFromLocalCallBack() {
        onLoadFinish();
        // Reads the list stored under the "districts" key of the model and replaces the list's
        // data with it.
        List list = mModel.getList("districts");
        twoLevelList.setAdapterData(list, true);
    }

    public void getSearchConfigCallBack() {
        onLoadFinish();
        // Reads the district list cached in shared preferences. A null result leaves the list
        // unchanged, while the loading overlay is still dismissed.
        DistrictsListSharePreference districtsListSharePreference = (DistrictsListSharePreference) getSharePreference(DistrictsListSharePreference.class, context);
        ArrayList<District> districts = districtsListSharePreference.containerValueAsync();
        if (districts != null) {
            twoLevelList.setAdapterData(districts, true);
        }
    }


    public interface OnClickAreaSelectViewItem {
        void clickDistrictAndBiz(District district, BizArea bizArea);
    }

    private OnClickAreaSelectViewItem itemClickListener;


    @Override
    public void onDistrictBizItemClicked(District district, BizArea bizArea) {
        close();
        itemClickListener.clickDistrictAndBiz(district, bizArea);
    }

}

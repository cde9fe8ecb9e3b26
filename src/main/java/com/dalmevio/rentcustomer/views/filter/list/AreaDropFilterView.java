/*
 * Drop-down panel for choosing a district and business area from a two-level list. setUpView
 * starts a loading animation and registers this as the list's item listener. When fillData
 * delivers the districts, setData fills the list, and onLoadFinish stops the animation and hides
 * its container. Item clicks are forwarded to the callback without a null check, so setListener
 * must be called before the list can be clicked.
 */
package com.dalmevio.rentcustomer.views.filter.list;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

import java.util.List;

public class AreaDropFilterView extends AbsDropFilter implements TwoLevelLinear.OnDistrictBizItemClickListener {
    @InjectView(R.id.lv_two_level_list)
    TwoLevelLinear lvTwoLevelList;
    @InjectView(R.id.load_anim)
    ImageView loadingIcon;
    @InjectView(R.id.rl_loading_container)
    RelativeLayout loadingContainer;
    AnimationDrawable loadingAnimation;

    public AreaDropFilterView(Context context, EFilterType filterType) {
        super(context, filterType);
    }

    /**
     * 初始化布局
     */
    @Override
    public int initLayout() {
        return R.layout.widget_filter_two_level_v2;
    }

    @Override
    public void setUpView() {
        super.setUpView();
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        loadingAnimation = (AnimationDrawable) loadingIcon.getDrawable();
        loadingAnimation.start();
        lvTwoLevelList.setOnDistrictBizItemClickListener(this);
    }

    @Override
    public void setData(List data) {
        lvTwoLevelList.setAdapterData(data, true);
    }

    @Override
    public void onLoadFinish() {
        super.onLoadFinish();
        // loadingAnimation stays null until setUpView has assigned it.
        if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingContainer.setVisibility(GONE);
        }
    }

    @Override
    public void reset() {
        lvTwoLevelList.resetCondition();
    }

    @Override
    public void onDistrictBizItemClicked(District district, BizArea bizArea) {
        callback.onDistrictBizItemClicked(district, bizArea);
    }

    public void setIsShowNear(boolean isShowNear) {
        lvTwoLevelList.isShowNear(isShowNear);
    }

    public void setAreaListNearEnable(boolean enable) {
        lvTwoLevelList.setNearEnable(enable);
    }

    @Override
    public void onClickSecondRight() {

    }

    public TwoLevelLinear getLvTwoLevelList() {
        return lvTwoLevelList;
    }
}

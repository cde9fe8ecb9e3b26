/*
 * Lets the user pick subway lines and stations, then opens a rental search filtered by that
 * choice. onCreate first asks the control for a locally saved subway list. That callback shows the
 * list if it exists, and otherwise requests it for the selected city. The network callback saves
 * the list locally and then shows it. Both callbacks read the list from modelMap under the key
 * "list", so the control must put it there before calling back.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.gudong.view.twoline.Condition;
import com.gudong.view.twoline.TwoLineListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地铁筛选
 */
public class SubwaySelectActivity extends BaseActivity<SingleControl> implements TwoLineListView.IClickTwoLineViewWithMultiple, TwoLineListView.IClickTwoLineViewWithSingle {
    ChowTitleBar titleBar;
    TwoLineListView twoLineListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subway_select);
        ButterKnife.inject(this);
        titleBar.setParentActivity(this);
        // Only the single-selection listener is registered here.
        twoLineListView.setListenerSingle(this);
        control.getSubwayListFromLocal();
    }

    /**
     * 获取地铁数据成功后回调
     */
    public void getSubwayListCallBack() {
        List subwayList = modelMap.getList("list");
        //保存地铁数据到本地
        control.serialSubway(subwayList);
        twoLineListView.setData(subwayList);
    }

    /**
     * 从本地获取地铁数据成功后回调
     */
    public void getSubwayListFromLocalCallBack() {
        List subwayList = modelMap.getList("list");
        // Only a null result triggers a network fetch; an empty saved list is shown as it is.
        if (subwayList == null) {
            control.getSubwayList(SpUtil.getSelectedCity(this));
        } else {
            twoLineListView.setData(subwayList);
        }
    }

    @Override
    public void onClickItem(Condition parentNode, ArrayList<Condition> childNodes) {
        // The parent node's title becomes the search screen's title, with the chosen child nodes
        // passed along as the filter.
        NavigateManager.gotoSearchHouseWithSubwayListActivity(this, EFilterList.TYPE_HOUSE_SEARCH_RENT, EFilterList.TYPE_HOUSE_RENT, parentNode.getTitle(), parentNode, childNodes);
    }

    @Override
    public void onClickItem(Condition single, Condition filterModel) {
        // Single selection always uses the fixed title "地铁找房" instead of a node title.
        NavigateManager.gotoSearchHouseWithSubwayListActivity(this, EFilterList.TYPE_HOUSE_SEARCH_RENT, EFilterList.TYPE_HOUSE_RENT, "地铁找房", single, filterModel);
    }
}

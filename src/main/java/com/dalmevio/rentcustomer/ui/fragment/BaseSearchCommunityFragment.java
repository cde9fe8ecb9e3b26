/*
 * Reads the search scope from the fragment arguments on creation and adds it to the inherited
 * filterCondition. Each later condition change reaches loadHouseList through onConditionUpdated
 * and onFilterConditionChanged. Subclasses supply the loading and may replace the empty-list text
 * through getEmptyTipResId.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.module.RadioButtonManager;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;

/**
 * 搜索结果列表: 小区或商圈的房源。参数 community_id / biz_area_id 限定搜索范围,
 * rent_type 与 status 随请求一起发送
 */
public abstract class BaseSearchCommunityFragment<T extends FilterControl, E, T2 extends BaseListAdapter> extends BaseSearchFragment<T, E, T2> {
    /**
     * 小区id
     */
    protected String communityId;
    /**
     * 出租方式
     */
    protected String rentType;
    /**
     * 房源状态
     */
    protected String status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; a fragment created without arguments throws on the
        // first getString.
        Bundle arguments = getArguments();
        communityId = arguments.getString("community_id");
        rentType = arguments.getString("rent_type");
        status = arguments.getString("status");
        // A scope id is added only when present, with an empty first field; rentType and status
        // are kept in fields and are not added to the condition.
        if (communityId != null) {
            filterCondition.addFilterCondition(new SelectionEntity("", "community_id", communityId));
        }
        String bizAreaId = arguments.getString("biz_area_id");
        if (bizAreaId != null) {
            filterCondition.addFilterCondition(new SelectionEntity("", "biz_area_id", bizAreaId));
        }
    }

    @Override
    protected void onConditionUpdated(FilterConditionEntity filterCondition) {
        onFilterConditionChanged(filterCondition);
    }

    protected void onFilterConditionChanged(FilterConditionEntity filterConditionEntity) {
        loadHouseList(filterConditionEntity);
    }

    /**
     * Does nothing by default, so a subclass that does not override it never loads any houses.
     */
    protected void loadHouseList(FilterConditionEntity condition) {
    }

    @Override
    protected int getNoDataResId() {
        return getEmptyTipResId();
    }

    protected int getEmptyTipResId() {
        return R.string.loading_nodate_rent_house;
    }

    protected void setExtend(RadioButtonManager.IExtend extend) {
        setExtendListener(extend);
    }
}

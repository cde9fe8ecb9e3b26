/*
 * Shows the houses of one community in a list: the first page and pull-to-refresh both call
 * control.searchErpHouseList with the inherited filterCondition, communityId and rentType,
 * reaching the last row asks for more with the same values, and tapping a row opens the house
 * detail screen by the item's uid.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.ErpHouseListEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

public class CommunityErpHouseFragment extends BaseSearchCommunityFragment<FilterControl, ErpHouseListEntity, HouseListAdapter> {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new adapter is made each time the view is built, and is already in place before the
        // base class builds the view.
        adapter = new HouseListAdapter<>(getActivity());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void loadHouseList(FilterConditionEntity condition) {
			control.searchErpHouseList(filterCondition, communityId, rentType);

    }

    @Override
    protected int getEmptyTipResId() {
        return R.string.loading_nodate_community_house;
    }

    @Override
    public void onScrollLast() {
        // Loads the next page with the same filter, community id and rent type as the first page.
        control.searchErpHouseListMore(filterCondition, communityId, rentType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list position is used directly as the adapter index.
            NavigateManager.gotoHouseBuyDetailActivity(this, adapter.getItem(position).getUid());
    }

    @Override
    public void onRefreshStarted(View view) {
        // Reloads from the first page with the same arguments as loadHouseList.
        control.searchErpHouseList(filterCondition, communityId, rentType);
    }
}

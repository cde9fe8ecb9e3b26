/*
 * Shows a filterable rental house list on top of BaseFilterFragment, searching through
 * FilterControl with the shared filterCondition as the query. The "type" argument from getInstance
 * can add a rent_type selection and show the back button, and the inherited filterListType decides
 * whether the search bar appears. An RxBus subscription to FilterChangeEvent hides the search bar
 * and divider while the filter is open, and onShowFilter and onHideFilter toggle the host
 * activity's title bar. Refreshing reruns the search, and scrolling to the end requests more
 * results.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.module.RadioButtonManager;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.model.event.FilterChangeEvent;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.SearchActivity;
import com.dalmevio.rentcustomer.ui.activity.NewMainActivity;
import com.dalmevio.rentcustomer.ui.activity.RentHouseListActivity;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;

import rx.Subscription;
import rx.functions.Action1;

public class RentHouseFragment extends BaseFilterFragment<FilterControl, RentHouseListEntity, HouseListAdapter> implements RadioButtonManager.IExtend {
    private TextView searchText;
    private RelativeLayout searchLayout;
    private View cutLine;
    /**
     * Kept from onAttach and used to start SearchActivity and HouseDetailActivity.
     */
    private Context attachedContext;
    private ImageView backButton;
    /**
     * 2 adds the "整租" rent_type selection, 3 adds "合租", and any other value adds nothing and hides
     * the back button.
     */
    private int listType;
    private Subscription filterChangeSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is created before super.onCreateView, so the base class has it when it
        // builds the view.
        adapter=new HouseListAdapter<>(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setExtendListener(this);
        searchText = (TextView) view.findViewById(R.id.tv_search);
        searchLayout = (RelativeLayout) view.findViewById(R.id.layout_search);
        cutLine=view.findViewById(R.id.view_cutline);
        backButton=(ImageView) view.findViewById(R.id.iv_back);
        // Relies on the arguments bundle that getInstance sets; a missing "type" key reads as 0
        // and falls into the else branch.
        listType=getArguments().getInt("type");
        if(listType==2){
            // The selection goes into the shared filterCondition, so every later
            // searchHouseRentList call carries it until onDestroy clears the condition.
            filterCondition.addFilterCondition(new SelectionEntity("整租", "rent_type", "整租"));
            backButton.setVisibility(View.VISIBLE);
        }else if(listType==3){
            filterCondition.addFilterCondition(new SelectionEntity("合租", "rent_type", "合租"));
            backButton.setVisibility(View.VISIBLE);
        }else{
            backButton.setVisibility(View.GONE);
        }
        if(filterListType== EFilterList.TYPE_HOUSE_RENT){
            searchLayout.setVisibility(View.VISIBLE);
        }else{
            searchLayout.setVisibility(View.GONE);
        }
        searchText.setOnClickListener(v-> SearchActivity.startAc(attachedContext));
        // Any earlier subscription is dropped first because onViewCreated runs again when the view
        // is recreated for the same instance; without this, each event would reach several
        // handlers.
        if(filterChangeSubscription!=null&&!filterChangeSubscription.isUnsubscribed())filterChangeSubscription.unsubscribe();
        filterChangeSubscription= RxBus.getDefault().toObservable(FilterChangeEvent.class).subscribe(new Action1<FilterChangeEvent>() {
            @Override
            public void call(FilterChangeEvent filterChangeEvent) {
                // While the filter is shown, the search bar and divider are hidden; when it
                // closes, the divider returns and the search bar comes back only in
                // TYPE_HOUSE_RENT mode.
                if(filterChangeEvent.isShow()){
                    searchLayout.setVisibility(View.GONE);
                    cutLine.setVisibility(View.GONE);
                }else{
                    cutLine.setVisibility(View.VISIBLE);
                    if(filterListType== EFilterList.TYPE_HOUSE_RENT)searchLayout.setVisibility(View.VISIBLE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        backButton.setOnClickListener(v->getActivity().finish());
    }

    @Override
    protected void onConditionUpdated(FilterConditionEntity condition) {
        // Reruns the rental search with the fragment's filterCondition and an empty string as the
        // second argument.
        control.searchHouseRentList(filterCondition,"");
    }

    @Override
    protected void setupFilterState() {
        setLoadDistrict(true);
    }

    @Override
    protected int getNoDataResId() {
        return R.string.loading_nodate_rent_house;
    }

    @Override
    public void onScrollLast() {
        // Requests further results with the same condition and the same empty second argument as
        // the first search.
        control.searchHouseRentListMore(filterCondition,"");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Opens the detail screen for the tapped row's uid.
        HouseDetailActivity.startAc(attachedContext,adapter.getItem(i).getUid());
    }

    @Override
    public void onRefreshStarted(View view) {
        control.searchHouseRentList(filterCondition,"");
    }

    @Override
    public void onShowFilter() {
        // Only RentHouseListActivity and NewMainActivity hosts get their title bar hidden; any
        // other host is left unchanged.
        if(getActivity() instanceof RentHouseListActivity){
            ((RentHouseListActivity)getActivity()).hideTitleBar();
        }else if(getActivity() instanceof NewMainActivity){
            ((NewMainActivity)getActivity()).hideTitleBar();
        }
    }

    @Override
    public void onHideFilter() {
        if(getActivity() instanceof RentHouseListActivity){
            ((RentHouseListActivity)getActivity()).showTitleBar();
        }else if(getActivity() instanceof NewMainActivity){
            ((NewMainActivity)getActivity()).showTitleBar();
        }
    }

    /**
     * 获取列表实例
     * @param filterType  列表类型
     * @param filterStatus 筛选类型
     */
    public static RentHouseFragment getInstance(EFilterList filterType,int filterStatus){
        // The list type is stored under "filterListType" and the status under "type", which
        // onViewCreated reads back.
        RentHouseFragment houseFragment=new RentHouseFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("filterListType",filterType);
        bundle.putInt("type",filterStatus);
        houseFragment.setArguments(bundle);
        return houseFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription and clears the shared condition, including any rent_type
        // selection added in onViewCreated.
        if(filterChangeSubscription!=null&&!filterChangeSubscription.isUnsubscribed())filterChangeSubscription.unsubscribe();
        filterCondition.clearCondition();
    }
}

/*
 * Rental house search list that seeds its filter from subway line and station arguments and reruns
 * the search through FilterControl when the filter changes, on refresh and at the end of the list.
 * onViewCreated hides the search bar and subscribes to FilterChangeEvent on the RxBus to toggle
 * the divider line. It then adds the argument conditions to filterCondition and registers the
 * fragment as the filter extension. The bus subscription lasts from onViewCreated until onDestroy,
 * and any older one is ended before a new one starts.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.SubwaystationEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.module.RadioButtonManager;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.model.event.FilterChangeEvent;
import com.dalmevio.rentcustomer.newcode.ui.activity.HouseDetailActivity;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.gudong.view.twoline.Condition;

import rx.Subscription;
import rx.functions.Action1;

public class RentSearchFragment extends BaseSearchCommunityFragment<FilterControl, RentHouseListEntity, HouseListAdapter> implements RadioButtonManager.IExtend {

    private RelativeLayout searchLayout;
    private View cutLine;
    private Subscription filterSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before super.onCreateView, so the adapter is already assigned when the base
        // class builds its views.
        adapter = new HouseListAdapter<RentHouseListEntity>(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchLayout = (RelativeLayout) view.findViewById(R.id.layout_search);
        cutLine = view.findViewById(R.id.view_cutline);
        searchLayout.setVisibility(View.GONE);
        // A fragment's view can be created more than once, so an existing subscription is ended
        // before subscribing again; otherwise each recreation would add another handler.
        if (filterSubscription != null && !filterSubscription.isUnsubscribed()) {
            filterSubscription.unsubscribe();
        }
        filterSubscription = RxBus.getDefault().toObservable(FilterChangeEvent.class)
                .subscribe(new Action1<FilterChangeEvent>() {
                    @Override
                    public void call(FilterChangeEvent filterChangeEvent) {
                        // A shown filter hides the divider line, and a hidden one shows it again.
                        if (filterChangeEvent.isShow()) {
                            cutLine.setVisibility(View.GONE);
                        } else {
                            cutLine.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Passing an error action lets an RxJava error end the subscription without
                    // OnErrorNotImplementedException; the error itself is ignored.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // getArguments() must be non-null here, though both conditions are optional.
        Condition firstCondition = (Condition) getArguments().getSerializable("firstCondition");
        Condition secondCondition = (Condition) getArguments().getSerializable("secondCondition");
        if (firstCondition != null) {
            // The line condition adds only its title, under the key "station_line".
            filterCondition.addFilterCondition(new SelectionEntity("", "station_line", firstCondition.getTitle()));
        }
        if (secondCondition != null) {
            // Only a SubwaystationEntity adds station conditions: its title as "station_name", a
            // fixed "10km" "distance" and its position. Any other Condition type is ignored.
            if (secondCondition instanceof SubwaystationEntity) {
                SubwaystationEntity subwaystationEntity = (SubwaystationEntity) secondCondition;
                filterCondition.addFilterCondition(new SelectionEntity("", "station_name", secondCondition.getTitle()));
                filterCondition.addFilterCondition(new SelectionEntity("", "distance", "10km"));
                filterCondition.addFilterCondition(new SelectionEntity("", "position", subwaystationEntity.getPosition()));
            }
        }
        // Registers this fragment as the RadioButtonManager.IExtend; its onShowFilter and
        // onHideFilter do nothing.
        setExtend(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription so the handler no longer touches cutLine after destruction.
        if (filterSubscription != null && !filterSubscription.isUnsubscribed()) {
            filterSubscription.unsubscribe();
        }

    }

    @Override
    protected void onFilterConditionChanged(FilterConditionEntity filterConditionEntity) {
        // Searches with the fragment's own filterCondition and status, not the entity passed in.
        control.searchHouseRentList(filterCondition, status);
    }

    @Override
    protected int getNoDataResId() {
        return R.string.loading_nodate_rent_house;
    }

    @Override
    public void onScrollLast() {
        // Loads the next page with the same filter and status.
        control.searchHouseRentListMore(filterCondition, status);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the house detail screen with the tapped listing's uid.
        HouseDetailActivity.startAc(getContext(), adapter.getItem(position).getUid());
    }

    @Override
    public void onRefreshStarted(View view) {
        // Pull-to-refresh reruns the first-page search with the current filter and status.
        control.searchHouseRentList(filterCondition, status);
    }

    @Override
    public void onShowFilter() {

    }

    @Override
    public void onHideFilter() {

    }
}

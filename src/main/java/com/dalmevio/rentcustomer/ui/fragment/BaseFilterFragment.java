/*
 * Base list fragment that adds a tab filter bar over the paged list and turns filter choices into
 * one FilterConditionEntity. onCreate requires the list type argument and subscribes to
 * second-filter and city-change bus events. onViewCreated seeds the city and builds a
 * RadioButtonManager that owns the tab and drop-down views. onActivityCreated requests the city's
 * filter config, and the config and district callbacks fill the manager. The click callbacks merge
 * the chosen entries into the condition, pass it to onConditionUpdated through
 * applyFilterCondition and close the drop-down. onStop clears the views and choices, and onResume
 * rebuilds the tabs.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.BizArea;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.module.RadioButtonManager;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.component.SPManager;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.event.CityChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.event.SecondFilterChangeEvent;
import com.dalmevio.rentcustomer.newcode.model.source.AppRepository;
import com.dalmevio.rentcustomer.newcode.ui.MainActivity;
import com.dalmevio.rentcustomer.newcode.ui.activity.RentHouseActivity;
import com.dalmevio.rentcustomer.ui.FilterContainerActivity;
import com.dalmevio.rentcustomer.ui.MapHouseActivity;
import com.dalmevio.rentcustomer.ui.activity.NewMainActivity;
import com.dalmevio.rentcustomer.ui.activity.RentHouseListActivity;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.callback.OnFilterViewClickCallBack;
import com.dalmevio.rentcustomer.ui.control.FilterControl;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.views.filter.TabFilterView;
import com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter;
import com.dalmevio.rentcustomer.views.filter.list.AreaDropFilterView;
import com.dalmevio.rentcustomer.widget.TwoLevelLinear;

import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseFilterFragment<T extends FilterControl, E, T2 extends BaseListAdapter>
        extends BaseAsynListPullFragment<T, E, T2>
        implements OnFilterViewClickCallBack {

    protected EFilterList filterListType;
    protected LinearLayout radioGroupContainer;
    protected FrameLayout filterListContainer;
    protected TwoLevelLinear twoLevelList;
    /**
     * A single condition object is shared by the city seed, every click callback, refreshData and
     * the city-change event, and entries accumulate in it across calls.
     */
    protected FilterConditionEntity filterCondition = new FilterConditionEntity();
    private FrameLayout listContainer;
    private RadioButtonManager radioButtonManager;
    private boolean loadDistrict;
    private boolean showNear;
    private boolean showFilter = false;
    /**
     * Counts applyFilterCondition calls. A value of 1 means only the initial condition has been
     * applied, or onStop has reset it, and getDataEmpty checks for this.
     */
    private int filterChangeCount = 0;
    private boolean secondFilterShow = false;
    private Subscription secondFilterSubscription;
    private Subscription cityChangeSubscription;
    private AppRepository appRepository;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments must carry an EFilterList under "filterListType"; when that value is
        // missing, a RuntimeException is thrown.
        filterListType = (EFilterList) bundle.getSerializable("filterListType");
        if (filterListType == null) {
            throw new RuntimeException("请在启动这个Fragment时，通过 fragment.setArguments(data); 设置列表的类型参数  语言描述 待优化");
        }
        // Tracks whether the second filter is open, and errors are dropped. Both subscriptions are
        // cancelled in onDestroy.
        secondFilterSubscription = RxBus.getDefault()
                .toObservable(SecondFilterChangeEvent.class)
                .subscribe(new Action1<SecondFilterChangeEvent>() {
                    @Override
                    public void call(SecondFilterChangeEvent event) {
                        secondFilterShow = event.isShow();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        appRepository = new AppRepository();
        cityChangeSubscription = RxBus.getDefault()
                .toObservable(CityChangeEvent.class)
                .subscribe(new Action1<CityChangeEvent>() {
                    @Override
                    public void call(CityChangeEvent event) {
                        // On a city change, this fetches the new city's search config, adds its id
                        // to the shared condition and reloads the list with that condition.
                        control.getSearchConfig(event.getCityId());
                        filterCondition.addFilterCondition(new SelectionEntity("city_id", "city_id", event.getCityId()));
                        control.searchHouseRentList(filterCondition, "");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // A saved current city wins; otherwise the old shell's selected city (Beijing by default)
        // is used, the same default as loadFilterConfig.
        CityEntity currentCity = SPManager.getInstance().getJson("current_city", CityEntity.class);
        String id = currentCity == null ? SpUtil.getSelectedCity(getActivity()).getId() : currentCity.getId();
        // The city is seeded before setupFilterState, so a subclass's setup already finds it in
        // the condition.
        filterCondition.addFilterCondition(new SelectionEntity("city", "city_id", id));

        // radioButtonManager is still null during setupFilterState. It is created in
        // initFilterViews, and initFilterListViewStatus needs it, so that call comes last.
        setupFilterState();
        initFilterViews();
        radioButtonManager.initFilterListViewStatus();
    }

    protected abstract void setupFilterState();

    @Override
    protected void initListView(View rootView) {
        super.initListView(rootView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so the manager and the city seed already exist when the
        // config is requested.
        loadFilterConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tabs are rebuilt on every resume because onStop removes them from their containers.
        setupFilterViews();
        radioButtonManager.showCurrentFilterList();
    }

    private void setupFilterViews() {
        Map<TabFilterView, AbsDropFilter> tabWithListMap = filterListType.getTabWithListMap(getActivity());
        radioButtonManager.fillFilterViewV3(tabWithListMap, this);
        radioButtonManager.setFilterExecuteListener(this);
        // Only the first AreaDropFilterView found supplies twoLevelList. If there is none, the
        // field keeps its earlier value, which is null at first.
        for (TabFilterView tabFilterView : tabWithListMap.keySet()) {
            AbsDropFilter dropFilter = tabWithListMap.get(tabFilterView);
            if (dropFilter instanceof AreaDropFilterView) {
                twoLevelList = ((AreaDropFilterView) dropFilter).getLvTwoLevelList();
                break;
            }
        }
    }

    @Override
    protected void refreshData() {
        // A pull refresh re-runs the search with the whole current condition.
        control.searchHouseRentList(filterCondition, "");
    }

    @Override
    public int getPullLayout() {
        // Chooses the layout by host activity type; the parent's onCreateView calls this.
        return getActivity() instanceof MapHouseActivity ? R.layout.fragment_filter_pull_list_v2_map :
                getActivity() instanceof NewMainActivity ? R.layout.fragment_filter_pull_list_main : R.layout.fragment_filter_pull_list_v2;
    }

    private void initFilterViews() {
        View stubView = findViewById(R.id.stub_rg_filter);
        stubView.setVisibility(View.VISIBLE);
        radioGroupContainer = (LinearLayout) findViewById(R.id.rg_filter);
        View stubViewFilter = findViewById(R.id.stub_rg_filter_list);
        stubViewFilter.setVisibility(View.VISIBLE);
        filterListContainer = (FrameLayout) findViewById(R.id.fl_filter_list_container);
        listContainer = (FrameLayout) findViewById(R.id.fl_list_container);
        // Any host not listed falls through to the last cast and throws ClassCastException. The
        // cast result supplies the support action bar the manager uses.
        ActionBarActivity activity = getActivity() instanceof MapHouseActivity ? (MapHouseActivity) getActivity() :
                getActivity() instanceof NewMainActivity ? (NewMainActivity) getActivity() :
                        getActivity() instanceof RentHouseListActivity ? (RentHouseListActivity) getActivity() :
                                getActivity() instanceof MainActivity ? (MainActivity) getActivity() :
                                        getActivity() instanceof RentHouseActivity ? (RentHouseActivity) getActivity() :
                                                (FilterContainerActivity) getActivity();
        radioButtonManager = new RadioButtonManager(radioGroupContainer, filterListContainer,
                listContainer, activity.getSupportActionBar(), getActivity());
    }

    private void loadFilterConfig() {
        // Without a stored current city, the id of the old shell's selected city is used.
        CityEntity currentCity = appRepository.getCurrentCity();
        if (currentCity == null) {
            currentCity = new CityEntity();
            currentCity.setId(SpUtil.getSelectedCity(getActivity()).getId());
            currentCity.setName("北京");
            currentCity.setShort_name("bj");
        }
        // After the config request, the condition is applied at once, which makes
        // filterChangeCount 1 on the first load. Districts are requested only if
        // setLoadDistrict(true) was called before this point.
        control.getFilterConfig(currentCity.getId());
        applyFilterCondition(filterCondition);
        if (loadDistrict) {
            control.loadDistrict(currentCity.getId());
        }
    }

    private void applyFilterCondition(FilterConditionEntity filterCondition) {
        onConditionUpdated(filterCondition);
        // The count rises after the subclass has handled the condition, so onConditionUpdated
        // still sees the previous value.
        filterChangeCount++;
    }

    protected abstract void onConditionUpdated(FilterConditionEntity filterCondition);

    /**
     * This flag is read in loadFilterConfig and in the district callbacks, so it must be set
     * before onActivityCreated to cause the first district request.
     */
    public void setLoadDistrict(boolean loadDistrict) {
        this.loadDistrict = loadDistrict;
    }

    public void setIsShowNear(boolean isShowNear) {
        this.showNear = isShowNear;
    }

    public void setIsShowFilter(boolean isShow) {
        this.showFilter = isShow;
    }

    public void hideFilter() {
        radioButtonManager.hideFilter();
    }

    public void getFilterConfigLocalCallBack() {
        // Reads the config stored under "filterConfigEntity". The local and network callbacks
        // share fillFilterData, and only the network callback also fills districts.
        FilterConfigEntity filterConfigEntity = (FilterConfigEntity) modelMap.get("filterConfigEntity");
        fillFilterData(filterConfigEntity);
    }

    private void fillFilterData(FilterConfigEntity filterConfigEntty) {
        List<List> list = buildFilterList(filterListType, filterConfigEntty);
        radioButtonManager.fillFilterData(list);
    }

    protected List<List> buildFilterList(EFilterList filterListType, FilterConfigEntity filterConfigEntty) {
        return filterListType.getListFilterList(filterConfigEntty, filterListType, null);
    }

    public void getFilterConfigNetCallBack() {
        FilterConfigEntity filterConfigEntity = (FilterConfigEntity) modelMap.get("filterConfigEntity");
        fillFilterData(filterConfigEntity);
        if (loadDistrict) {
            List<District> districts = modelMap.getList("districts");
            fillDistricts(districts);
        }
    }

    public void getDistrictsFromLocalCallBack() {
        if (loadDistrict) {
            List<District> districts = modelMap.getList("districts");
            fillDistricts(districts);
        }
    }

    private void fillDistricts(List<District> districts) {
        // showNear, set by setIsShowNear, goes to the manager with the list, and onDistrictsLoaded
        // then passes the same list to subclasses.
        radioButtonManager.fillDistrictData(districts, showNear);
        onDistrictsLoaded(districts);
    }

    public void setDropAreaListNearEnable(boolean isEnabled) {
        radioButtonManager.setAreaListNearEnable(isEnabled);
    }

    protected void onDistrictsLoaded(List<District> districts) {
    }

    public void getDataCompleteAndScrollTop() {
        // Unlike getDataComplete, this does not stop the first-load spinner or call onUserVisible.
        // It only scrolls smoothly to the top and ends the pull refresh.
        listView.smoothScrollToPosition(0);
        ptrLayout.refreshComplete();
    }

    @Override
    public void onDistrictBizItemClicked(District district, BizArea bizArea) {
        // Each wrapped array has at least one entry, and a biz area may yield a second entry,
        // which is added too.
        filterCondition.addFilterCondition(district.warpEntity()[0]);
        filterCondition.addFilterCondition(bizArea.warpEntity()[0]);
        if (bizArea.warpEntity().length == 2) {
            filterCondition.addFilterCondition(bizArea.warpEntity()[1]);
        }
        applyFilterCondition(filterCondition);
        // When the district is 不限, the title shows 不限. Otherwise a 不限 biz area shows the district
        // name, and any other biz area shows its own name. For example, district A with biz area
        // 不限 shows A.
        if ("不限".equals(district.getDistrict())) {
            setFilterTitle("不限");
        } else {
            if ("不限".equals(bizArea.getBiz_area())) {
                setFilterTitle(district.getDistrict());
            } else {
                setFilterTitle(bizArea.getBiz_area());
            }
        }
        hideFilter();
    }

    @Override
    public void onClickPriceActionFilter(SelectionEntity selectionEntity) {
        // A null selection is ignored, and the drop-down stays open.
        if (selectionEntity != null) {
            filterCondition.addFilterCondition(selectionEntity);
            applyFilterCondition(filterCondition);
            setFilterTitle(selectionEntity.getTitle());
            hideFilter();
        }
    }

    @Override
    public void onClickMoreActionFilter(List<SelectionEntity[]> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Arrays of one or two entries are merged, and arrays of other lengths are skipped. An
            // empty list still applies the unchanged condition and closes the drop-down.
            if (list.get(i).length == 1) {
                filterCondition.addFilterCondition(list.get(i)[0]);
            }
            if (list.get(i).length == 2) {
                filterCondition.addFilterCondition(list.get(i)[0]);
                filterCondition.addFilterCondition(list.get(i)[1]);
            }
        }
        applyFilterCondition(filterCondition);
        hideFilter();
    }

    public void resetMoreCondition() {
        radioButtonManager.resetMoreCondition();
    }

    public boolean isSecondFilterShow() {
        return secondFilterShow;
    }

    public void closeSecondFilter() {
        radioButtonManager.closeSecondFilter();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the filter manager's choices and tab info, clears the tab and filter list views
        // and sets the change counter back to 1, as for the initial condition. onResume rebuilds
        // the views.
        if (twoLevelList != null) {
            twoLevelList.resetAllStatus();
        }
        radioButtonManager.resetAllCondition();
        radioButtonManager.resetFilterTabInfo();
        radioGroupContainer.removeAllViews();
        filterListContainer.removeAllViews();
        filterChangeCount = 1;
    }

    public void resetAllCondition() {
        radioButtonManager.resetAllCondition();
    }

    public void inMoreViewAndBack() {
        radioButtonManager.resetMore();
    }

    /**
     * 隐藏顶部的筛选列表
     */
    public void hideTabContiner() {
        radioButtonManager.hideTableFilter();
    }

    @Override
    public void getDataAdequate() {
        super.getDataAdequate();
        // Once a first page arrives, the tab bar is shown or hidden according to setIsShowFilter.
        updateTableFilterVisibility();
    }

    @Override
    public void getDataInadequate() {
        super.getDataInadequate();
        updateTableFilterVisibility();
    }

    private void updateTableFilterVisibility() {
        if (showFilter) {
            radioButtonManager.showTableFilter();
        } else {
            radioButtonManager.hideTableFilter();
        }
    }

    public boolean isFilterViewShow() {
        return radioButtonManager.isFileViewShow();
    }

    @Override
    public void getDataEmpty() {
        super.getDataEmpty();
        // An empty result changes tab visibility only while the count is 1; after later filter
        // changes, the tabs stay as they are.
        if (filterChangeCount == 1) {
            updateTableFilterVisibility();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each subscription is cancelled after super.onDestroy, and the checks skip one that has
        // already ended.
        if (secondFilterSubscription != null && !secondFilterSubscription.isUnsubscribed()) {
            secondFilterSubscription.unsubscribe();
        }

        if (cityChangeSubscription != null && !cityChangeSubscription.isUnsubscribed()) {
            cityChangeSubscription.unsubscribe();
        }
    }

    protected void setExtendListener(RadioButtonManager.IExtend extend) {
        // Like the other manager calls, this needs radioButtonManager, so it works only after
        // onViewCreated.
        radioButtonManager.setExtendListener(extend);
    }

    private void setFilterTitle(String title) {
        radioButtonManager.updateFilterTitle(title);
    }

}

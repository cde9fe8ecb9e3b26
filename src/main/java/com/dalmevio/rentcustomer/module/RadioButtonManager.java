/*
 * Manages a row of filter tabs, each paired with a drop-down filter list, and animates the panel
 * that shows them. fillFilterViewV3 has to run first: it moves each tab into the tab row with
 * dividers between tabs, moves each list into the overlay, hides the lists and records them in
 * filters in map order, and later calls index filters by that order. Clicking a tab while another
 * is selected only swaps the visible lists. Any other tab click shows the tab's list, then after
 * layout measures the views and slides the panel open. hideFilter reverses this. Each open or
 * close is posted on RxBus and reported to the optional IExtend listener.
 */
package com.dalmevio.rentcustomer.module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterType;
import com.dalmevio.rentcustomer.newcode.component.RxBus;
import com.dalmevio.rentcustomer.newcode.model.event.FilterChangeEvent;
import com.dalmevio.rentcustomer.ui.callback.OnFilterViewClickCallBack;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.views.filter.TabFilterView;
import com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter;
import com.dalmevio.rentcustomer.views.filter.list.AreaDropFilterView;
import com.dalmevio.rentcustomer.views.filter.list.MoreDropFilterView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 管理筛选页的TabView，每一个View管理一个FilterView
 */
public class RadioButtonManager implements View.OnClickListener {

    /**
     * Maps each tab to its list; set only by fillFilterViewV3, so hideFilter, onClick and
     * showCurrentFilterList need that call to have run first.
     */
    private Map<TabFilterView, AbsDropFilter> filterMap;
    private Context context;
    /**
     * Tab whose list is showing; null before any click and after hideFilter, which is what makes
     * hideFilter and updateFilterTitle do nothing when the panel is closed.
     */
    private TabFilterView selectedTab;
    /**
     * Written only by showPanel and hidePanel, read by isFileViewShow.
     */
    private boolean filterShown = false;

    //filter面板打开的动画
    private ActionBar actionBar;
    private LinearLayout tabLayout;
    private FrameLayout overlayLayout;
    private FrameLayout panelLayout;
    /**
     * Measured in onClick's posted runnable and reused by hidePanel for the reverse slide; both
     * are 0 until the first open.
     */
    private int tabHeight;
    private int panelHeight;

    //筛选面板显示和隐藏时的监听接口
    private IExtend extendListener;
    /**
     * Lists in the order fillFilterViewV3 added them; fillFilterData matches result entries to
     * them by index, and the district methods expect the area list at index 0.
     */
    private List<AbsDropFilter> filters = new ArrayList<>();

    public RadioButtonManager(LinearLayout tabLayout,
                              FrameLayout overlayLayout,
                              FrameLayout panelLayout,
                              ActionBar actionBar,
                              Context context) {
        this.actionBar = actionBar;
        this.tabLayout = tabLayout;
        this.overlayLayout = overlayLayout;
        this.panelLayout = panelLayout;
        this.context = context;
    }

    /**
     * INVISIBLE keeps each list's layout space, unlike the GONE used when a tab is closed.
     */
    public void initFilterListViewStatus() {

        for (AbsDropFilter filter : filters) {
            filter.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * ViewGroup.addView throws if the child already has a parent, so tabs and lists are detached
     * before being moved.
     */
    private void detachFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }

    }

    //填充筛选数据，每一个List对应一个筛选
    public void fillFilterData(List<List> result) {
        // Entry i goes to filters[i], so result must not have more entries than filters; an empty
        // entry is skipped and that list keeps its current data.
        for (int i = 0; i < result.size(); i++) {
            List list = result.get(i);
            if (!list.isEmpty()) {
                filters.get(i).fillData(list);
            }
        }
    }

    //填充区域列表，多加一些参数用来填写是否支持附近等操作
    @SuppressWarnings("unchecked")
    public <P extends IFilterEntitySelections> void fillDistrictData(List<P> result, @Nullable boolean isShowNear) {

        // Fills only when the first entry is of type DISTRICT and the first list is an
        // AreaDropFilterView; otherwise the call is ignored. result must be non-empty.
        if (result.get(0).getFilterType().equals(EFilterType.DISTRICT) && filters.get(0) instanceof AreaDropFilterView) {
            AreaDropFilterView areaView = (AreaDropFilterView) filters.get(0);
            areaView.setIsShowNear(isShowNear);
            areaView.fillData(result);
        }
    }

    //设置是否支持附近功能
    public void setAreaListNearEnable(boolean enable) {
        // No effect when the first list is not an AreaDropFilterView.
        if (filters.get(0) instanceof AreaDropFilterView) {
            AreaDropFilterView areaFilterView = (AreaDropFilterView) filters.get(0);
            areaFilterView.setAreaListNearEnable(enable);
        }
    }

    /**
     * 为Tab点击事件赋予处理
     */
    private void bindTabClick(TabFilterView tabView) {
        tabView.setOnClickListener(this);
    }

    /**
     * 添加一个Tab
     */
    private void addTab(ViewGroup tabLayout, TabFilterView tab) {
        tabLayout.addView(tab);
    }

    /**
     * 添加一个筛选列表
     */
    private void addFilter(ViewGroup tabLayout, AbsDropFilter filter) {
        // Gives the list a reference back to this manager before it joins the layout.
        filter.setManager(this);
        tabLayout.addView(filter);

    }

    /**
     * 收起当前选中的筛选列表，并隐藏筛选面板
     */
    public void hideFilter() {
        // Does nothing when no tab is selected, so repeated calls are harmless; the listener hears
        // onHideFilter only when a list was actually closed.
        if (selectedTab != null) {
            selectedTab.setChecked(false);
            filterMap.get(selectedTab).setVisibility(View.GONE);
            selectedTab = null;
            hidePanel();
            if (null != extendListener)
                extendListener.onHideFilter();
        }
    }


    /**
     * 显示选择栏面板
     */
    private void showPanel() {

        // The event goes out before the animation starts. All three animations run together for
        // 1000 ms: the tab row slides up by its own height, the panel slides down by panelHeight
        // and the overlay fades in.
        filterShown = true;
        RxBus.getDefault().post(new FilterChangeEvent(filterShown));
        ObjectAnimator m_ActionBarAnim = ObjectAnimator.ofFloat(tabLayout, "translationY", 0, -tabHeight);
        ObjectAnimator panelLayoutAnim = ObjectAnimator.ofFloat(panelLayout, "translationY", 0, panelHeight);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(overlayLayout, "alpha", 0, 1);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setDuration(1000);
        animationSet.playTogether(m_ActionBarAnim, panelLayoutAnim, alphaAnim);
        animationSet.start();
    }

    /**
     * Plays the showPanel animation in reverse from the stored heights, so it depends on an
     * earlier open having measured them.
     */
    private void hidePanel() {

        filterShown = false;
        RxBus.getDefault().post(new FilterChangeEvent(filterShown));
        ObjectAnimator m_ActionBarAnim = ObjectAnimator.ofFloat(tabLayout, "translationY", -tabHeight, 0);
        ObjectAnimator panelLayoutAnim = ObjectAnimator.ofFloat(panelLayout, "translationY", panelHeight, 0);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(overlayLayout, "alpha", 1, 0);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setDuration(1000);
        animationSet.playTogether(m_ActionBarAnim, panelLayoutAnim, alphaAnim);
        animationSet.start();
    }

    public boolean isFileViewShow() {
        return filterShown;
    }

    public void setExtendListener(IExtend extendListener) {
        this.extendListener = extendListener;
    }

    /**
     * Tab控件点击事件处理
     */
    @Override
    public void onClick(View view) {
        // Clicks from views other than TabFilterView are ignored.
        if (view instanceof TabFilterView) {
            TabFilterView filterView = (TabFilterView) view;

            EFilterType filterType = (EFilterType) filterView.getTag();
            // Switching tabs while open unchecks the old tab, hides its list and shows the new
            // one, then returns so the panel is not animated again and the listener is not
            // notified twice.
            if (selectedTab != null && selectedTab != filterView) {
                // The panel is already open: swap the visible list and keep the panel in place.
                selectedTab.setChecked(false);
                filterMap.get(selectedTab).setVisibility(View.GONE);
                selectedTab = filterView;
                showCurrentFilterList();
                return;
            }
            selectedTab = filterView;
            showCurrentFilterList();
            // The posted runnable runs after layout, so getHeight returns measured sizes. The
            // panel's slide distance is its height plus 100 dp in pixels: a 600 px panel on a
            // screen where 100 dp is 300 px moves 900 px.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    tabHeight = tabLayout.getHeight();
                    panelHeight = panelLayout.getHeight();
                    panelHeight = panelHeight + DisplayUtil.dip2px(context, 100);
                    showPanel();
                }
            });
            // The listener is told before the posted animation has started.
            if (null != extendListener)
                extendListener.onShowFilter();
        }

    }

    /**
     * 显示当前点击的筛选列表
     * 点击一个tabview后会展示对应的列表
     */
    public void showCurrentFilterList() {
        if (selectedTab != null) {
            EFilterType filterType = (EFilterType) selectedTab.getTag();
            // Only makes the selected list visible; hiding the previous list is the caller's job.
            filterMap.get(selectedTab).setVisibility(View.VISIBLE);


        }
    }

    /**
     * 重置筛选条件，设置为默认值或不限
     */
    public void resetAllCondition() {
        for (AbsDropFilter filter : filters) {

            filter.reset();

        }

    }

    /**
     * 重置筛选Tab的text为初始值
     */
    public void resetFilterTabInfo() {

        // Restores each tab's text to its EFilterType title; the divider views fail the instanceof
        // check and are skipped. Every tab's tag must be an EFilterType.
        int childCount = tabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (tabLayout.getChildAt(i) instanceof TabFilterView) {
                TabFilterView view = (TabFilterView) tabLayout.getChildAt(i);
                view.setText(((EFilterType) view.getTag()).getTitle());
            }
        }

    }

    /**
     * 重置更多条件中的条件
     */
    public void resetMore() {

        // Only lists that are MoreDropFilterView are reset; other lists keep their selections.
        for (AbsDropFilter filter : filters) {
            if (filter instanceof MoreDropFilterView) {
                filter.reset();
            }
        }
    }

    /**
     * 关闭二级筛选
     * 如果筛选列表中有二级列表，则关闭留在二级列表的情况，保持在一级筛选列表中
     */
    public void closeSecondFilter() {

        // Returns each MoreDropFilterView from its custom panel to its first-level list.
        for (AbsDropFilter filter : filters) {
            if (filter instanceof MoreDropFilterView) {
                ((MoreDropFilterView) filter).closeCustomPanel();
            }
        }
    }

    /**
     * 重置最后一组筛选数据，其实应该是更多的
     */
    public void resetMoreCondition() {
        // Resets whichever list was added last, whatever its type; nothing happens when there are
        // no lists.
        if (!filters.isEmpty()) {
            int lastIndex = filters.size();
            AbsDropFilter filter = filters.get(lastIndex - 1);
            if (null != filter)
                filter.reset();
        }

    }

    /**
     * Tab order and the indexes in filters both follow the map's iteration order. A divider
     * follows every tab except the last: four tabs get three dividers, each 2 px wide and 30 dp
     * high with 7 dp margins top and bottom.
     */
    public void fillFilterViewV3(Map<TabFilterView, AbsDropFilter> filterMap, OnFilterViewClickCallBack listener) {
        int childCount = 0;
        this.filterMap = filterMap;
        for (TabFilterView view : this.filterMap.keySet()) {
            AbsDropFilter filterView = this.filterMap.get(view);
            detachFromParent(filterView);
            detachFromParent(view);
            bindTabClick(view);
            addTab(tabLayout, view);
            if (childCount < this.filterMap.size() - 1) {
                View divider = new View(context);
                LinearLayout.LayoutParams lp_divider = new LinearLayout.LayoutParams(2, DisplayUtil.dip2px(context, 30));
                lp_divider.topMargin = DisplayUtil.dip2px(context, 7);
                lp_divider.bottomMargin = DisplayUtil.dip2px(context, 7);
                divider.setLayoutParams(lp_divider);
                divider.setBackgroundResource(R.color.background_color);
                tabLayout.addView(divider);
            }
            addFilter(overlayLayout, filterView);
            filterView.setVisibility(View.INVISIBLE);
            filters.add(filterView);
            childCount++;
        }

    }


    /**
     * Reaches only lists already in filters, so it must be called after fillFilterViewV3.
     */
    public void setFilterExecuteListener(OnFilterViewClickCallBack listener) {
        for (AbsDropFilter filter : filters) {
            filter.setListener(listener);
        }

    }

    /**
     * 隐藏Tab筛选栏
     */
    public void hideTableFilter() {
        // GONE also frees the row's space in the layout.
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * 显示{@link #hideTableFilter()}方法隐藏的Tab筛选栏
     */
    public void showTableFilter() {
        tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 更新当前选中Tab的title
     */
    public void updateFilterTitle(String title) {

        // Renames only the tab whose list is open; no effect when none is selected.
        if (null != selectedTab)
            selectedTab.setText(title);

    }

    /**
     * 筛选面板显示和隐藏的回调接口
     */
    public interface IExtend {
        /**
         * Called on a tab click that opens the panel, before the slide animation runs.
         */
        void onShowFilter();

        /**
         * Called from hideFilter once the hide animation has started.
         */
        void onHideFilter();
    }

}

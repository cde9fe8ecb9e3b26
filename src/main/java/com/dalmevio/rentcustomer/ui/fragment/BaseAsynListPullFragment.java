/*
 * Base list fragment with pull-to-refresh, a paging footer and loading, empty and failure
 * overlays. Pulling the header calls refreshData, and stopping a scroll at the end while the
 * footer's loading row is visible calls onScrollLast. The data callbacks take the first page from
 * the model map under GInteger(1) and later pages under GInteger(2). They replace or append the
 * adapter's items, record the last entity and choose which overlay and footer row is shown. The
 * loading row's visibility is the shared flag that decides whether another page is requested, and
 * it is kept across state saving.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public abstract class BaseAsynListPullFragment<T extends BaseControl, E, T2 extends BaseListAdapter>
        extends BaseAsynPullFragment<T>
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    public ListView listView;
    protected PtrFrameLayout ptrLayout;
    public ChowTitleBar titleBar;
    private View rootView;
    @SuppressWarnings("rawtypes")
    protected T2 adapter;
    protected View footerView;
    protected View footerDivider;
    private boolean isLastVisible;
    private E lastEntity;
    private RelativeLayout loadingLayout;
    private RelativeLayout noDataLayout;
    private RelativeLayout loadFailedLayout;
    private AnimationDrawable loadingAnimation;
    private AnimationDrawable headerAnimation;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout params on its root are not applied.
        // rootView backs findViewById, which throws NullPointerException if called before this
        // runs.
        rootView = inflater.inflate(getPullLayout(), null);
        return rootView;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public int getPullLayout() {
        return R.layout.pullrefresh_list_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        titleBar = (ChowTitleBar) view.findViewById(R.id.title_bar);
        loadFailedLayout = (RelativeLayout) view.findViewById(R.id.load_failed);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.loading_rl);
        ImageView img = (ImageView) view.findViewById(R.id.loading_img);
        img.clearAnimation();
        // Starts the first-load spinner at once; getDataComplete stops it and hides its layout.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading);
        img.setImageDrawable(loadingAnimation);
        loadingAnimation.start();
        // The list and footer are set up before the pull frame and the no-data view, and
        // onViewInitialized runs last so subclasses find every view in place.
        initListView(view);
        initPullRefresh(view);
        initNoDataView(view);
        onViewInitialized();
    }

    private void initPullRefresh(View rootView) {
        ptrLayout = (PtrFrameLayout) rootView.findViewById(R.id.ptr_refresh);
        // Resistance 2.0 makes the header move half as far as the finger, and the 1.2 ratio
        // requires a pull beyond 1.2 header heights. With setPullToRefresh(false), the refresh
        // starts on release rather than while still pulling.
        ptrLayout.setResistance(2.0f);
        ptrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrLayout.setDurationToClose(200);
        ptrLayout.setDurationToCloseHeader(1000);
        ptrLayout.setPullToRefresh(false);
        // The header stays shown during a refresh until refreshComplete is called, as
        // getDataComplete does.
        ptrLayout.setKeepHeaderWhenRefresh(true);
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });

        View header = View.inflate(getContext(), R.layout.view_refresh_head, null);
        ImageView img = (ImageView) header.findViewById(R.id.loading);
        headerAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_);
        img.setImageDrawable(headerAnimation);
        headerAnimation.start();
        ptrLayout.setHeaderView(header);
    }

    @Override
    public void onDestroy() {
        // Only the header animation is stopped here; the first-load animation is stopped in
        // getDataComplete.
        if (headerAnimation != null && headerAnimation.isRunning()) {
            headerAnimation.stop();
            headerAnimation = null;
        }
        super.onDestroy();
    }

    protected abstract void refreshData();

    protected void initListView(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.pull_refresh_list);
        initFooter();
        // The footer is added before setAdapter, which older ListView versions require, and the
        // false argument makes it not selectable.
        addFooter();
        listView.setFooterDividersEnabled(false);
        // This wraps whatever the adapter field holds now, so a subclass must assign it before
        // initListView runs. The ListView keeps the wrapper, while the data callbacks update
        // adapter directly.
        listView.setAdapter(createAdapter(adapter));
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        // A color resource is drawn as the divider, one pixel high; footer dividers were turned
        // off just above.
        listView.setDivider(getResources().getDrawable(R.color.divider_1));
        listView.setDividerHeight(1);
    }

    protected void initFooter() {
        footerView = getLayoutInflater(null).inflate(R.layout.foot_load_more_2, null);
        footerDivider = footerView.findViewById(R.id.last_divider);
    }

    protected void addFooter() {
        listView.addFooterView(footerView, null, false);
    }

    private void initNoDataView(View rootView) {
        // The no-data layout is looked up only after this view has been made visible.
        rootView.findViewById(R.id.stub_nodate_1).setVisibility(View.VISIBLE);
        noDataLayout = (RelativeLayout) rootView.findViewById(R.id.no_date);
        TextView view = (TextView) noDataLayout.findViewById(R.id.tv_no_date);
        view.setText(getNoDataResId());
    }

    /**
     * This and onScrollLast are package-private, so only subclasses in this package can implement
     * them.
     */
    abstract int getNoDataResId();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (footerView != null) {
            // Saves under "footshow" whether the loading row was visible, which decides whether
            // paging continues after a restore.
            outState.putBoolean("footshow", footerView.findViewById(R.id.rl_foot_loading).getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // A null bundle, as on first creation, leaves the loading row hidden, so no next page is
        // requested until a data callback shows it.
        if (savedInstanceState!=null&&savedInstanceState.getBoolean("footshow")) {
            footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        } else {
            footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // This is true when the last position, footer included, is on screen and the list is not
        // empty. For example, first 10 with 6 visible and 16 in total gives 16 >= 16, so true; a
        // total of 0 always gives false.
        isLastVisible = (firstVisibleItem + visibleItemCount) >= totalItemCount && totalItemCount > 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The adequate callbacks show the loading row and the inadequate and empty ones hide it,
        // so a short page stops further requests here.
        if (isLastVisible && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                footerView.findViewById(R.id.rl_foot_loading).getVisibility() == View.VISIBLE) {
            onScrollLast();
        }
    }


    abstract void onScrollLast();

    public void getDataInadequate() {
        noDataLayout.setVisibility(View.GONE);
        loadFailedLayout.setVisibility(View.GONE);
        // A short first page shows the footer with its divider but neither the loading row nor the
        // end text, so paging stops.
        footerView.setVisibility(View.VISIBLE);
        footerDivider.setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footerView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
        // The list must hold at least one item, since get(size() - 1) throws
        // IndexOutOfBoundsException when it is empty. It is cleared after being added and after
        // lastEntity is taken.
        List<E> entities = (List<E>) modelMap.getList(new ModelMap.GInteger(1));
        adapter.clearAll();
        adapter.addALL(entities);
        adapter.notifyDataSetChanged();
        lastEntity = (E) entities.get(entities.size() - 1);
        entities.clear();
    }

    /**
     * Hides the first-load spinner and ends a pull-to-refresh, then lets subclasses react through
     * onUserVisible.
     */
    public void getDataComplete() {
        loadingAnimation.stop();
        loadingLayout.setVisibility(View.GONE);
        ptrLayout.refreshComplete();
        onUserVisible();
    }

    public void getDataEmpty() {
        // Clears the items, shows the no-data text, hides the whole footer, and resets lastEntity
        // so getLastEntity returns null.
        adapter.clearAll();
        adapter.notifyDataSetChanged();
        loadFailedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        updateNoData(getNoDataResId());
        footerView.setVisibility(View.GONE);
        footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        lastEntity = null;
    }

    public void getDataFail() {
        // The failure layout replaces the list only when nothing is shown. With items already
        // loaded, the failure is ignored and the list stays.
        if (adapter == null || adapter.getCount() <= 0) {
            footerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            loadFailedLayout.setVisibility(View.VISIBLE);
        }
    }

    public void getDataAdequate() {
        loadFailedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
        // A full first page hides the divider and shows the loading row, so reaching the end
        // requests the next page. Unlike the inadequate path, this path does not clear the model
        // list.
        footerDivider.setVisibility(View.GONE);
        footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
        List<E> es = (List<E>) modelMap.getList(new ModelMap.GInteger(1));
        adapter.clearAll();
        adapter.addALL(es);
        adapter.notifyDataSetChanged();
        lastEntity = es.get(es.size() - 1);
    }

    public void getMoreDataEmpty() {
        // No more pages: hiding the loading row stops onScrollLast, and the tv_load_more_err text
        // is shown instead.
        footerView.setVisibility(View.VISIBLE);
        footerDivider.setVisibility(View.GONE);
        footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footerView.findViewById(R.id.tv_load_more_err).setVisibility(View.VISIBLE);
    }

    public void getMoreDataAdequate() {
        // Appends the next page, which must be non-empty for get(size() - 1). The loading row
        // stays visible, so the next scroll to the end requests again.
        List<E> es = (List<E>) modelMap.getList(new ModelMap.GInteger(2));
        adapter.addALL(es);
        adapter.notifyDataSetChanged();
        lastEntity = es.get(es.size() - 1);
        footerView.setVisibility(View.VISIBLE);
        footerDivider.setVisibility(View.GONE);
        footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
        es.clear();
    }

    public void getMoreDataInadequate() {
        // Appends a final short page, then ends paging the same way getMoreDataEmpty does.
        List<E> es = (List<E>) modelMap.getList(new ModelMap.GInteger(2));
        adapter.addALL(es);
        adapter.notifyDataSetChanged();
        lastEntity = es.get(es.size() - 1);
        es.clear();
        footerView.setVisibility(View.VISIBLE);
        footerDivider.setVisibility(View.GONE);
        footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footerView.findViewById(R.id.tv_load_more_err).setVisibility(View.VISIBLE);
    }

    public void getMoreDataFail() {

    }

    @SuppressWarnings("rawtypes")
    protected ListAdapter createAdapter(T2 adapter) {
        // Overridable hook; by default it wraps the adapter in a scale-in animation.
        return wrapWithScaleIn(adapter);
    }

    @SuppressWarnings("rawtypes")
    protected final ListAdapter wrapWithScaleIn(T2 adapter) {
        AnimationAdapter animationAdapter =
                new ScaleInAnimationAdapter(adapter);
        // ListViewAnimations needs the list view before it builds rows, so listView must already
        // be assigned, as it is in initListView.
        animationAdapter.setAbsListView(listView);
        return animationAdapter;
    }

    public E getLastEntity() {
        // Holds the last item of the most recent page added, or null before any load and after
        // getDataEmpty.
        return lastEntity;
    }

    protected void onViewInitialized() {

    }

    public void updateNoData(int resId) {
        final TextView view = (TextView) noDataLayout.findViewById(R.id.tv_no_date);
        view.setText(getString(resId));
    }

    public void setFootDividerVisibility(int vis) {
        // Unlike setFootViewVisibility, there is no null check here, so calling this before
        // initFooter throws NullPointerException.
        footerDivider.setVisibility(vis);
    }

    public void setFootViewVisibility(int vis) {
        if (footerView != null)
            footerView.setVisibility(vis);
    }
}

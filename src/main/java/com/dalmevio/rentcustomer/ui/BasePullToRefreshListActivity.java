/*
 * Base screen for a list with pull-to-refresh, a loading spinner, a load-failed view, a no-data
 * view and a load-more footer. onCreate sets the layout from getPullLayout, puts the
 * pull-to-refresh layer over the window, builds the views and then links the title bar, so
 * initTitleBar must assign titleBar before that last step. The public getData* and getMoreData*
 * callbacks show or hide those views and fill the adapter from modelMap: key 1 holds the first
 * page, and key 2 holds the next page, which is appended. The footer's loading row works as the
 * "more pages exist" flag: scrolling to the end calls onLoadMore only while that row is visible.
 */
package com.dalmevio.rentcustomer.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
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

import java.util.List;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * T is the control type passed to BaseActivity, E is the row item type read from modelMap, and T2
 * is the adapter. Item clicks and refresh starts are routed to this class, and it leaves their
 * handlers to subclasses.
 */
public abstract class BasePullToRefreshListActivity<T extends BaseControl, E, T2 extends BaseListAdapter> extends
		BaseActivity<T>
		implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnRefreshListener {
	public ListView listView;
	/**
	 * Set on every scroll event and read when scrolling stops.
	 */
	private boolean reachedEnd;
	/**
	 * Holds the loading row (rl_foot_loading) and the error text (tv_load_more_err); the callbacks
	 * below switch between the two.
	 */
	protected View footerView;
	
	private AnimationDrawable loadingAnimation;
	protected T2 adapter;
	protected ChowTitleBar titleBar;
	protected RelativeLayout noDateLayout;
	private RelativeLayout loadingLayout;
	private RelativeLayout loadFailedLayout;
	protected PullToRefreshLayout mPullToRefreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must exist before the pull-to-refresh setup and the findViewById
		// lookups that follow.
		setContentView(getPullLayout());
		initPullToRefresh();
		initViews();
		setTitleBarParent();
	}


	private void setTitleBarParent() {
		titleBar.setParentActivity(this);
	}
	protected void initTitleBar(){
		titleBar = (ChowTitleBar) findViewById(R.id.title_bar);
	}
	
	/**
	 * Inserts the pull layer into the decor view and uses pull_header as the header. Only the
	 * views with the listed ids start a pull, so the failed and empty views can also be refreshed.
	 * Refresh events go to this activity.
	 */
	private void initPullToRefresh(){
		mPullToRefreshLayout = new PullToRefreshLayout(this);
		ActionBarPullToRefresh.from(this)
				.insertLayoutInto((ViewGroup) getWindow().getDecorView())
				.options(Options.create()
						.headerLayout(R.layout.pull_header)
						.build())
				.theseChildrenArePullable(R.id.load_failed,R.id.no_date, R.id.pull_refresh_list, R.id.pull_refresh_grid_view)
				.listener(this)
				.setup(mPullToRefreshLayout);
	}
	private void initViews() {
		initTitleBar();
		initLoadFailedView();
		initLoadingView();
		initListView();
		initNoDateView();
	}

	private void initLoadFailedView() {
		loadFailedLayout=(RelativeLayout)findViewById(R.id.load_failed);
	}

	/**
	 * The loading image's drawable is cast to AnimationDrawable and starts right away;
	 * getDataComplete stops it.
	 */
	private void initLoadingView() {
		loadingLayout = (RelativeLayout)findViewById(R.id.loading_rl);
		ImageView loadingImg = (ImageView) findViewById(R.id.loading_img);
		loadingAnimation=(AnimationDrawable)loadingImg.getDrawable();
		loadingAnimation.start();
	}



	protected void initListView() {
		listView = (ListView)findViewById(R.id.pull_refresh_list);
		initFooterView();
		addFooter(listView);
		// Subclasses can assign adapter in this hook, because the next line wraps and attaches it.
		beforeSetAdapter();
		listView.setAdapter(wrapAdapter(adapter));
		setListListeners(listView);
	}

	protected void addFooter(ListView listView) {
		// The footer gets no data object and cannot be selected, so a tap on it reaches no
		// item-click handling.
		listView.addFooterView(footerView, null, false);
		listView.setFooterDividersEnabled(false);
	}
	protected void initFooterView() {
		footerView = getLayoutInflater().inflate(R.layout.foot_load_more_2, null);
	}

	protected void setListListeners(ListView listView) {
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
	}

	protected void initNoDateView() {
		// stub_nodate_1 is made visible before no_date is looked up. The text comes from
		// getNoDateText, which the subclass supplies as a string resource id.
		findViewById(R.id.stub_nodate_1).setVisibility(View.VISIBLE);
		noDateLayout = (RelativeLayout) findViewById(R.id.no_date);
		((TextView)noDateLayout.findViewById(R.id.tv_no_date)).setText(getNoDateText());
	}
	protected abstract int getNoDateText();

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the loading row's visibility is saved, under "footshow". If the key is missing,
		// getBoolean returns false and the restore step hides the row.
		if(footerView != null)
			outState.putBoolean("footshow", footerView.findViewById(R.id.rl_foot_loading).getVisibility()==View.VISIBLE);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if(savedInstanceState != null && savedInstanceState.getBoolean("footshow"))
			footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
		else
			footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// True when the last row is on screen. For example, first 10 + visible 5 >= total 15. The
		// total > 0 test keeps an empty list (0 >= 0) from counting as the end.
		reachedEnd = ((firstVisibleItem + visibleItemCount) >= totalItemCount)
		&& totalItemCount > 0;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The load starts only once scrolling has stopped at the end. Both the footer and its
		// loading row must be visible, so after getMoreDataInadequate or getMoreDataEmpty no
		// further loads fire.
		if (reachedEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (footerView.findViewById(R.id.rl_foot_loading).getVisibility()==View.VISIBLE && footerView.getVisibility()==View.VISIBLE){
				onLoadMore();
			}
		}
	}
	/**
	 * 滚动到列表底部时加载更多数据
	 */
	protected abstract void onLoadMore();

	/**
	 * Replaces the rows with the first page and hides the whole footer, so onLoadMore cannot fire
	 * for this list.
	 */
	public void getDataInadequate() {
		List<E> list;
		noDateLayout.setVisibility(View.GONE);
		loadFailedLayout.setVisibility(View.GONE);
		footerView.setVisibility(View.GONE);
		list=modelMap.getList(new ModelMap.GInteger(1));
		adapter.clearAll();
		adapter.addALL(list);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Ends both the first-load spinner and any active pull gesture, whatever the result was.
	 */
	public void getDataComplete() {
		loadingAnimation.stop();
		loadingLayout.setVisibility(View.GONE);
		stopRefresh();

	}

	/**
	 * Clears all rows and shows the no-data view in their place.
	 */
	public void getDataEmpty() {
		adapter.clearAll();
		adapter.notifyDataSetChanged();
		loadFailedLayout.setVisibility(View.GONE);
		noDateLayout.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.GONE);	
	}

	public void getDataFail() {
		// The failed view replaces the list only when no rows are loaded; rows that are already
		// shown stay.
		if (adapter==null || adapter.getCount() <= 0) {
			footerView.setVisibility(View.GONE);
			noDateLayout.setVisibility(View.GONE);
			loadFailedLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Replaces the rows with the first page and shows the footer's loading row, which turns on
	 * load-more on scroll.
	 */
	public void getDataAdequate() {
		List<E> list;
			loadFailedLayout.setVisibility(View.GONE);
			noDateLayout.setVisibility(View.GONE);
			footerView.setVisibility(View.VISIBLE);
			footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
			footerView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
			list=modelMap.getList(new ModelMap.GInteger(1));
			adapter.clearAll();
			adapter.addALL(list);
			adapter.notifyDataSetChanged();
		}

	/**
	 * Appends the next page and keeps the loading row on, so reaching the end again loads another
	 * page.
	 */
	public void getMoreDataAdequate() {
		List<E> list=modelMap.getList(new ModelMap.GInteger(2));
		adapter.addALL( list);
		adapter.notifyDataSetChanged();
		footerView.setVisibility(View.VISIBLE);
		footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
		footerView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
	}

	/**
	 * Appends the next page, then swaps the loading row for the error text, which turns off
	 * further onLoadMore calls.
	 */
	public void getMoreDataInadequate() {
		List<E> list=modelMap.getList(new ModelMap.GInteger(2));
		adapter.addALL( list);
		list.clear();
		adapter.notifyDataSetChanged();
		footerView.setVisibility(View.VISIBLE);
		footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
		footerView.findViewById(R.id.tv_load_more_err).setVisibility(View.VISIBLE);
	}


	public void getMoreDataFail() {

	}
	/**
	 * Adds no rows and shows the error text in place of the loading row, which stops load-more.
	 */
	public void getMoreDataEmpty() {
		footerView.setVisibility(View.VISIBLE);
		footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
		footerView.findViewById(R.id.tv_load_more_err).setVisibility(View.VISIBLE);
	}
	
	
	protected ListAdapter wrapAdapter(T2 adapter){
		return createScaleInAdapter(adapter);
	}

	
	protected void stopRefresh(){
		if (mPullToRefreshLayout != null)
			mPullToRefreshLayout.setRefreshComplete();
	}


	/**
	 * The animation adapter is given listView, so listView must be assigned before this runs, as
	 * it is in initListView.
	 */
	protected final ListAdapter createScaleInAdapter(T2 adapter) {
		AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
		animationAdapter.setAbsListView(listView);
		return animationAdapter;
	}
	public void beforeSetAdapter() {}
	
	public int getPullLayout(){
		return R.layout.pullrefresh_list_view;
	}
	
	protected void setTitle2(String title){
		titleBar.setTitle(title);
	}
}

/*
 * Variant of the pull-to-refresh list that uses a SwipeMenuListView with swipe menus from the
 * subclass's getMenuCreator. Menu item clicks come back to this activity. It also adds a
 * FilterHint view, which starts hidden and is shown by showHint. Tapping the hint calls
 * onHintClick.
 */
package com.dalmevio.rentcustomer.ui;

import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.adapter.BaseListAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;
import com.dalmevio.rentcustomer.widget.FilterHint;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuCreator;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuListView;

public abstract class BaseSwipeMenuListActivity<T extends BaseControl, E, T2 extends BaseListAdapter> extends
		BasePullToRefreshListActivity<T, E, T2> implements SwipeMenuListView.OnMenuItemClickListener{
	public SwipeMenuListView swipeListView;
	private FilterHint filterHint;

	
	public abstract SwipeMenuCreator getMenuCreator();
	@Override
	public int getPullLayout(){
		return R.layout.swip_menu_listview_base_layout;
	}

	
	@Override
	protected void initListView() {
		swipeListView = (SwipeMenuListView)findViewById(R.id.pull_refresh_list);
		initFooterView();
		addFooter(swipeListView);
		swipeListView.setAdapter(adapter);
		swipeListView.setMenuCreator(getMenuCreator());
		swipeListView.setOnMenuItemClickListener(this);
		setListListeners(swipeListView);
		initFilterHint();
	}
	@Override
	protected void initTitleBar(){
		titleBar = (ChowTitleBar) findViewById(R.id.title_bar);
		// Also links the title bar during view setup, before the base onCreate links it again.
		titleBar.setParentActivity(this);
	}
	private void initFilterHint() {
		filterHint = (FilterHint)findViewById(R.id.fh_hint);
		filterHint.setVisibility(View.GONE);
		filterHint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onHintClick();
			}
		});
	}
	public void onHintClick(){}

	protected void setTitleText(String title) {
		titleBar.setTitle(title);
	}

	public void showHint(){
		// The "hint" entry must be an Integer string resource id; its text becomes the hint.
		int textid = (Integer) modelMap.get("hint");
		filterHint.setText(getString(textid));
		filterHint.setVisibility(View.VISIBLE);
	}
	
	
}

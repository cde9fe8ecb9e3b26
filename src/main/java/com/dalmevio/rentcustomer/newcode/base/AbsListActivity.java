/*
 * Base screen for paged lists, driven by a presenter. A subclass supplies an AbsListBuilder from
 * onCreateAbsList; initEventAndData copies its views and tip resources, sets up the RecyclerView
 * and the optional pull-to-refresh layout, then shows the loading dialog. A PagedAdapter's
 * load-more and a pull release both call the presenter's loadData, with false and true
 * respectively. The presenter answers through the view methods here: data, empty and error tips,
 * end of data, and finally loadDataSuccess or loadDataError, which end the refresh and load-more
 * states and dismiss the dialog.
 */
package com.dalmevio.rentcustomer.newcode.base;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.ItemClickSupport;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.ItemDecoration;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.PagedAdapter;
import com.dalmevio.rentcustomer.newcode.util.CommonUtil;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.List;

/**
 * RecyclerView列表Activity基类
 */
public abstract class AbsListActivity<T, P extends AbsListBasePresenter> extends BaseActivity<P> implements
		AbsListBaseContract.View<T> {

	/**
	 * RecyclerView及其适配器
	 */
	private RecyclerView mRecyclerView;
	private RecyclerView.Adapter mAdapter;

	/**
	 * 无数据/加载失败/空白占位View
	 */
	private ViewGroup mTipLayout;
	private TextView mTvTip;
	private ImageView mIvTip;

	/**
	 * 刷新View
	 */
	private PtrFrameLayout mRefreshLayout;
	/**
	 * Set by the refresh indicator on every move: true when the vertical offset is at least as
	 * large as the horizontal one. checkCanDoRefresh requires it, so a mostly sideways swipe never
	 * starts a refresh.
	 */
	private boolean isMoveUpOrDown;

	/**
	 * 加载失败与无数据时的图片和文字资源
	 */
	private String mErrorStr;
	private String mEmptyStr;
	private int mErrorResId;
	private int mEmptyResId;

	/**
	 * 分割线资源
	 */
	private int mDividerResId;

	/**
	 * 适配器是否支持加载更多
	 */
	private boolean isLoadMore;

	/**
	 * 下拉刷新的动画
	 */
	private AnimationDrawable animDrawable;

	/**
	 * Called once, at the start of initEventAndData. The builder's RecyclerView and adapter are
	 * used without null checks, so both must be set.
	 */
	protected abstract AbsListBuilder onCreateAbsList();

	/**
	 * Reached only when no refresh is running and the tap is not on the trailing load-more row of
	 * a list longer than one page.
	 */
	protected abstract void onItemClicked(RecyclerView recyclerView, int position, View v);

	@Override
	protected void initEventAndData() {
		AbsListBuilder absListBuilder = onCreateAbsList();
		mRecyclerView = absListBuilder.getRecyclerView();
		mAdapter = absListBuilder.getAdapter();
		mRefreshLayout = absListBuilder.getRefreshLayout();
		mTipLayout = absListBuilder.getTipLayout();
		mTvTip = absListBuilder.getTvTip();
		mIvTip = absListBuilder.getIvTip();
		mErrorStr = absListBuilder.getErrorStr();
		mEmptyStr = absListBuilder.getEmptyStr();
		mErrorResId = absListBuilder.getErrorResId();
		mEmptyResId = absListBuilder.getEmptyResId();
		mDividerResId = absListBuilder.getDividerResId();
		// Starts false; only initListView turns it on, for a PagedAdapter. Every PagedAdapter cast
		// below is guarded by this flag.
		isLoadMore = false;
		isMoveUpOrDown = false;

		initListView();
		initRefreshView();
		// Dismissed by loadDataSuccess or loadDataError.
		mDialog.show();
	}

	protected void initListView() {
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.addItemDecoration(new ItemDecoration(mContext, 1, mDividerResId));
		mRecyclerView.setAdapter(mAdapter);

		// Only a PagedAdapter gets load-more; any other adapter shows a single unpaged list.
		if (mAdapter instanceof PagedAdapter) {
			isLoadMore = true;
			((PagedAdapter) mAdapter).setOnLoadMoreListener(new PagedAdapter.OnLoadMoreListener() {
				@Override
				public void onLoadMore() {
					// false asks for the next page to be appended rather than the list being
					// reset.
					mPresenter.loadData(false);
				}
			});
		}

		ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
			@Override
			public void onItemClicked(RecyclerView recyclerView, int position, View v) {
				// Taps are ignored while a refresh reloads the list.
				if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
					return;
				}
				if (isLoadMore) {//存在加载更多时，列表超过一页则不响应最后一项（加载更多视图）的点击
					// Example: 21 items, where the last is the load-more view. When the list fills
					// more than a page, position 20 >= 21 - 1, so the tap is dropped.
					if (!CommonUtil.isRecyclerViewLessOnePage(mRecyclerView) && position >= mAdapter.getItemCount() - 1) {
						return;
					}
				}
				AbsListActivity.this.onItemClicked(recyclerView, position, v);
			}
		});

	}

	private void initRefreshView() {
		// With no refresh layout, all pull-to-refresh setup is skipped. The other methods
		// null-check it too.
		if (mRefreshLayout != null) {
			//阻尼系数
			mRefreshLayout.setResistance(2);
			//触发刷新时的下拉距离与HeaderView高度的比例
			mRefreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
			//回弹到刷新位置的时间
			mRefreshLayout.setDurationToClose(200);
			//下拉刷新头部视图回到初始位置时间
			mRefreshLayout.setDurationToCloseHeader(1000);
			//释放时刷新，而非下拉时刷新
			mRefreshLayout.setPullToRefresh(false);
			mRefreshLayout.setKeepHeaderWhenRefresh(true);
			mRefreshLayout.setPtrHandler(new PtrHandler() {
				@Override
				public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
					// A refresh may start only when the list is scrolled to its very top (offset
					// 0) and the gesture was mainly vertical.
					return (mRecyclerView.computeVerticalScrollOffset() == 0 && isMoveUpOrDown);
				}

				@Override
				public void onRefreshBegin(PtrFrameLayout frame) {
					// Clears the adapter's load-more state before page 1 is fetched again.
					if (isLoadMore) {
						((PagedAdapter) mAdapter).resetLoadMoreStatus();
					}
					mPresenter.loadData(true);
				}
			});
			mRefreshLayout.setPtrIndicator(new PtrIndicator() {
				@Override
				protected void processOnMove(float currentX, float currentY, float offsetX, float offsetY) {
					super.processOnMove(currentX, currentY, offsetX, offsetY);
					// Example: offsets (30, 10) count as horizontal, giving false; (5, 20) gives
					// true. Equal magnitudes count as vertical.
					if (Math.abs(offsetX) > Math.abs(offsetY)) {
						isMoveUpOrDown = false;
					} else {
						isMoveUpOrDown = true;
					}
				}
			});
			View header = View.inflate(this, R.layout.view_refresh_head, null);
			ImageView mLoadingView = (ImageView) header.findViewById(R.id.loading);
			animDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_);
			mLoadingView.setImageDrawable(animDrawable);
			// The header animation starts at once and runs until onDestroy stops it.
			animDrawable.start();
			mRefreshLayout.setHeaderView(header);
		}
	}

	/**
	 * Hides every tip view that was supplied. The tip views are optional in the builder, hence the
	 * null checks here and in setTips.
	 */
	private void clearTips() {
		if (mTipLayout != null) {
			mTipLayout.setVisibility(View.GONE);
		}
		if (mTvTip != null) {
			mTvTip.setVisibility(View.GONE);
		}
		if (mIvTip != null) {
			mIvTip.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the tip views, putting the given text and image into those that exist.
	 */
	private void setTips(String tipStr, int tipResId) {
		if (mTipLayout != null) {
			mTipLayout.setVisibility(View.VISIBLE);
		}
		if (mTvTip != null) {
			mTvTip.setVisibility(View.VISIBLE);
			mTvTip.setText(tipStr);
		}
		if (mIvTip != null) {
			mIvTip.setVisibility(View.VISIBLE);
			mIvTip.setImageResource(tipResId);
		}
	}

	@Override
	public void showListEmpty() {
		setTips(mEmptyStr, mEmptyResId);
	}

	@Override
	public void showLoadError() {
		setTips(mErrorStr, mErrorResId);
	}

	@Override
	public void showloadComplete() {
		// Tells the adapter there are no more pages, but only when load-more is enabled.
		if (isLoadMore) {
			((PagedAdapter) mAdapter).loadMoreComplate();
		}
	}

	@Override
	public void showError(String error) {
		ToastUtil.shortShow(error);
	}

	@Override
	public void loadDataSuccess() {
		// Same steps as loadDataError: end the refresh, end the load-more state, dismiss the
		// dialog.
		if (mRefreshLayout != null) {
			mRefreshLayout.refreshComplete();
		}
		if (isLoadMore) {
			((PagedAdapter) mAdapter).loadingMoreComplete();
		}
		mDialog.dismiss();
	}

	@Override
	public void showListData(List<T> data) {
		// Only hides the tips; the data argument is not used here.
		clearTips();
	}

	@Override
	public void loadDataError() {
		if (mRefreshLayout != null) {
			mRefreshLayout.refreshComplete();
		}
		if (isLoadMore) {
			((PagedAdapter) mAdapter).loadingMoreComplete();
		}
		mDialog.dismiss();
	}

	@Override
	protected void onDestroy() {
		// Stops the header animation before the activity is torn down.
		if (animDrawable != null && animDrawable.isRunning()) {
			animDrawable.stop();
			animDrawable = null;
		}
		super.onDestroy();
	}
}

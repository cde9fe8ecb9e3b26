/*
 * Collects the RecyclerView, its adapter and the optional refresh layout, tip views, tip texts,
 * images and divider for AbsListActivity. It uses chained setters and plain getters. Only the
 * divider has a default from the constructor. The error text and both images get defaults only
 * through the shorter overloads.
 */
package com.dalmevio.rentcustomer.newcode.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * RecyclerView的建造者类，集中了标示默认信息。
 */
public class AbsListBuilder {
	private static final String DEFAULT_TIP_ERROR_STR = "获取数据失败，请刷新重试。";
	private static final int DEFAULT_TIP_EMPTY_RES = R.drawable.no_date;
	private static final int DEFAULT_TIP_ERROR_RES = R.drawable.load_failed;
	private static final int DEFAULT_DIVIDER_RES = R.drawable.recyclerview_divider;

	private RecyclerView mRecyclerView;
	private RecyclerView.Adapter mAdapter;
	private ViewGroup mTipLayout;
	private TextView mTvTip;
	private ImageView mIvTip;
	private PtrFrameLayout mRefreshLayout;

	private String mEmptyStr;
	private String mErrorStr;
	private int mEmptyResId;
	private int mErrorResId;
	private int mDividerResId;

	/**
	 * 构造方法的必要参数设置为参数传递。
	 *
	 * @param recyclerView
	 * @param adapter
	 */
	public AbsListBuilder(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
		mRecyclerView = recyclerView;
		mAdapter = adapter;
		// Until tipTextView is called the tip strings stay null; until tipImageView is called the
		// image ids stay 0.
		mDividerResId = DEFAULT_DIVIDER_RES;
	}

	public AbsListBuilder tipLayout(ViewGroup tipLayout) {
		this.mTipLayout = tipLayout;
		return this;
	}

	public AbsListBuilder tipTextView(TextView tvTip, String emptyStr, String errorStr) {
		this.mTvTip = tvTip;
		this.mEmptyStr = emptyStr;
		this.mErrorStr = errorStr;
		return this;
	}

	public AbsListBuilder tipTextView(TextView tvTip, String emptyStr) {
		// Uses the built-in error text.
		return tipTextView(tvTip, emptyStr, DEFAULT_TIP_ERROR_STR);
	}

	public AbsListBuilder tipImageView(ImageView ivTip) {
		// Uses the built-in empty and error images.
		return tipImageView(ivTip, DEFAULT_TIP_EMPTY_RES, DEFAULT_TIP_ERROR_RES);
	}
	public AbsListBuilder tipImageView(ImageView ivTip, int emptyResId, int errorResId) {
		this.mIvTip = ivTip;
		this.mEmptyResId = emptyResId;
		this.mErrorResId = errorResId;
		return this;
	}

	public AbsListBuilder refreshLayout(PtrFrameLayout refreshLayout) {
		this.mRefreshLayout = refreshLayout;
		return this;
	}

	public AbsListBuilder dividerResId(int dividerResId) {
		this.mDividerResId = dividerResId;
		return this;
	}

	public RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	public RecyclerView.Adapter getAdapter() {
		return mAdapter;
	}

	public TextView getTvTip() {
		return mTvTip;
	}

	public ImageView getIvTip() {
		return mIvTip;
	}

	public PtrFrameLayout getRefreshLayout() {
		return mRefreshLayout;
	}

	public ViewGroup getTipLayout() {
		return mTipLayout;
	}

	public String getEmptyStr() {
		return mEmptyStr;
	}

	public String getErrorStr() {
		return mErrorStr;
	}

	public int getEmptyResId() {
		return mEmptyResId;
	}

	public int getErrorResId() {
		return mErrorResId;
	}

	public int getDividerResId() {
		return mDividerResId;
	}

}

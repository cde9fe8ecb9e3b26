/*
 * Lists the user's contracts and opens the detail screen for a tapped row. initVariable creates
 * the adapter. initEventAndData runs the base class's setup, sets the toolbar and asks the
 * presenter to load. onCreateAbsList hands the views and adapter to the list base class, with the
 * tip text shown when there is nothing to list. Both loaded and refreshed data replace the
 * adapter's list and redraw it.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.AbsListActivity;
import com.dalmevio.rentcustomer.newcode.base.AbsListBuilder;
import com.dalmevio.rentcustomer.newcode.model.ContractEntity;
import com.dalmevio.rentcustomer.newcode.presenter.ContractListPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.ContractListContract;
import com.dalmevio.rentcustomer.newcode.ui.adapter.ContractListAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 合同列表
 */
public class ContractListActivity extends AbsListActivity<ContractEntity,ContractListPresenter> implements ContractListContract.View{
    RecyclerView mRvList;
    LinearLayout mRlErrorTip;
    TextView mTvErrorTip;
    ImageView mIvErrorTip;
    PtrFrameLayout mPtrRefresh;

    private ContractListAdapter mContractListAdapter;

    public static void startAc(Context context){
        context.startActivity(new Intent(context,ContractListActivity.class));
    }
    @Override
    protected void initVariable() {
        // The same adapter instance is used by the builder, the item-click handler and both data
        // callbacks.
        mContractListAdapter=new ContractListAdapter(this);
    }

    @Override
    protected void initEventAndData() {
        // The base class's setup runs before this screen's toolbar and first load.
        super.initEventAndData();
       setUpDefaultToolbar("我的合同",false);
        mRvList.setBackgroundResource(R.color.white);
        mPresenter.loadData(false);
    }

    @Override
    protected AbsListBuilder onCreateAbsList() {
        return new AbsListBuilder(mRvList,mContractListAdapter).
                tipTextView(mTvErrorTip,"您还没签订任何合同~").
                tipLayout(mRlErrorTip).
                refreshLayout(mPtrRefresh).
                tipImageView(mIvErrorTip).dividerResId(R.drawable.recyclerview_cut_box);
    }

    @Override
    protected void onItemClicked(RecyclerView parent, int position, View view) {
        // position indexes the adapter's current data, which is replaced and redrawn together in
        // the callbacks below, so rows and list stay in step.
        ContractDetailActivity.startAc(this,mContractListAdapter.getData().get(position));
    }

    @Override
    protected ContractListPresenter getPresenter() {
        return new ContractListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_default_list;
    }

    @Override
    public void showListData(List<ContractEntity> list) {
        // Unlike onRefresh, this path also lets the base class handle the new list.
        super.showListData(list);
        mContractListAdapter.setData(list);
        mContractListAdapter.notifyDataSetChanged();
    }
    @Override
    public void onRefresh(List<ContractEntity> list) {
        mContractListAdapter.setData(list);
        mContractListAdapter.notifyDataSetChanged();
    }
}

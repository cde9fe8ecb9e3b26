/*
 * Lets the user type a community name, shows the matching communities as a list, and opens a house
 * search for the one tapped. Each edit to the search box goes to the presenter's
 * getSearchAutoComplete. The presenter answers through showAutoCompleteList or showError, which
 * refill the shared SearchListAdapter or report the failure. Clearing the box empties the adapter
 * locally with no presenter call. The adapter is created in initVariable and must exist before
 * initEventAndData attaches it to the list.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.newcode.base.BaseActivity;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.ItemClickSupport;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.ItemDecoration;
import com.dalmevio.rentcustomer.newcode.model.SearchCommunityEntity;
import com.dalmevio.rentcustomer.newcode.presenter.SearchPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.SearchContract;
import com.dalmevio.rentcustomer.newcode.ui.adapter.SearchListAdapter;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;

import java.util.List;

/**
 * @Description: 搜索小区
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    /**
     * Set by SearchActivity$$ViewInjector.inject and cleared by its reset. It is package-private
     * so the injector in the same package can assign it.
     */
    EditText mEtSearch;
    RecyclerView mRvCommunityList;
    TextView mTvNoData;
    private SearchListAdapter mSearchListAdapter;

    @Override
    protected void initVariable() {
        mSearchListAdapter = new SearchListAdapter(mContext);
    }

    @Override
    protected void initEventAndData() {
        mEtSearch.requestFocus();
        mEtSearch.setHint(getString(R.string.action_search_community));
        mTvNoData.setVisibility(View.GONE);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims the text before testing it, so leading or trailing spaces are never sent
                // to the presenter.
                String etName = mEtSearch.getText().toString().trim();
                if (!StringUtil.isEmpty(etName)) {
                    mPresenter.getSearchAutoComplete(etName);
                } else {
                    // For empty input, drops the old results and hides the no-results label so a
                    // message from an earlier search does not stay on screen.
                    mSearchListAdapter.setData(null);
                    mSearchListAdapter.notifyDataSetChanged();
                    mTvNoData.setVisibility(View.GONE);
                }
            }
        });
        mRvCommunityList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCommunityList.setAdapter(mSearchListAdapter);
        mRvCommunityList.addItemDecoration(new ItemDecoration(mContext, 1, R.drawable.recyclerview_divider));
        ItemClickSupport.addTo(mRvCommunityList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Ignores a tap when the adapter has no data, for example after the box was
                // cleared (which passes null to setData), or when the tapped row is null.
                if (mSearchListAdapter.getData() == null || mSearchListAdapter.getData().get(position) == null) {
                    return;
                }
                // Only the tapped row's community id comes from the data. The search and house
                // types come from EFilterList, and the screen title is fixed.
                SearchCommunityEntity searchCommunityEntity = mSearchListAdapter.getData().get(position);
                //跳转
                NavigateManager.gotoSearchHouseListActivity(mContext, EFilterList.TYPE_HOUSE_SEARCH_RENT, EFilterList.TYPE_HOUSE_RENT, searchCommunityEntity.getCommunity_id(), "搜索结果", false);
            }
        });
    }

    @Override
    protected SearchPresenter getPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    /**
     * Called by the cancel view's click listener, which the injector sets up. Closes the screen
     * without touching the search state.
     */
    void cancel() {
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    /**
     * Starts the screen with no extras, since all of its data comes from what the user types.
     */
    public static void startAc(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showAutoCompleteList(List<SearchCommunityEntity> searchCommunityEntities) {
        // Null and empty results are treated alike and show the no-results label. The value is
        // still passed to the adapter so the old rows are replaced.
        if (searchCommunityEntities == null || searchCommunityEntities.isEmpty()) {
            mTvNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("没有搜索到小区");
        } else {
            mTvNoData.setVisibility(View.GONE);
        }
        mSearchListAdapter.setData(searchCommunityEntities);
        mSearchListAdapter.notifyDataSetChanged();
    }
}

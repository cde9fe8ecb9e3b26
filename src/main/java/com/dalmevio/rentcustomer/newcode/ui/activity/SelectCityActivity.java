/*
 * Shows a list of cities and saves the one the user taps as the current city, then closes.
 * initEventAndData wires up the list and asks the presenter to loadCityData. The presenter answers
 * through showCitys with the list, through showCurrentCity to mark the saved city, and through
 * showError on failure. All three act on the same CityListAdapter, which is created in
 * initVariable.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.BaseActivity;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.ItemClickSupport;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.ItemDecoration;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.presenter.SelectCityPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.SelectCityContract;
import com.dalmevio.rentcustomer.newcode.ui.adapter.CityListAdapter;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;

import java.util.List;

/**
 * @Description: 选择城市
 */
public class SelectCityActivity extends BaseActivity<SelectCityPresenter> implements SelectCityContract.View {

    RecyclerView mRvCitys;
    ImageView mIvClose;
    TextView mTvNoData;
    private CityListAdapter mCityListAdapter;

    @Override
    protected void initVariable() {
        mCityListAdapter = new CityListAdapter(mContext);
    }

    @Override
    protected void initEventAndData() {
        mTvNoData.setVisibility(View.GONE);
        // The bound back view shows a close icon on this screen.
        mIvClose.setImageResource(R.drawable.nav_close);
        setUpDefaultToolbar("选择城市", false);
        mRvCitys.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCitys.setAdapter(mCityListAdapter);
        mRvCitys.addItemDecoration(new ItemDecoration(mContext, 1, R.drawable.recyclerview_divider));
        ItemClickSupport.addTo(mRvCitys).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Marks the row as chosen, then saves that city and closes at once, without
                // waiting for any reply from the presenter.
                mCityListAdapter.setChoosePosition(position);
                CityEntity cityEntity = mCityListAdapter.getData().get(position);
                mPresenter.saveCurrentCity(cityEntity);
                finish();
            }
        });
        // Loading starts last, after the adapter is attached, so the presenter's answer has a list
        // to fill.
        mPresenter.loadCityData();
    }

    @Override
    protected SelectCityPresenter getPresenter() {
        return new SelectCityPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    public static void startAc(Context context) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showCitys(List<CityEntity> cityEntities) {
        // Null or empty data shows the no-cities label. The value is still passed to the adapter
        // so earlier rows are replaced.
        if (cityEntities == null || cityEntities.isEmpty()) {
            mTvNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("暂无城市数据");
        } else {
            mTvNoData.setVisibility(View.GONE);
        }
        mCityListAdapter.setData(cityEntities);
        mCityListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCurrentCity(String cityName) {
        // Marks the saved city by its name rather than by its position in the list.
        mCityListAdapter.setDefaultItem(cityName);
    }
}

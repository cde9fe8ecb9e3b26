/*
 * Lets the user pick one value, either sex or job, from a fixed string array and submit it through
 * the presenter. The type extra set by startAc selects both the array and the toolbar title. The
 * defaultItem extra is the current value: it is shown as the default row and compared against on
 * submit. Taps only move the chosen row in the SimpleArrayAdapter, and nothing is sent until
 * doSubmit.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.BaseActivity;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.ItemClickSupport;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.ItemDecoration;
import com.dalmevio.rentcustomer.newcode.presenter.SingleChoosePresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.SingleChooseContract;
import com.dalmevio.rentcustomer.newcode.ui.adapter.SimpleArrayAdapter;
import com.dalmevio.rentcustomer.newcode.util.StringUtil;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 单选 性别、职业
 */
public class SingleChooseActivity extends BaseActivity<SingleChoosePresenter> implements SingleChooseContract.View {

    RecyclerView mRvList;
    @Type
    private int mType;
    private String mDefaultItem;
    private SimpleArrayAdapter mSimpleArrayAdapter;
    /**
     * The array shown in the list. doSubmit indexes it with the adapter's chosen position, so it
     * must be the same array that was passed to the adapter.
     */
    private String[] mData;

    @Override
    protected void initVariable() {
        // Without a type extra, the screen falls back to the sex list.
        mType = getIntent().getIntExtra("type", TYPE_SEX);
        mDefaultItem = getIntent().getStringExtra("defaultItem");
        if (mType == TYPE_SEX) {
            mData = getResources().getStringArray(R.array.sex);
        } else if (mType == TYPE_JOB) {
            mData = getResources().getStringArray(R.array.job);
        }
        mSimpleArrayAdapter = new SimpleArrayAdapter(this);
        // A position of -1 means no row is chosen, and doSubmit reads any negative position as no
        // change.
        mSimpleArrayAdapter.setChoosePosition(-1);
        mSimpleArrayAdapter.setDefaultItem(mDefaultItem);
        mSimpleArrayAdapter.setData(mData);
    }

    @Override
    protected void initEventAndData() {
        if (mType == TYPE_SEX) {
            setUpDefaultToolbar("性别", true);
        } else if (mType == TYPE_JOB) {
            setUpDefaultToolbar("职业", true);
        }
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new ItemDecoration(mContext, 1, R.drawable.recyclerview_divider));
        mRvList.setAdapter(mSimpleArrayAdapter);
        ItemClickSupport.addTo(mRvList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Each tap replaces the single chosen position. The whole list is refreshed so
                // that both the old row and the new row rebind.
                mSimpleArrayAdapter.setChoosePosition(position);
                mSimpleArrayAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected SingleChoosePresenter getPresenter() {
        return new SingleChoosePresenter();
    }

    /**
     * With no row chosen, or the choice equal to the existing value, the screen closes without a
     * presenter call. Otherwise it closes only in showChange*Success. On error it shows a toast
     * and stays open.
     */
    void doSubmit() {
        if (mSimpleArrayAdapter.getChoosePosition() < 0) {
            finish();
            return;
        }
        // The submitted value is the array text itself, not its index. For example, with the sex
        // array and position 1, selectItem is the array's second entry.
        String selectItem = mData[mSimpleArrayAdapter.getChoosePosition()];
        // An empty default means there is no current value, so any choice is sent.
        if (!StringUtil.isEmpty(mDefaultItem) && mDefaultItem.equals(selectItem)) {
            finish();
            return;
        }
        if (mType == TYPE_JOB) {
            mPresenter.changeJob(selectItem);
        } else if (mType == TYPE_SEX) {
            mPresenter.changeSex(selectItem);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_choose;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.shortShow(msg);
    }

    /**
     * type must be TYPE_SEX or TYPE_JOB. The extra keys must match the ones initVariable reads
     * back.
     */
    public static void startAc(Context context, @Type int type, String defaultItem) {
        Intent intent = new Intent(context, SingleChooseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("defaultItem", defaultItem);
        context.startActivity(intent);
    }

    @Override
    public void showChangeSexSuccess() {
        finish();
    }

    @Override
    public void showChangeJobSuccess() {
        finish();
    }

    /**
     * Constants compared against the type extra in initVariable, initEventAndData and doSubmit.
     */
    public static final int TYPE_SEX = 4;
    public static final int TYPE_JOB = 5;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_SEX, TYPE_JOB})
    public @interface Type {
    }
}

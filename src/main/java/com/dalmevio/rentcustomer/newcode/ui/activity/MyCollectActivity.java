/*
 * Shows the user's collected houses as a paged list with pull-to-refresh and a swipe-to-delete
 * menu on each row. The base list activity takes its list setup from onCreateAbsList.
 * initEventAndData then adds the swipe menu and the load-more hook, and asks the presenter for
 * data. The presenter answers through showListData, onRefresh, showUnCollectSuccess and
 * notifyAdapterDataChanged. The adapter's data list is the shared state that both click positions
 * and swipe positions index into.
 */
package com.dalmevio.rentcustomer.newcode.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.base.AbsListActivity;
import com.dalmevio.rentcustomer.newcode.base.AbsListBuilder;
import com.dalmevio.rentcustomer.newcode.component.recyclerview.PagedAdapter;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.presenter.HouseCollectListPresenter;
import com.dalmevio.rentcustomer.newcode.presenter.contract.HouseCollectListContract;
import com.dalmevio.rentcustomer.newcode.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class MyCollectActivity extends AbsListActivity<RentHouseListEntity,HouseCollectListPresenter> implements HouseCollectListContract.View {

    /**
     * Created in onCreateAbsList; the menu, click and presenter callbacks all dereference it, so
     * it must exist before any of them runs.
     */
    private HouseListAdapter mHouseListAdapter;

    SwipeMenuRecyclerView mRvList;
    LinearLayout mRlErrorTip;
    TextView mTvErrorTip;
    ImageView mIvErrorTip;
    PtrFrameLayout mPtrRefresh;



    @Override
    protected void initVariable() {

    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        setUpDefaultToolbar("我的收藏", false);

        initRecyclerViewMenu();

        // The same no-argument call also serves each load-more request, so any record of which
        // page comes next is kept in the presenter, not here.
        mPresenter.loadDataWithParams();

    }

    @Override
    protected AbsListBuilder onCreateAbsList() {
        // The adapter receives the RecyclerView as well as the context. The builder hands the
        // list, the refresh layout and the tip views to the base class, with the given text as the
        // tip message.
        mHouseListAdapter = new HouseListAdapter(this, mRvList);
        return new AbsListBuilder(mRvList, mHouseListAdapter)
                .refreshLayout(mPtrRefresh)
                .tipLayout(mRlErrorTip)
                .tipTextView(mTvErrorTip, "您暂时还没收藏任何房源~")
                .tipImageView(mIvErrorTip);
    }

    private void initRecyclerViewMenu() {

        mRvList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                // 1001 是底部提示条目，不加删除菜单
                if(position != 1001) {
                    // Each row that passes the check gets one right-side delete item, 70dp
                    // converted to pixels wide and as tall as the row.
                    SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                            .setBackgroundDrawable(R.color.primary_color)
                            .setImage(R.drawable.delete_conversation_icon)
                            .setWidth(DisplayUtil.dip2px(mContext, 70))
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    swipeRightMenu.addMenuItem(deleteItem);// 添加一个菜单。
                }
            }
        });

        mRvList.setSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener() {
            @Override
            public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {

                // adapterPosition indexes straight into the adapter's data, so row positions must
                // match data indexes. The position goes to the presenter, which later reports it
                // back through notifyAdapterDataChanged.
                mPresenter.unCollectHouse(adapterPosition, mHouseListAdapter.getData().get(adapterPosition).getUid());
            }
        });

        // Each load-more request goes through the same presenter call as the first load.
        mHouseListAdapter.setOnLoadMoreListener(new PagedAdapter.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                mPresenter.loadDataWithParams();
            }
        });

    }



    @Override
    protected void onItemClicked(RecyclerView adapter, int position, View v) {

        // Opens the detail page by the row's document id, while un-collect uses the row's uid
        // instead.
        HouseDetailActivity.startAc(this, mHouseListAdapter.getData().get(position).getDocument_id());
    }

    @Override
    public void showListData(List<RentHouseListEntity> data) {
        // The base class updates its own state first; then the adapter data is replaced wholesale
        // and every row is rebound.
        super.showListData(data);

        mHouseListAdapter.setData(data);
        mHouseListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onRefresh(List<RentHouseListEntity> data) {

        // Unlike showListData, this skips the base class and only swaps the adapter data.
        mHouseListAdapter.setData(data);
        mHouseListAdapter.notifyDataSetChanged();

    }

    @Override
    public void showUnCollectSuccess() {
        ToastUtil.shortShow(getString(R.string.house_un_attention_success));
        // Closes the swipe menu that the delete tap left open.
        mRvList.smoothCloseMenu();
    }

    @Override
    public void notifyAdapterDataChanged(int position, List<RentHouseListEntity> data) {


        // Only the removed row is animated out; data is used here just for its size.
        mHouseListAdapter.notifyItemRemoved(position);

        /*
         剩余数据不足一页时，重新设置适配器。
         */
        if(data.size() < mHouseListAdapter.getOnePageSize()) {

            // Example: with a page size of 10, 9 remaining rows give 9 < 10, so the adapter is set
            // again and every row is rebound. With 10 or more rows, only the removal notice
            // applies.
            mRvList.setAdapter(mHouseListAdapter);

        }
    }

    @Override
    protected HouseCollectListPresenter getPresenter() {
        return new HouseCollectListPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_default_list_swipe;
    }

    /**
     * Takes no extras.
     */
    public static void startAc(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }


}

/*
 * Shows the user's saved rental listings for the selected city as a paged, pull-to-refresh list,
 * where each row can be swiped to reveal a delete button. The first page is requested on every
 * resume and on refresh. Further pages use the adapter's last id as a cursor. A delete stores the
 * row in pendingDeleteItem and asks the control to remove the favorite. The control's success
 * callback then removes that same row from the adapter and switches to the empty view when no rows
 * remain.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenu;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuCreator;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuItem;

/**
 * 租房的我的收藏列表
 */
public class RentRoomFavoriteListActivity extends RightSwipeMenuListActivity<PageControl, RentHouseListEntity, HouseListAdapter<RentHouseListEntity>> {
    /** 当前要删除的条目 */
    private RentHouseListEntity pendingDeleteItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is assigned before super.onCreate, so it is already set during anything the
        // base onCreate does.
        adapter = new HouseListAdapter<>(this);
        super.onCreate(savedInstanceState);
        setTitleText("我的收藏");
        footerView.setVisibility(View.GONE);
        setupToolbar("我的收藏",R.color.white,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, not only the first, so the list is
        // re-fetched with the start id "0", the same request a pull-to-refresh makes.
        control.getRentRoomFavorite("0",SpUtil.getSelectedCity(this).getId());
    }

    @Override
    protected int getNoDateText() {
        return R.string.empty_my_collection;
    }
    @Override
    protected void onLoadMore() {
        // The cursor is the id of the last row the adapter holds, so each new page follows on from
        // the rows already loaded.
        control.getRentRoomFavoriteMore(adapter.getLastId(),SpUtil.getSelectedCity(this).getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen for the tapped listing, identified by its uid.
        NavigateManager.gotoRentHouseDetailActivity(this,adapter.getItem(position).getUid());
    }

    @Override
    public void onRefreshStarted(View view) {
        control.getRentRoomFavorite("0",SpUtil.getSelectedCity(this).getId());
    }

    @Override
    public SwipeMenuCreator getMenuCreator() {
        // Builds a single red delete button, 90 dp converted to pixels for this screen. Because it
        // is the only item added, it arrives as index 0 in onMenuItemClick.
        return new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(RentRoomFavoriteListActivity.this);
                item.setBackground(R.color.font_red);
                item.setWidth(DisplayUtil.dip2px(RentRoomFavoriteListActivity.this, 90));
                item.setIcon(R.drawable.delete_conversation_icon);
                menu.addMenuItem(item);
            }
        };
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the only button getMenuCreator creates, so any other index falls through and
        // does nothing.
        switch (index){
            case 0:
                // The row is remembered until deleteRentFavoriteCallBack, so that exact object can
                // be removed once the server confirms the delete.
                pendingDeleteItem=adapter.getData().get(position);
                control.deleteRentFavorite(pendingDeleteItem.getUid(),SpUtil.getSelectedCity(this).getId());
                break;
        }
        return true;
    }

    /**
     * 取消房源收藏成功后回调
     */
    public void deleteRentFavoriteCallBack() {
        // With no pending delete, no tip is shown and the list is left untouched, but the empty
        // check below still runs.
        if (pendingDeleteItem!=null){
            TipTool.onCreateTip(this,getString(R.string.house_un_attention_success));
            // List.remove(Object) drops the first element equal to the stored item, and
            // notifyDataSetChanged then redraws the list.
            adapter.getData().remove(pendingDeleteItem);
            adapter.notifyDataSetChanged();
        }
        // Deleting the last favorite swaps the content for the empty view. For example, removing
        // the only row leaves size 0, which calls setTitleBarParent.
        if (adapter.getData()==null||adapter.getData().size()==0){
            setTitleBarParent();
        }
    }
}

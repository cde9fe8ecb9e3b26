/*
 * Shows the user's wish list of rental houses in a list with swipe menus, and lets them tick
 * houses to book viewings. control loads a first page with "0" and later pages after the adapter's
 * last id. Ticked houses are kept in selectedList, which drives the addWish label, and orderTable
 * joins their uids and opens the appointment screen. A swipe delete stores the house in
 * wishToRemove before calling control.addWish, so that addWishCallBack can later drop that house
 * from both the list and the selection and reset the label.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.model.source.AppRepository;
import com.dalmevio.rentcustomer.ui.adapter.HouseListAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenu;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuCreator;
import com.dalmevio.rentcustomer.widget.swipemenulistview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class WishListActivity extends RightSwipeMenuListActivity<PageControl, RentHouseListEntity, HouseListAdapter<RentHouseListEntity>> implements HouseListAdapter.onClickCustomerHouseListener {
    private AppRepository repository;
    @InjectView(R.id.add_wish_layout)
    RelativeLayout addWishLayout;
    @InjectView(R.id.add_wish)
    TextView addWish;
    private List<RentHouseListEntity> selectedList;
    private StringBuffer uidBuffer;
    private RentHouseListEntity wishToRemove;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter and its tick listener are assigned before super.onCreate, so adapter is
        // already non-null while the superclass's onCreate runs.
        adapter = new HouseListAdapter<RentHouseListEntity>(this, true);
        adapter.setOnClickCustomerHouseListener(this);
        super.onCreate(savedInstanceState);
        // The injected views are null until this point, so any use of addWishLayout or addWish
        // must come after it.
        ButterKnife.inject(this);
        repository = new AppRepository();
        setTitleText("看房心愿单");
        selectedList = new ArrayList<>();
        // "0" asks for the first page; pull-to-refresh in onRefreshStarted makes the same request.
        control.getRentRoomWishList("0");
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getDataAdequate() {
        super.getDataAdequate();
        // The add-wish bar becomes visible and clickable whether or not the load filled a whole
        // page.
        addWishLayout.setClickable(true);
        addWishLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDataInadequate() {
        super.getDataInadequate();
        addWishLayout.setClickable(true);
        addWishLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getNoDateText() {
        return R.string.empty_wish_list;
    }

    @Override
    protected void onLoadMore() {
        // Paging continues after the adapter's last id.
        control.getRentRoomWishListMore(adapter.getLastId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen for the uid of the tapped item.
        NavigateManager.gotoRentHouseDetailActivity(this, adapter.getItem(position).getUid());
    }


    @Override
    public void onRefreshStarted(View view) {
        control.getRentRoomWishList("0");
    }

    @Override
    public SwipeMenuCreator getMenuCreator() {
        return new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(WishListActivity.this);
                deleteItem.setBackground(R.color.font_red);
                // The delete button is 90dp wide, turned into pixels for this screen.
                deleteItem.setWidth(DisplayUtil.dip2px(WishListActivity.this, 90));
                deleteItem.setIcon(R.drawable.delete_conversation_icon);
                menu.addMenuItem(deleteItem);
            }
        };
    }

    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // Index 0 is the only menu item, the delete button from getMenuCreator. The house
                // is stored before the request so that addWishCallBack knows which entity to drop.
                wishToRemove = adapter.getData().get(position);
                control.addWish(adapter.getData().get(position).getUid());
                break;
        }
        return true;
    }

    @Override
    public void onClickCustomerHouseListener(int listPosition, int position, boolean isChecked) {
        RentHouseListEntity entity = adapter.getData().get(position);
        boolean isChosen = entity.isChoose();
        if (!"失效".equals(entity.getStatus())) {
            if (!isChosen) {
                // The label turns white only on the move from zero selected to one.
                if (selectedList.size() == 0) {
                    addWish.setTextColor(getResources().getColor(R.color.white));
                }
                selectedList.add(entity);
                // The label shows the running count; with two houses ticked it is tv_appointment
                // filled with "2".
                addWish.setText(getString(R.string.tv_appointment, selectedList.size() + ""));
            } else {
                selectedList.remove(entity);
                // Removing the last selected house returns the label to its grey look_house state.
                if (selectedList.size() == 0) {
                    addWish.setTextColor(getResources().getColor(R.color.bk_white_gray));
                    addWish.setText(getString(R.string.look_house));
                } else {
                    addWish.setText(getString(R.string.tv_appointment, selectedList.size() + ""));
                }
            }
        }
        adapter.updateChooseStatus(position);
    }

    /**
     * Sets isChoose to isCheck on every entry in entityList whose uid matches entity's uid. It
     * does nothing for a null or empty list.
     */
    public void updateSameEntityStatusOtherList(RentHouseListEntity entity, List<RentHouseListEntity> entityList, boolean isCheck) {
        if (entityList == null || entityList.isEmpty())
            return;
        for (int i = 0; i < entityList.size(); i++) {
            if (entityList.get(i).getUid().equals(entity.getUid())) {
                entityList.get(i).setIsChoose(isCheck);
            }
        }
    }

    /**
     * Returns true as soon as any entry shares entity's uid, and false for a null or empty list.
     */
    public boolean judgeIsExistThisList(RentHouseListEntity entity, List<RentHouseListEntity> entityList) {
        if (entityList == null || entityList.isEmpty()) {
            return false;
        }
        for (RentHouseListEntity item : entityList) {
            if (item.getUid().equals(entity.getUid())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getPullLayout() {
        return R.layout.wish_list_layout;
    }

    public void addWishCallBack() {
        // The removed house is dropped from the selection as well, so it cannot be sent by
        // orderTable.
        if (wishToRemove != null) {
            TipTool.onCreateTip(this, getString(R.string.house_un_wish_success));
            adapter.getData().remove(wishToRemove);
            selectedList.remove(wishToRemove);
            adapter.notifyDataSetChanged();
        }
        // The label is worked out again even when nothing was removed.
        if (selectedList.size() == 0) {
            addWish.setTextColor(getResources().getColor(R.color.bk_white_gray));
            addWish.setText(getString(R.string.look_house));
        } else {
            addWish.setText(getString(R.string.tv_appointment, selectedList.size() + ""));
        }
        // Once the last house is gone, setTitleBarParent is called.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            setTitleBarParent();
        }
    }

    /**
     * Builds a comma-joined uid string from selectedList, for example uids a and b become "a,b,",
     * then the last comma is cut to give "a,b".
     */
    public void orderTable() {
        uidBuffer = new StringBuffer();
        if (selectedList.size() == 0) {
            // The early return keeps substring from running on an empty string, where length - 1
            // would be -1.
            return;
        }
        for (RentHouseListEntity entity : selectedList) {
            uidBuffer.append(entity.getUid()).append(",");
        }
        String uidList = uidBuffer.toString();
        uidList = uidList.substring(0, uidList.length() - 1);
        NavigateManager.gotoAppointmentActivity(this, uidList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 11:
                // Only request code 11 with RESULT_OK closes this screen; every other result is
                // ignored.
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }
}

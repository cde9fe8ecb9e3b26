/*
 * Loads and shows the detail of one rent order named by the "orderId" Intent extra, and lets the
 * user place a call request for it. onCreate binds the views and requests the detail from
 * SingleControl; without the extra, it goes straight to the load-failure layout.
 * getEntitySuccessCallBack builds the top and content views into the container from the stored
 * entity, or shows the failure layout when none is stored. The content view's call callback leads
 * to getCallForRentOrder, and callOrderSuccessCallBack then shows a confirmation toast.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.views.DetailRentOrderContentView;
import com.dalmevio.rentcustomer.views.DetailRentOrderTopView;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class RentOrderDetailActivity extends BaseActivity<SingleControl> implements DetailRentOrderContentView.onClickCallListener, ChowTitleBar.OnClickTitleBar {
    ChowTitleBar titleBar;
    LinearLayout containerLayout;
    ScrollView scrollView;
    RelativeLayout loadFailLayout;

    private String orderId;

    private DetailRentOrderTopView topView;
    private DetailRentOrderContentView contentView;
    private RentOrderDetailEntity orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_order_detail);
        ButterKnife.inject(this);
        initTitleListener();
        fetchOrderDetail();
    }

    private void fetchOrderDetail() {
        if (getIntent().hasExtra("orderId")) {
            orderId = getIntent().getStringExtra("orderId");
            control.getRentOrderDetail(orderId);
        } else {
            showLoadFail();
        }
    }

    private void initTitleListener() {
        titleBar.setListener(this);
    }

    private void showLoadFail() {
        scrollView.setVisibility(View.GONE);
        loadFailLayout.setVisibility(View.VISIBLE);
    }

    public void getEntitySuccessCallBack() {
        // Reads the entry under key 1 of the inherited modelMap; a null entry hides the scroll
        // view and shows the failure layout instead.
        orderDetail = (RentOrderDetailEntity) modelMap.get(1);
        if (orderDetail != null) {
            showOrderDetail(orderDetail);
        } else {
            showLoadFail();
        }
    }

    private void showOrderDetail(RentOrderDetailEntity entity) {
        // Clearing the container first keeps a repeated callback from stacking a second set of
        // detail views.
        containerLayout.removeAllViews();
        topView = new DetailRentOrderTopView(this);
        contentView = new DetailRentOrderContentView(this);

        topView.fillView(entity, containerLayout);
        contentView.fillView(entity, containerLayout);
        // The call listener is registered only here, after orderDetail was checked to be non-null,
        // so onClickCallListener can read its id.
        contentView.setOnClickCallListener(this);
    }

    public void callOrderSuccessCallBack() {
        TipTool.onCreateToastDialog(this, getString(R.string.detail_rent_order_content_view_call_success));
    }

    @Override
    public void onClickLeft() {
        finish();
    }

    @Override
    public void onClickRight() {

    }

    @Override
    public void onClickSecondRight() {

    }

    @Override
    public void onClickCallListener() {
        control.getCallForRentOrder(orderDetail.getId());
    }
}

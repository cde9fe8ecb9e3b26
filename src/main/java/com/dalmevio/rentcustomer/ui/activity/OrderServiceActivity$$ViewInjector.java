/*
 * Binds the views and click handlers of OrderServiceActivity when ButterKnife.inject is called on
 * it, and clears those fields again in reset. Each view is looked up with findRequiredView, which
 * fails with the quoted description if the id is absent, so every bound id must exist in the
 * inflated layout. The address text and the order button get click listeners that call
 * selectHouseOperation and orderOperation on the target.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class OrderServiceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final OrderServiceActivity target, Object source) {
        target.titleBar = (ChowTitleBar) finder.findRequiredView(source, R.id.chow_title_bar, "field 'mChowTitleBar'");
        View view;
        view = finder.findRequiredView(source, R.id.tv_house_address, "field 'mTvHouseAddress' and method 'selectHouseOperation'");
        target.houseAddressView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.selectHouseOperation();
            }
        });
        target.typeView = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.houseInputEdit = (EditText) finder.findRequiredView(source, R.id.et_house_input, "field 'mEtHouseInput'");
        view = finder.findRequiredView(source, R.id.btn_order, "field 'mBtnOrder' and method 'orderOperation'");
        target.orderButton = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.orderOperation();
            }
        });
        target.noteEdit = (EditText) finder.findRequiredView(source, R.id.et_note, "field 'mEtNote'");
    }

    /**
     * Only the view fields are nulled; the click listeners stay attached to the views themselves.
     */
    public static void reset(OrderServiceActivity target) {
        target.titleBar = null;
        target.houseAddressView = null;
        target.typeView = null;
        target.houseInputEdit = null;
        target.orderButton = null;
        target.noteEdit = null;
    }
}

/*
 * Builds and submits a repair or cleaning service order for one rented house. The service type and
 * an optional preselected house come from the launching Intent. The type relabels the title, type
 * text, note hint and button, and a preselected house is shown as a locked address. Otherwise the
 * user picks a house through an activity started with request code 22, whose result fills the
 * address. The button state is recomputed on each edit of the house input and after a pick.
 * orderOperation copies the house fields and inputs into an OrderServiceEntity for SingleControl,
 * and orderServiceSuccessCallBack shows a hint dialog whose OK closes the screen.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.entity.OrderServiceEntity;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.dialog.OrderHintDialog;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class OrderServiceActivity extends BaseActivity<SingleControl> implements TextWatcher {
    ChowTitleBar titleBar;
    TextView houseAddressView;
    TextView typeView;
    EditText houseInputEdit;
    Button orderButton;
    EditText noteEdit;

    private MyRentHouseEntity selectedHouse;
    private OrderServiceEntity orderEntity;
    private OrderHintDialog hintDialog;

    // 1 = repair, 2 = clean
    private int serviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_service);
        ButterKnife.inject(this);
        initData();
        // Passing false disables the address view when a house came with the Intent, so its click
        // listener cannot start house selection.
        updateHouseAddress(false);
        initListeners();
    }

    private void initData() {
        // Without a "type" extra, serviceType stays 0. Neither switch case then runs and the views
        // keep their layout texts, while orderOperation treats 0 like cleaning.
        if (getIntent().hasExtra("type")) {
            serviceType = getIntent().getIntExtra("type", 1);
        }

        if (getIntent().hasExtra("entity")) {
            selectedHouse = (MyRentHouseEntity) getIntent().getSerializableExtra("entity");
        }

        switch (serviceType) {
            case 1:
                updateViewsByType(serviceType);
                break;
            case 2:
                updateViewsByType(serviceType);
                break;
        }
    }

    private void updateViewsByType(int type) {
        titleBar.setTitle(type == 1 ? getString(R.string.order_service_activity_repair)
                : getString(R.string.order_service_activity_clean));
        typeView.setText(type == 1 ? getString(R.string.order_service_repair_project)
                : getString(R.string.order_service_clean_project));
        noteEdit.setHint(type == 1 ? getString(R.string.order_service_other_hint_input)
                : getString(R.string.order_service_clean_hint_input));
        orderButton.setText(type == 1 ? getString(R.string.home_order_repair)
                : getString(R.string.home_order_clean));
    }

    private void initListeners() {
        titleBar.setListener(new ChowTitleBar.OnClickTitleBar() {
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
        });

        houseInputEdit.addTextChangedListener(this);
    }

    private void updateHouseAddress(boolean needShowSuccess) {
        if (selectedHouse != null) {
            houseAddressView.setEnabled(needShowSuccess);
            houseAddressView.setText(selectedHouse.getProperty_address());
            houseAddressView.setTextColor(getResources().getColor(R.color.font_dark_green));
        }
    }

    public void selectHouseOperation() {
        NavigateManager.goToOrderSelectHouseActivity(this, 22);
    }

    public void orderOperation() {
        // Nothing is sent while no house is selected. The numeric ids become strings by
        // concatenation, for example room_id 7 becomes "7", and the contract id comes from the
        // house's document_id.
        if (selectedHouse != null) {
            orderEntity = new OrderServiceEntity();
            orderEntity.setType(serviceType == 1 ? getString(R.string.order_repair) : getString(R.string.order_clean));
            orderEntity.setName(houseInputEdit.getText().toString());
            orderEntity.setMemo(TextUtils.isEmpty(noteEdit.getText().toString()) ? "" : noteEdit.getText().toString());
            orderEntity.setHouse_id(selectedHouse.getHouse_id() + "");
            orderEntity.setHouse_code(selectedHouse.getHouse_code());
            orderEntity.setContract_id(selectedHouse.getDocument_id() + "");
            orderEntity.setRoom_id(selectedHouse.getRoom_id() + "");
            orderEntity.setRoom_code(selectedHouse.getRoom_number());
            control.submitOrderService(orderEntity);
        }
    }

    public void orderServiceSuccessCallBack() {
        // The dialog receives serviceType, and its OK button closes this activity.
        hintDialog = new OrderHintDialog(this, false, serviceType);
        hintDialog.setOnClickOkListener(new OrderHintDialog.onClickOkListener() {
            @Override
            public void onClickOkListener() {
                finish();
            }
        });
        hintDialog.showHintDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null Intent are checked; the result code is not
        // consulted. A picked house re-enables the address view and recomputes the button state.
        if (requestCode == 22 && data != null) {
            selectedHouse = (MyRentHouseEntity) data.getSerializableExtra("entity");
            updateHouseAddress(true);
            updateSubmitButton();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // The button stays disabled while the address is blank, while it still shows the
        // order_service_hint_select text, or while the trimmed house input is empty. For example,
        // a chosen address with input "  " trims to "" and keeps it disabled.
        if (TextUtils.isEmpty(houseAddressView.getText().toString().trim()) || houseAddressView.getText().toString().trim().equals(getString(R.string.order_service_hint_select))
                || TextUtils.isEmpty(houseInputEdit.getText().toString().trim())) {
            orderButton.setEnabled(false);
        } else {
            orderButton.setEnabled(true);
        }
    }
}

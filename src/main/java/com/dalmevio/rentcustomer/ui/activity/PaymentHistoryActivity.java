/*
 * Shows a pull-to-refresh list of payment records for one id taken from the launching Intent. The
 * id is read first in onCreate and passed unchanged to both the first-page request (on create or
 * pull) and the load-more request of the inherited PageControl. Row taps and the title bar buttons
 * do nothing.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PaymentHistoryEntity;
import com.dalmevio.rentcustomer.ui.BasePullToRefreshListActivity;
import com.dalmevio.rentcustomer.ui.adapter.PaymentHistoryAdapter;
import com.dalmevio.rentcustomer.ui.control.PageControl;
import com.dalmevio.rentcustomer.widget.ChowTitleBar;

public class PaymentHistoryActivity extends BasePullToRefreshListActivity<PageControl, PaymentHistoryEntity, PaymentHistoryAdapter> implements ChowTitleBar.OnClickTitleBar {
    private String recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without an "id" extra, recordId stays null and null is passed to both list requests.
        readIdExtra();
        // Created before super.onCreate so the base onCreate already sees the adapter.
        adapter = new PaymentHistoryAdapter(this);
        super.onCreate(savedInstanceState);
        setupTitleBar();
        loadRecords();
    }

    private void readIdExtra() {
        if (getIntent().hasExtra("id")) {
            recordId = getIntent().getStringExtra("id");
        }
    }

    private void setupTitleBar() {
        titleBar.setTitle(getString(R.string.customer_repayment_record_activity_title));
        titleBar.setListener(this);
    }

    private void loadRecords() {
        control.getRepaymentRecordList(recordId);
    }

    @Override
    protected int getNoDateText() {
        return R.string.customer_repayment_record_activity_no_data;
    }

    @Override
    protected void onLoadMore() {
        control.getMoreRepaymentRecordList(recordId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefreshStarted(View view) {
        loadRecords();
    }

    @Override
    public void onClickLeft() {

    }

    @Override
    public void onClickRight() {

    }

    @Override
    public void onClickSecondRight() {

    }
}

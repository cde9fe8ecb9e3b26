/*
 * Screen with a close button, a search box and a result list for picking a community. onCreate
 * inflates the layout, binds the three views through ButterKnife, and then registers this activity
 * as the text watcher and list click listener. bindListeners therefore depends on injection having
 * run first. After each text change, the keyword is trimmed and tested for emptiness.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

public class SelectCommunityActivity extends BaseActivity<SingleControl> implements TextWatcher, AdapterView.OnItemClickListener {
    ImageView closeIcon;
    EditText searchEditText;
    ListView searchListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_community);
        // Injection must come after setContentView so the ids exist, and before bindListeners so
        // the fields are not null.
        ButterKnife.inject(this);
        bindListeners();
    }


    public void close() {
        finish();
    }

    private void bindListeners() {
        searchEditText.addTextChangedListener(this);
        searchListView.setOnItemClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim makes whitespace-only input such as "  " count as empty.
        String keyword = searchEditText.getText().toString().trim();
        if (IsNullOrEmpty.isEmpty(keyword)) {

        } else {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public void getEntitySuccessCallBack() {

    }
}

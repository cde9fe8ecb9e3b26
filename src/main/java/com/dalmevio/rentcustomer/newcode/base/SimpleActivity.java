/*
 * Activity base that fixes the order of creation: set the layout from getLayout, inject views with
 * ButterKnife, call the onViewInjected hook, then initVariable and finally initEventAndData.
 * setUpDefaultToolbar wires a shared title bar that the layout finds by id.
 */
package com.dalmevio.rentcustomer.newcode.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;

/**
 * Activity基类：设置布局、注入View，然后依次调用initVariable和initEventAndData
 */
public abstract class SimpleActivity extends ActionBarActivity {

    /**
     * The activity itself, assigned in onCreate before any init hook runs.
     */
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before injection, or ButterKnife would find no views to bind.
        setContentView(getLayout());
        mContext = this;
        // Views are injected before initVariable, so both init methods can use them.
        ButterKnife.inject(this);
        onViewInjected();
        initVariable();
        initEventAndData();
    }

    /**
     * Runs after injection and before initVariable; BaseActivity attaches its presenter here.
     */
    protected void onViewInjected() {
    }

    /**
     * Same title bar with the commit button hidden.
     */
    protected void setUpDefaultToolbar(String title) {
        setUpDefaultToolbar(title, false);
    }

    /**
     * @param showCommit 是否显示右侧的提交按钮
     */
    protected void setUpDefaultToolbar(String title, boolean showCommit) {
        ((TextView) findViewById(R.id.tv_bar_title)).setText(title);
        // The layout must contain tv_bar_title, btn_commit and iv_bar_back; otherwise findViewById
        // returns null and these calls throw a NullPointerException.
        findViewById(R.id.btn_commit).setVisibility(showCommit ? View.VISIBLE : View.GONE);
        // The back arrow only finishes the activity, with no result set.
        findViewById(R.id.iv_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected abstract int getLayout();

    protected abstract void initVariable();

    protected abstract void initEventAndData();
}

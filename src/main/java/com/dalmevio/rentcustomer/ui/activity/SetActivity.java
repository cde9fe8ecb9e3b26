/*
 * Settings screen whose rows open do-not-disturb settings, a market picker for rating the app, a
 * share sheet, a feedback chat and the about page. After ButterKnife injection, setupViews
 * attaches click listeners and builds the two bottom sheets once. It shows the do-not-disturb row
 * only when UrlManager.checkToken() is true. The two sheets are shared state: each show call fills
 * its sheet with a fresh adapter. The back icon hides any open sheet and then finishes, while the
 * Back key hides one open sheet and stays on the screen.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AppInfoEntity;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.adapter.EvaluateAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.listener.MarketItemClickListener;
import com.dalmevio.rentcustomer.ui.listener.ShareItemClickListener;
import com.dalmevio.rentcustomer.ui.share.ShareManager;
import com.dalmevio.rentcustomer.ui.share.detail.AppShareImpl;
import com.dalmevio.rentcustomer.ui.share.view.BottomGirdActionView;
import com.dalmevio.rentcustomer.ui.share.view.ShareAdapter;
import com.dalmevio.rentcustomer.util.AppInfoUtil;
import com.dalmevio.rentcustomer.util.TipTool;

import java.util.List;

public class SetActivity extends BaseActivity<SingleControl> implements View.OnClickListener {
    TextView noDisturbText;
    TextView evaluateText;
    TextView shareAppText;
    TextView feedbackText;
    TextView aboutText;
    /**
     * Created once in initMarketView and reused for every rating request.
     */
    private BottomGirdActionView marketDialog;
    private BottomGirdActionView shareDialog;

    /**
     * Replaced with a new adapter each time the share sheet is opened.
     */
    private ShareAdapter shareAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.inject(this);
        setupViews();
    }

    public void closeOperation() {
        // Open sheets are hidden before finish, so neither is still showing as the activity
        // closes.
        if (marketDialog != null && marketDialog.isShow()) {
            marketDialog.hide();
        }
        if (shareDialog != null && shareDialog.isShow()) {
            shareDialog.hide();
        }
        finish();
    }

    private void setupViews() {
        bindClickListeners();
        initBottomViews();
        // The do-not-disturb row keeps its click listener even when hidden; visibility depends
        // only on UrlManager.checkToken().
        noDisturbText.setVisibility(UrlManager.checkToken() ? View.VISIBLE : View.GONE);

    }

    private void initBottomViews() {
        initMarketView();
        initShareView();
    }

    private void initMarketView() {
        marketDialog = new BottomGirdActionView(this, true, getString(R.string.point_select_market));
        marketDialog.attachView();
    }

    private void initShareView() {
        shareDialog = new BottomGirdActionView(this, false, getString(R.string.share), true);
        shareDialog.attachView();
    }

    private void bindClickListeners() {
        noDisturbText.setOnClickListener(this);
        evaluateText.setOnClickListener(this);
        shareAppText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no_disturb:
                NavigateManager.gotoNoDisturb(this);
                break;
            case R.id.tv_evaluate:
                showMarketDialog();
                break;
            case R.id.tv_share_app:
                showShareDialog();
                break;
            case R.id.tv_feedback:
                // The feedback partner id is read from shared preferences as text and parsed with
                // Long.valueOf. A non-numeric value therefore throws NumberFormatException before
                // any navigation happens.
                NavigateManager.Chat.gotoChat(this, UserEntity.findById(UserEntity.class,
                        Long.valueOf(getSharePrefence(DefaultSharePrefrence.class).fangshixiong_im())));
                break;
            case R.id.tv_about:
                NavigateManager.goToAboutActivity(this);
                break;
        }
    }

    private void showMarketDialog() {
        if (marketDialog != null) {
            // Queries the installed market apps; when there are none, a toast dialog is shown
            // instead of an empty sheet.
            List<AppInfoEntity> appEntity = AppInfoUtil.queryAppInfo(this);
            if (appEntity.isEmpty()) {
                TipTool.onCreateToastDialog(this, getString(R.string.no_market));
            } else {
                EvaluateAdapter evaluateAdapter = new EvaluateAdapter(this, appEntity);
                marketDialog.show(evaluateAdapter, new MarketItemClickListener(this));
            }
        }
    }

    private void showShareDialog() {
        if (shareDialog != null) {
            // Each open builds a new adapter from the list ShareManager fills, passing it a new
            // AppShareImpl.
            List list = new ShareManager(this).fillData();
            shareAdapter = new ShareAdapter<>(this, list, new AppShareImpl());
            shareDialog.show(shareAdapter, new ShareItemClickListener());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the market sheet first, then the share sheet, one per press, and default
        // handling runs only when neither is open. For example, with both sheets open, the first
        // press hides the market sheet, the second hides the share sheet, and the third leaves the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (marketDialog != null && marketDialog.isShow()) {
                marketDialog.hide();
                return true;
            }
            if (shareDialog != null && shareDialog.isShow()) {
                shareDialog.hide();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Main screen of the rental app. A title bar and a rent-listing fragment sit in a frame, beside a
 * left drawer holding account, settings, share and rating entries. `onCreate` wires the views,
 * sets up image options, shows the fragment and builds the share and market panels. `onResume`
 * closes the drawers and switches the drawer between logged-in and logged-out layouts. When logged
 * in, it asks the controller for config data, which returns through `getConfigSuccessCallBack` to
 * fill the schedule and collection labels. `onNewIntent` can rebuild the fragment and shows a
 * login or register success dialog driven by intent extras.
 */
package com.dalmevio.rentcustomer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmerel.module.share.view.ShareView;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AppInfoEntity;
import com.dalmevio.rentcustomer.entity.PersonalConfigEntity;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;
import com.dalmevio.rentcustomer.newcode.ui.activity.AboutActivity;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.ui.BaseActivity;
import com.dalmevio.rentcustomer.ui.adapter.EvaluateAdapter;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.BaseFilterFragment;
import com.dalmevio.rentcustomer.ui.fragment.RentHouseFragment;
import com.dalmevio.rentcustomer.ui.listener.MarketItemClickListener;
import com.dalmevio.rentcustomer.ui.share.content.AppShareContent;
import com.dalmevio.rentcustomer.ui.share.view.BottomGirdActionView;
import com.dalmevio.rentcustomer.util.AppInfoUtil;
import com.dalmevio.rentcustomer.util.StringUtils;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.CircleImageView;
import com.dalmevio.rentcustomer.widget.dialog.BasePopDialog;
import com.dalmevio.rentcustomer.widget.dialog.SucEnterDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The views below are filled by `ButterKnife.inject` in `onCreate`; they must stay non-private so
 * the injector can assign them.
 */
public class NewMainActivity extends BaseActivity<SingleControl> {

    ImageView agentHeadImage;
    ImageView searchImage;
    TextView cityText;
    FrameLayout container;
    CircleImageView profileImage;
    TextView wishListText;
    TextView scheduleText;
    TextView myCollectionText;
    TextView myEntrustHouseText;
    TextView myRentingOrderText;
    TextView myRentingHouseText;
    TextView settingText;
    LinearLayout loginLayout;
    TextView noDisturbText;
    TextView evaluateText;
    TextView shareAppText;
    TextView feedbackText;
    TextView aboutText;
    LinearLayout loginOutLayout;
    TextView loginOrRegisterText;
    LinearLayout drawerLeftLayout;
    DrawerLayout drawerLayout;
    RelativeLayout titleBar;
    TextView agentNameText;
    LinearLayout agentInfoLayout;

    /**
     * Shared by every avatar load; all three placeholders use the default head drawable.
     */
    private DisplayImageOptions imageOptions;
    private ShareView shareView;
    private BottomGirdActionView bottomGirdActionView;
    private PersonalConfigEntity personalConfig;
    /**
     * Replaced on each `showRentHouseFragment` call, so it always points at the fragment most
     * recently put into the container.
     */
    private BaseFilterFragment filterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        // Must run after `setContentView` so the ids can be found, and before any method below
        // touches a view field.
        ButterKnife.inject(this);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_user_head)
                .showImageForEmptyUri(R.drawable.default_user_head)
                .showImageOnFail(R.drawable.default_user_head)
                .build();

        // Share and market panels are built once here; `showShareView` and `showMarketEvaluate`
        // skip silently if these objects are null.
        showRentHouseFragment();
        initShareViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that `showDialogFromIntent`, which reads `getIntent()`, sees
        // this intent's extras rather than the launch intent's.
        setIntent(intent);
        String actionType = intent.getStringExtra("actionType");
        // A switch on a null `String` throws, so a missing extra must be filtered out first; only
        // the value "restart" rebuilds the listing fragment.
        if(actionType!=null){
            switch (actionType){
                case "restart":
                    showRentHouseFragment();
                    break;
            }
        }
        showDialogFromIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the drawer is closed and the login layout redrawn
        // after login, logout or profile changes elsewhere.
        closeDrawers();
        updateLoginState(UrlManager.checkToken());
    }

    private void showDialogFromIntent() {
        int type = getIntent().getIntExtra("dialogType", -1);
        // Only positive values show a dialog; the default -1 and a value of 0 do nothing.
        if(type>0){
            lunchSucEnter(type, StringUtils.getUserNameFromAccountSharePreference(this));
            // Writes -1 back into the intent so the same dialog is not shown again for this
            // intent.
            getIntent().putExtra("dialogType",-1);
            // `user_app_count` is set to 1 only when it is still -1; any other stored value is
            // left unchanged.
            if(getDefaultSharePrefrence().user_app_count() == -1){
                getDefaultSharePrefrence().user_app_count(1);
            }
        }
    }

    /**
     *
     * @param type  1 表示弹出登陆弹窗    2表示弹出注册弹窗
     */
    public void lunchSucEnter(int type,String userName) {
        // For a type other than 1 or 2, the dialog still opens, with empty title and point text.
        String title = "";
        String point = "";
        switch (type){
            case 1:
                title=getString(R.string.login_suc);
                point= getString(R.string.login_suc_point);
                break;
            case 2:
                title = getString(R.string.register_suc);
                point= getString(R.string.register_suc_point);
                break;
        }
        SucEnterDialog sucEnterDialog = new SucEnterDialog(this, R.style.dialog, userName, title, point);
        // The close listener does nothing, so closing the dialog has no further effect on this
        // screen.
        sucEnterDialog.setCloseListener(new BasePopDialog.OnPopDialogCloseListener() {
            @Override
            public void closeDialog() {

            }
        });
        sucEnterDialog.show();
    }

    private void  showRentHouseFragment(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each call creates a new `RentHouseFragment` with the filter shown and the rent list type
        // in its arguments, and replaces whatever is in the container under the tag "rentList".
        filterFragment = new RentHouseFragment();
        filterFragment.setIsShowFilter(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("filterListType",EFilterList.TYPE_HOUSE_RENT);
        filterFragment.setArguments(bundle);
        transaction.replace(R.id.fl_container,filterFragment,"rentList");
        // Allowing state loss lets this commit run from `onNewIntent` even after the activity
        // state has been saved, without throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 更新登录状态
     */
    private void updateLoginState(boolean isLogin) {
        // Logged in shows the agent info, avatar and logged-in section, and hides the logged-out
        // section and login button; logged out does the reverse and hides the agent info.
        if(isLogin){
            agentInfoLayout.setVisibility(View.VISIBLE);
            profileImage.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
            StringBuffer userName = new StringBuffer(StringUtils.getUserNameFromAccountSharePreference(this));
            agentNameText.setText(userName.toString());
            ImageLoader.getInstance().displayImage(getSharePrefence(AccountSharePreference.class).user_avatar(), profileImage, imageOptions);
            loginLayout.setVisibility(View.VISIBLE);
            loginOutLayout.setVisibility(View.GONE);
            loginOrRegisterText.setVisibility(View.GONE);

            // Result arrives later through `getConfigSuccessCallBack`, so the count labels update
            // after this method has returned.
            control.getConfigData();
        }else{
            agentInfoLayout.setVisibility(View.INVISIBLE);
            loginLayout.setVisibility(View.GONE);
            loginOutLayout.setVisibility(View.VISIBLE);
            loginOrRegisterText.setVisibility(View.VISIBLE);
        }
    }


    public void getConfigSuccessCallBack() {
        // Reads the controller's result stored in `modelMap` under key 4; a null entry leaves the
        // labels unchanged.
        personalConfig = (PersonalConfigEntity) modelMap.get(4);
        if (personalConfig != null) {
            updateConfigCounts(personalConfig);
        }
    }

    private void updateConfigCounts(PersonalConfigEntity personalConfig) {
        // A count of 0 shows the plain label; a count of 3 shows the formatted string with 3
        // filled in. The collection label follows the same rule.
        scheduleText.setText(personalConfig.getAppoint_count() == 0 ? getString(R.string.schedule) : getString(R.string.drawer_right_look_house_schedule, personalConfig.getAppoint_count()));
        myCollectionText.setText(personalConfig.getFavorite_count() == 0 ? getString(R.string.my_collection) : getString(R.string.drawer_right_my_collection, personalConfig.getFavorite_count()));
    }

    /**
     * 初始化分享相关的View
     */
    private void initShareViews() {
        initBottomActionView();
        initShareView();
    }

    private void initShareView() {
        // The share panel is built and given this app's share content up front, so `showShareView`
        // only has to display it.
        shareView = new ShareView(this, "分享");
        shareView.initShare(this);
        shareView.setShareInfo(this, new AppShareContent(this));
    }

    /**
     * 弹出Share面板
     */
    private void showShareView() {
        if (null != shareView) {
            shareView.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back ends the whole process here, so the call below is reached only for other keys.
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeDrawers() {
        drawerLayout.closeDrawers();
    }

    public void gotoSrearchList() {
        closeDrawers();
        NavigateManager.gotoSearchActivity(NewMainActivity.this);
    }

    public void clickProfileImage() {
        closeDrawers();
        NavigateManager.gotoNewProfileActivity(this);
    }

    public void showLeft() {
        closeDrawers();
        // `closeDrawers` runs first, as in every drawer handler, so only the start drawer ends up
        // open.
        drawerLayout.openDrawer(Gravity.START);
    }

    public void gotoSetting() {
        closeDrawers();
        NavigateManager.goToSetActivity(NewMainActivity.this);
    }

    public void gotoScheduleLookHouse() {
        closeDrawers();
        NavigateManager.gotoSchedule(NewMainActivity.this);
    }

    public void gotoCollectHouseList() {
        closeDrawers();
        NavigateManager.gotoRentRoomFavoriteListActivity(this);
    }

    public void gotoEvaluateApp() {
        closeDrawers();
        showMarketEvaluate();
    }


    private void initBottomActionView() {
        bottomGirdActionView = new BottomGirdActionView(this, true, getString(R.string.point_select_market));
        bottomGirdActionView.attachView();
    }

    /**
     * 显示商店评论
     */
    private void showMarketEvaluate() {
        // The panel is built in `onCreate`, so this check only matters if that step failed. With
        // no market app found, a toast is shown; otherwise each found app becomes an item in the
        // bottom panel.
        if (bottomGirdActionView != null) {
            List<AppInfoEntity> entityList = AppInfoUtil.queryAppInfo(this);
            if (entityList.isEmpty()) {
                TipTool.onCreateToastDialog(this, getString(R.string.no_market));
            } else {
                EvaluateAdapter adapter = new EvaluateAdapter(this, entityList);
                bottomGirdActionView.show(adapter, new MarketItemClickListener(this));
            }
        }
    }

    public void showShareApp() {
        closeDrawers();
        showShareView();
    }

    public void gotoAboutApp(){
        closeDrawers();
        startActivity(new Intent(this, AboutActivity.class));
    }

    public void gotoLoginActivity(){
        closeDrawers();
        NavigateManager.goToLoginActivity(this,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the share view, which needs them to finish share flows; they are
        // dropped if it was never built.
        if (null != shareView) {
            shareView.executeOnActivityResult(this, requestCode, resultCode, data);
        }
    }

    public void hideTitleBar(){
        // `GONE` frees the title bar's space in the layout; `showTitleBar` restores it. Both are
        // public so other code can toggle it.
        titleBar.setVisibility(View.GONE);
    }

    public void showTitleBar(){
        titleBar.setVisibility(View.VISIBLE);
    }
}

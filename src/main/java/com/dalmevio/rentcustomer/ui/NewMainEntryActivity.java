package com.dalmevio.rentcustomer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.PersonalConfigEntity;
import com.dalmevio.rentcustomer.event.message.EventCenter;
import com.dalmevio.rentcustomer.event.message.EventMessage;
import com.dalmevio.rentcustomer.event.message.MessageType;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.interfaces.IMInterfaces;
import com.dalmevio.rentcustomer.newcode.ui.activity.AboutActivity;
import com.dalmevio.rentcustomer.proxy.ControlFactory;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.adapter.EvaluateAdapter;
import com.dalmevio.rentcustomer.ui.control.ChatControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.ui.control.SingleControl;
import com.dalmevio.rentcustomer.ui.fragment.MainChatFragment;
import com.dalmevio.rentcustomer.ui.fragment.RentHouseMainFragment;
import com.dalmevio.rentcustomer.ui.listener.MarketItemClickListener;
import com.dalmevio.rentcustomer.ui.share.content.AppShareContent;
import com.dalmevio.rentcustomer.ui.share.view.BottomGirdActionView;
import com.dalmevio.rentcustomer.util.AppInfoUtil;
import com.dalmevio.rentcustomer.util.KeyBoardUtil;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.util.TipTool;
import com.dalmevio.rentcustomer.widget.CircleImageView;
import com.dalmevio.rentcustomer.widget.dialog.BasePopDialog;
import com.dalmevio.rentcustomer.widget.dialog.MarketScorePopDialog;
import com.dalmevio.rentcustomer.widget.dialog.SucEnterDialog;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;

/**
 * Main screen holding the home and chat tabs, a right-hand drawer with account entries, the share
 * sheet and the app-market rating prompt. currentCity is static, so it outlives this instance and
 * is read when the home fragment is reused.
 */
public class NewMainEntryActivity extends BaseActivity<SingleControl> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, EventCenter.EventListener {
    private FragmentManager fragmentManager;
    private int currentTab = 0;
    private int selectedId = R.id.home;
    public static City currentCity = null;
    CheckBox homeCheckBox;
    CheckBox chatCheckBox;
    ImageView meImage;
    RelativeLayout navBar;
    FrameLayout fragmentContent;
    DrawerLayout drawerLayout;
    CircleImageView profileImage;
    TextView evaluateText;
    TextView shareAppText;
    TextView feedbackText;
    TextView aboutText;
    TextView loginOrRegisterText;
    LinearLayout drawerRightLayout;
    ImageView chatUnreadImage;
    TextView setText;
    TextView wishListText;
    TextView scheduleText;
    TextView myCollectionText;
    LinearLayout loginLayout;
    TextView noDisturbText;
    LinearLayout loginOutLayout;
    TextView rentingOrderText;
    TextView entrustHouseText;
    TextView rentingHouseText;

    private int navBarHeight;
    private ActionBarDrawerToggle drawerToggle;
    private RentHouseMainFragment rentHouseFragment;

    private MarketScorePopDialog marketScorePopDialog;
    private DisplayImageOptions imageOptions;
    private int rentingOrderCount;
    private BottomGirdActionView bottomActionView;
    private BottomGirdActionView marketActionView;
    private ShareView shareView;
    private PersonalConfigEntity personalConfig;
    private ChatControl chatControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ButterKnife.inject(this);
        // The unread count is read by a ChatControl that answers this screen.
        chatControl = ControlFactory.getControlInstance(ChatControl.class, messageProxy);
        chatControl.setModel(modelMap);
        // These options are replaced in initNavBarMeasure, which runs later in onCreate, so the
        // avatar actually uses the 200 ms fade-in set.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).showImageOnLoading(R.drawable.default_user_head).showImageForEmptyUri(R.drawable.default_user_head).showImageOnFail(R.drawable.default_user_head).build();

        // The home tab must be checked and fragmentManager set before switchFragment(0), which
        // uses fragmentManager.
        initHomeTab();
        switchFragment(0);
        initShare();
        bindClickListeners();
        initDrawerToggle();
        initNavBarMeasure();
        handleIntent(getIntent());
        control.getActivateIMAccount(NewMainEntryActivity.this);
        checkUpdate();
    }

    private void checkUpdate() {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
    }


    private void initNavBarMeasure() {

        imageOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(200)).cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_user_head)
                .showImageForEmptyUri(R.drawable.default_user_head)
                .showImageOnFail(R.drawable.default_user_head).build();
        // The height is read after layout via post; until then navBarHeight stays 0.
        navBar.post(new Runnable() {
            @Override
            public void run() {
                navBarHeight = navBar.getBottom() - navBar.getTop();
            }
        });


    }

    private void initDrawerToggle() {
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.drawable.selector_main_me, R.string.drawer_open,
                R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // The drawer reports to DrawerListenerListener, not to drawerToggle, so the avatar fade is
        // driven from there.
        drawerLayout.setDrawerListener(new DrawerListenerListener());

    }

    public void updateCity(City city) {
        control.getSearchConfig(city);
    }

    /**
     * Stores the city both statically and in preferences, then re-shows tab 0 so the home fragment
     * picks it up.
     */
    public void resolveCityCallBack() {
        currentCity = (City) modelMap.get("city");
        SpUtil.setSelectCity(this, currentCity);
        showFragment(0);
    }

    public void getSearchConfigCallBack() {

    }

    private void bindClickListeners() {
        homeCheckBox.setOnCheckedChangeListener(this);
        chatCheckBox.setOnCheckedChangeListener(this);
        meImage.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        evaluateText.setOnClickListener(this);
        shareAppText.setOnClickListener(this);
        feedbackText.setOnClickListener(this);
        aboutText.setOnClickListener(this);
        loginOrRegisterText.setOnClickListener(this);
        setText.setOnClickListener(this);
        scheduleText.setOnClickListener(this);
        wishListText.setOnClickListener(this);
        myCollectionText.setOnClickListener(this);
        noDisturbText.setOnClickListener(this);
        rentingOrderText.setOnClickListener(this);
        rentingHouseText.setOnClickListener(this);
        entrustHouseText.setOnClickListener(this);
    }

    private void initHomeTab() {
        homeCheckBox.setChecked(true);
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        drawerLayout.closeDrawers();
        checkMarketPopTrigger();
        updateLoginState(UrlManager.checkToken());
        chatControl.getInitUnreadCount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one and not the launch
        // intent.
        setIntent(intent);
        String actionType = intent.getStringExtra("actionType");
        if (actionType != null) {
            switch (actionType) {
                // "restart" returns to the home tab; other or missing actionType values leave the
                // tab unchanged.
                case "restart":
                    homeCheckBox.setChecked(true);
                    showFragment(0);
                    break;
            }
        }
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {

    }


    public void getInitUnreadCountCallBack() {
        // Keys 1 and 2 must both hold Integer values; a missing key fails on unboxing. Example: 3
        // + 2 gives 5, which shows the unread dot.
        int total = (int) modelMap.get(1);
        int customerCount = (int) modelMap.get(2);
        total = total + customerCount;
        dealWithUnreadChatCount(total);
    }

    /**
     * Rating prompt state machine. It is active only while user_app_count is 10. Each resume
     * raises enter_main_page_count until it reaches 2, so resume 1 sets 1 and resume 2 sets 2 and
     * shows the prompt. Values -1 and -2 written on close or answer make user_app_count differ
     * from 10, so later resumes skip the prompt.
     */
    private void checkMarketPopTrigger() {
        if (getDefaultSharePrefrence().user_app_count() == 10) {
            int counter = getDefaultSharePrefrence().enter_main_page_count();
            if (counter != 2) {
                getDefaultSharePrefrence().enter_main_page_count(++counter);
            }
            if (getDefaultSharePrefrence().enter_main_page_count() == 2) {
                // This runs on every resume while the counter stays at 2, building a fresh
                // marketActionView each time.
                initBottomActionView();
                launchMarketPop();
            }
        }
    }

    public void launchMarketPop() {
        // One dialog per activity instance; later calls while it exists do nothing, so the prompt
        // is not shown twice.
        if (marketScorePopDialog == null) {
            marketScorePopDialog = new MarketScorePopDialog(this, R.style.dialog);
            marketScorePopDialog.setLaunchListener(new MarketScorePopDialog.LaunchListener() {
                @Override
                public void login() {
                    showEvaluateList();
                    suppressMarketPop();
                }

                @Override
                public void register() {
                    suppressMarketPop();
                }
            });
            marketScorePopDialog.setCloseListener(new BasePopDialog.OnPopDialogCloseListener() {
                @Override
                public void closeDialog() {
                    // Closing without an answer writes -1, distinct from the -2 written after an
                    // answer.
                    getDefaultSharePrefrence().user_app_count(-1);
                    getDefaultSharePrefrence().enter_main_page_count(-1);
                }
            });
            marketScorePopDialog.show();

        }
    }

    private void suppressMarketPop() {
        getDefaultSharePrefrence().user_app_count(-2);
        getDefaultSharePrefrence().enter_main_page_count(-2);
    }

    private void initBottomActionView() {
        marketActionView = new BottomGirdActionView(this, true, getString(R.string.point_select_market));
        marketActionView.attachView();
    }


    /**
     * Nothing happens until initBottomActionView has run. An empty list of installed market apps
     * shows a toast instead of an empty sheet.
     */
    private void showEvaluateList() {
        if (marketActionView != null) {
            List<AppInfoEntity> appInfoList = AppInfoUtil.queryAppInfo(this);
            if (appInfoList.isEmpty()) {
                TipTool.onCreateToastDialog(this, getString(R.string.no_market));
                return;
            }
            EvaluateAdapter evaluateAdapter = new EvaluateAdapter(this, appInfoList);
            marketActionView.show(evaluateAdapter, new MarketItemClickListener(this));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_image:
                NavigateManager.gotoNewProfileActivity(this);
                break;
            case R.id.me:
                KeyBoardUtil.hideKeyboard(NewMainEntryActivity.this);
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.tv_no_disturb:
                NavigateManager.gotoNoDisturb(this);
                break;
            case R.id.tv_evaluate:
                drawerLayout.closeDrawers();
                showEvaluateList();
                break;
            case R.id.tv_share_app:
                drawerLayout.closeDrawers();
                showShareDialog();
                break;
            case R.id.tv_feedback:
                DefaultSharePrefrence defaultSharePrefrence = getSharePrefence(DefaultSharePrefrence.class);
                NavigateManager.Chat.gotoChat(NewMainEntryActivity.this, UserEntity.findById(UserEntity.class, Long.valueOf(defaultSharePrefrence.fangshixiong_im())));
                break;
            case R.id.tv_about:
                startActivity(new Intent(this, AboutActivity.class));
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_wish_list:
                NavigateManager.gotoWishListActivity(this);
                break;
            case R.id.tv_schedule:
                NavigateManager.gotoSchedule(this);
                break;
            case R.id.tv_my_collection:
                NavigateManager.gotoRentRoomFavoriteListActivity(this);
                break;
            case R.id.tv_my_entrust_house:
                NavigateManager.goToMyEntrustHouseActivity(this);
                break;
            case R.id.tv_my_renting_order:
                NavigateManager.goToMyRentOrderActivity(this);
                break;
            case R.id.tv_my_renting_house:
                // Passes the order count as text, for example "3". It stays 0 until a config with
                // no bank deals has been shown.
                NavigateManager.goToMyRentHouseActivity(this, "" + rentingOrderCount);
                break;
            case R.id.tv_set:
                NavigateManager.goToSetActivity(this);
                break;
            case R.id.tv_login_or_register:
                NavigateManager.goToLoginActivity(this,1);
                drawerLayout.closeDrawers();
                break;
            default:
                break;
        }

    }

    /**
     * Hides the fragment of the current tab and then shows the target, adding it on first use
     * under its tag. Fragments are kept rather than replaced, so tab state survives switches.
     * commitAllowingStateLoss lets this run after state is saved, at the cost of losing the change
     * if the activity is restored.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //hide current fragment
        Fragment oldFragment = fragmentManager.findFragmentByTag(fragmentTag(currentTab));
        if (null != oldFragment)
            transaction.hide(oldFragment);

        //show new fragment
        currentTab = index;
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag(index));
        if (null != fragment)
            transaction.show(fragment);
        else
            transaction.add(R.id.fragment_content, createFragment(index), fragmentTag(index));
        //提交事务
        transaction.commitAllowingStateLoss();
    }

    private void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //hide current fragment
        Fragment oldFragment = fragmentManager.findFragmentByTag(fragmentTag(currentTab));
        if (null != oldFragment)
            transaction.hide(oldFragment);

        //show new fragment
        currentTab = index;
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag(index));
        if (null != fragment)
            transaction.show(fragment);
        else
            transaction.add(R.id.fragment_content, createFragment(index), fragmentTag(index));
        //提交事务
        transaction.commitAllowingStateLoss();
    }

    /**
     * The tag is the fixed prefix followed by the index and "fragment", so tab 1 ends in
     * "1fragment". Tags must stay stable because lookups find existing fragments by them.
     */
    private String fragmentTag(int tabIndex) {
        return "2131624252" + tabIndex + "fragment";
    }

    /**
     * Only 0 and 1 are known; any other index returns null.
     */
    private Fragment createFragment(int index) {
        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = createRentHouseFragment();
                break;
            case 1:
                fragment = new MainChatFragment();
                break;
        }
        return fragment;
    }

    /**
     * The fragment is cached in a field. On reuse it gets the current city as "inputCity" only
     * when currentCity is set.
     */
    private Fragment createRentHouseFragment() {
        if (rentHouseFragment == null)
            rentHouseFragment = new RentHouseMainFragment();
        else {
            if (currentCity != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("inputCity", currentCity);
                rentHouseFragment.setArguments(bundle);
            }

        }
        return rentHouseFragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the already selected box is undone, so one tab always stays checked. Checking
        // a box switches to its fragment and hides the keyboard.
        if (selectedId == buttonView.getId() && !isChecked)
            buttonView.setChecked(!isChecked ? true : false);
        else if (isChecked) {
            selectedId = buttonView.getId();
            KeyBoardUtil.hideKeyboard(NewMainEntryActivity.this);
            switch (buttonView.getId()) {

                case R.id.home:
                    switchFragment(0);
                    break;
                case R.id.chat:
                    switchFragment(1);
                    break;
            }
        }
    }

    public void dealWithUnreadChatCount(int total) {
        if (total > 0)
            chatUnreadImage.setVisibility(View.VISIBLE);
        else
            chatUnreadImage.setVisibility(View.INVISIBLE);
    }

    public void lunchSucEnter(int type, String city) {
        String point = "";
        String title = "";
        switch (type) {
            case 1:
                title = getString(R.string.login_suc);
                point = getString(R.string.login_suc_point);
                break;
            case 2:
                title = getString(R.string.register_suc);
                point = getString(R.string.register_suc_point);
                break;
        }

        BasePopDialog basePopDialog = new SucEnterDialog(NewMainEntryActivity.this, R.style.dialog, city, title, point);
        basePopDialog.setCloseListener(new BasePopDialog.OnPopDialogCloseListener() {
            @Override
            public void closeDialog() {

            }
        });
        basePopDialog.show();
    }

    @Override
    public void launchLoginPop() {
          NavigateManager.goToLoginActivity(this,1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final int time = getResources().getInteger(R.integer.slide_duration_time_normal);
        boolean handled = true;
        // Back is always consumed here. On the home tab the activity finishes after the slide
        // duration; otherwise it returns to home by checking that box, which switches to fragment
        // 0 through onCheckedChanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentTab == 0) {
                handler.postRunnableDelay(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, time);
            } else {
                homeCheckBox.setChecked(true);
                chatCheckBox.setChecked(false);
            }
            if (bottomActionView != null && bottomActionView.isShow()) {
                bottomActionView.hide();
                return handled;
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    public void getIMCurrentAccountCallBack() {
        // Logs in with the stored IM account and starts listening for incoming messages; onDestroy
        // removes the listener.
        IMInterfaces.login(this, getSharePrefence(AccountSharePreference.class).IMCurrentAccount(), getSharePrefence(AccountSharePreference.class).IMCurrentPass());
        EventCenter.getInstance().regiestListener(this, MessageType.COMINGMESSAGE);


    }

    @Override
    public void notifyed(EventMessage obj) {
        chatControl.getInitUnreadCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregiestListener(this, MessageType.COMINGMESSAGE);
        // The page counter restarts at 0 for the next launch. user_app_count keeps any -1 or -2,
        // so the prompt stays off.
        getDefaultSharePrefrence().enter_main_page_count(0);
    }

    /**
     * Runs on every resume so the drawer follows the current token. Logged in, it loads the avatar
     * and requests the personal config.
     */
    private void updateLoginState(boolean isLogin) {
        if (isLogin) {
            profileImage.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
            ImageLoader.getInstance().displayImage(getSharePrefence(AccountSharePreference.class).user_avatar(), profileImage, imageOptions);
            loginLayout.setVisibility(View.VISIBLE);
            loginOutLayout.setVisibility(View.GONE);
            loginOrRegisterText.setVisibility(View.GONE);
            control.getConfigData();
        } else {
            profileImage.setVisibility(View.INVISIBLE);
            loginLayout.setVisibility(View.GONE);
            loginOutLayout.setVisibility(View.VISIBLE);
            loginOrRegisterText.setVisibility(View.VISIBLE);
        }
    }

    private class DrawerListenerListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            // Any running animation is cancelled so it does not override the values below.
            // slideOffset runs from 0 (closed) to 1 (open); at 0.5 the avatar is half size and
            // half opaque.
            ViewPropertyAnimator.animate(profileImage).cancel();
            ViewHelper.setScaleX(profileImage, slideOffset);
            ViewHelper.setScaleY(profileImage, slideOffset);
            ViewHelper.setAlpha(profileImage, slideOffset);
            ViewHelper.setAlpha(drawerRightLayout, slideOffset);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    }

    private void initShare() {
        initBottomActionView();
        initShareView();
    }

    private void initShareView() {
        shareView = new ShareView(this, "分享");
        shareView.initShare(this);
        shareView.setShareInfo(this, new AppShareContent(this));
    }

    private void showShareDialog() {
        if (shareView != null) {
            shareView.show();
        }
    }

    public void getConfigSuccessCallBack() {
        // The config is read from key 4. A null value leaves the drawer labels as they were.
        personalConfig = (PersonalConfigEntity) modelMap.get(4);
        if (personalConfig != null) {
            showPersonalConfig(personalConfig);
        }
    }

    private void showPersonalConfig(PersonalConfigEntity config) {
        //1.显示预约
        //2.显示收藏
        //3.显示银行单
        //3.1显示订单
        scheduleText.setText(config.getAppoint_count() == 0 ? getString(R.string.schedule) : getString(R.string.drawer_right_look_house_schedule, config.getAppoint_count()));
        myCollectionText.setText(config.getFavorite_count() == 0 ? getString(R.string.my_collection) : getString(R.string.drawer_right_my_collection, config.getFavorite_count()));
        showBankDealOrOrder(config);
    }

    private void showBankDealOrOrder(PersonalConfigEntity config) {
        int bank_deal_count = config.getBank_deal_count();
        // When bank deals exist, only the rented-house entry is updated. rentingOrderText and
        // rentingOrderCount keep their previous values.
        if (bank_deal_count > 0) {
            showBankDealCount(bank_deal_count);
        } else {
            showRentingOrderCount(config);
        }
    }

    private void showBankDealCount(int bank_deal_count) {
        rentingHouseText.setVisibility(View.VISIBLE);
        rentingHouseText.setText(getString(R.string.drawer_right_my_rent_house, bank_deal_count));
        return;
    }

    private void showRentingOrderCount(PersonalConfigEntity config) {
        int order_count = config.getOrder_count();
        this.rentingOrderCount = order_count;
        if (order_count > 0) {
            rentingOrderText.setVisibility(View.VISIBLE);
            rentingOrderText.setText(getString(R.string.drawer_right_my_order, order_count));
        } else {
            rentingOrderText.setVisibility(View.GONE);
        }
    }

    public int getBankDealCount() {
        // Returns -1 until a config has been received.
        return personalConfig == null ? -1 : personalConfig.getBank_deal_count();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results so share flows that return through an activity result can finish.
        if (shareView != null) {
            shareView.executeOnActivityResult(this, requestCode, resultCode, data);
        }
    }

}

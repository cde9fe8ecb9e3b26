/*
 * Generic base screen bound to a control type T. In onCreate, an ActivityHelper is created and
 * started, and initVar copies its ModelMap, MessageProxy and control into fields, so subclasses
 * can use control once super.onCreate returns. Every lifecycle callback is forwarded to the
 * helper. Resume and pause are also reported to Umeng analytics, both through the application's
 * agent and the static MobclickAgent. The class also provides status bar tinting, Esperandro
 * preference lookup, action bar setup, a login gate and a main-thread Handler.
 */
package com.dalmevio.rentcustomer.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.common.IRefreshBack;
import com.dalmevio.rentcustomer.module.AnimManager;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.proxyhelper.ActivityHelper;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.activity.NewMainActivity;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import de.devland.esperandro.Esperandro;

public abstract class BaseActivity<T extends BaseControl> extends ActionBarActivity implements IRefreshBack {

    /**
     * 帮助产生ModelMap, Message, Control对象
     */
    protected ModelMap modelMap;
    protected MessageProxy messageProxy;
    /**
     * Filled by an unchecked cast in initVar; a control of the wrong class only fails with
     * ClassCastException where T is used.
     */
    protected T control;
    /**
     * 在主线程上投递任务, 子类也以 handler 调用
     */
    protected PostHelper postHelper = new PostHelper();
    /**
     * Same object as postHelper under a second name, not a second Handler.
     */
    protected PostHelper handler = postHelper;
    private ActivityHelper activityHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist and run its onCreate before initVar reads its objects.
        activityHelper = new ActivityHelper<T, BaseActivity>(this);
        activityHelper.onCreate();
        initVar();
    }
    /**
     * color is a color resource id. API 21+ colors the status bar directly. API 19–20 makes the
     * bar translucent and adds a colored view of status-bar height at the top of the decor view.
     * Lower versions change nothing.
     */
    public  void initStatusColor(int color) {
        Window w = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(color));
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            View statusBarTintView = new View(w.getContext());
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(w.getContext()));
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;


            statusBarTintView.setLayoutParams(params);
            statusBarTintView.setBackgroundColor(getResources().getColor(color));
            ((ViewGroup) getWindow().getDecorView()).addView(statusBarTintView);
            // The first child of the content frame exists only after setContentView; if it is
            // null, content is not given fitsSystemWindows and may sit under the tint view.
            ViewGroup mContentView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (mContentView != null) {
                mContentView.setFitsSystemWindows(true);
            }
        }
    }
    /**
     * Reads the platform's status_bar_height dimension; getIdentifier returns 0 when it is absent,
     * leaving a height of 0.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }
    public void initVar() {
        modelMap = activityHelper.getModelMap();
        messageProxy = activityHelper.getMessageProxy();
        control = (T) activityHelper.getControl();
    }

    @Override
    protected void onStart() {
        // The helper is notified before super on start and resume, but after super on pause.
        activityHelper.onStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        activityHelper.onResume();
        super.onResume();
        EallApplication.getInstance().getMobclickAgent().onResume(this);
        MobclickAgent.onResume(this);
        Logger.i(
            "current_view_activity",
            "(" +this.getClass().getSimpleName() + ".java:1)"
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling is entirely the helper's result; super is not consulted.
        return activityHelper.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityHelper.onPause();
        EallApplication.getInstance().getMobclickAgent().onPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        activityHelper.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        activityHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRefresh(int loadType, Bundle args) {
        //实现接口时进行按需重载
    }
    @Override
    public void finish() {
        super.finish();
        // Every branch passes 0,0, so finishing never plays a transition animation, whichever
        // class this is; AnimManager.isClose is still evaluated.
        if (!this.getClass ().equals ( NewMainActivity.class )) {
            if(AnimManager.isClose(getClass())) {
                overridePendingTransition(0, 0);
            } else {
                overridePendingTransition(0, 0);
            }
        } else {
                overridePendingTransition(0, 0);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // The launch has already happened; a null intent or one without an explicit component only
        // skips the transition override.
        if(intent == null || intent.getComponent()==null)return;
        // Launches aimed at NewMainActivity keep the default transition; all others get 0,0.
        if(!intent.getComponent().getClassName().equals(NewMainActivity.class.getName())) {
            if(AnimManager.isClose(intent.getComponent().getClassName())) {
                overridePendingTransition(0, 0);
            } else {
                overridePendingTransition(0, 0);
            }
        }
    }

    public <P> P getSharePrefence(Class<P> preFClass) {
        // Esperandro returns its generated implementation of the given preference interface, bound
        // to this activity as Context.
        return Esperandro.getPreferences(preFClass, this);
    }

    /**
     * 默认提供的SharePreference
     */
    public DefaultSharePrefrence getDefaultSharePrefrence() {
        return getSharePrefence(DefaultSharePrefrence.class);
    }

    public void initActionBar(boolean showHome,int resId) {
        initActionBar(showHome, getString(resId));
    }

    public void initActionBar(boolean showHome,String title) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHome);
        getSupportActionBar().setTitle(title);
    }

    /**
     * 用户已经登录的时候直接执行
     */
    protected  void onLoggedIn(int loginCallbackWhat , Bundle loginCallbackData) {  }

    /***
     * 过滤登录状态 已登录时直接执行onLoggedIn方法
     * @return 如果未登录则弹出登陆框,并且返回false.
     */
    public boolean loginFilter(int loginCallbackWhat , Bundle loginCallbackData) {
        // With a valid token, onLoggedIn runs immediately with the same what and data. Otherwise
        // the login screen opens, and those arguments are not kept here.
        if(UrlManager.checkToken()) {
            onLoggedIn(loginCallbackWhat, loginCallbackData);
            return true;
        }else{
            launchLoginPop();
            return false;
        }
    }
    //跳转到登录页
    public void launchLoginPop() {
        NavigateManager.goToLoginActivity(this,-1);
    }

    public void onEvent(Context context, String id) {
        EallApplication.getInstance().getMobclickAgent().onEvent(context, id);
    }

    /**
     * 在主线程上投递与撤销任务
     */
    public static class PostHelper extends Handler {
        /**
         * PostHelper uses Handler's no-argument constructor, so it binds to the looper of the
         * creating thread. The field initializer runs while the activity is constructed on the
         * main thread, so runnables are posted there.
         */
        public void postRunnable(Runnable runnable) {
            post(runnable);
        }

        public void postRunnableDelay(Runnable runnable, long delayMillis) {
            postDelayed(runnable, delayMillis);
        }

        /**
         * Cancels only pending posts of this exact Runnable instance, so callers must keep the
         * reference they posted.
         */
        public void removeCallBack(Runnable runnable) {
            removeCallbacks(runnable);
        }
    }
}

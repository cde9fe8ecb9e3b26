/*
 * Base for domain-layer objects that take their model map, message proxy and control from an
 * AsynObjectHelper and forward lifecycle calls to it. One of the two onCreate overloads or
 * initParamManually must run first, because only they create mHelper. The lifecycle methods and
 * getContext all dereference mHelper. Each creation path calls mHelper.onCreate before initVar,
 * since initVar reads resources the helper supplies.
 */
package com.dalmevio.rentcustomer.common;

import android.content.Context;
import android.os.Bundle;

import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.proxy.handler.AsyObjHandler;
import com.dalmevio.rentcustomer.proxyhelper.AsynObjectHelper;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

import de.devland.esperandro.Esperandro;

/**
 * 领域层基类，通过AsynObjectHelper获取model、消息代理和control，并转发生命周期
 */
public class BaseAsynObject<T extends BaseControl> implements IRefreshBack{

    //model对象集合map
    protected ModelMap mModel;
    protected T mControl;
    // 消息处理
    protected MessageProxy messageProxy;

    //该领域层的帮助对象
    private AsynObjectHelper mHelper;


    /**
     * 常规领域层的初始化变量
     */
    public void initVar(){
        //从帮助对象取出所需资源
        mModel = mHelper.getModelMap();
        messageProxy = mHelper.getMessageProxy();
        // Unchecked cast. The helper's control must actually be of type T, or the failure appears
        // later at the point of use.
        mControl = (T) mHelper.getControl();
    }


    /**
     * 手动初始化帮助对象及变量
     */
    public void initParamManually(){
        // Does the same steps as onCreate(), for callers that start the object outside a
        // lifecycle.
        mHelper = new AsynObjectHelper<T>(this, new AsyObjHandler(this));
        mHelper.onCreate();

        //子类可重写initVar按需初始化
        initVar();
    }

    public void onCreate(){
        mHelper = new AsynObjectHelper<T>(this, new AsyObjHandler(this));
        mHelper.onCreate();

        //子类可重写initVar按需初始化
        initVar();
    }

    /**
     * 使用指定上下文创建
     */
    public void onCreate(Context context){
        // The context goes to the handler, unlike the no-argument overload.
        mHelper = new AsynObjectHelper<T>(this, new AsyObjHandler(this,context));
        mHelper.onCreate();

        //子类可重写initVar按需初始化
        initVar();
    }

    /**
     * Esperandro builds a preference accessor for the given interface type.
     */
    public <P> P getSharePreference(Class<P> tClass, Context context) {
        return Esperandro.getPreferences(tClass, context);
    }

    public void onStart(){
        mHelper.onStart();
    }

    public void onResume(){
        mHelper.onResume();
    }

    public void onPause(){
        mHelper.onPause();
    }

    public void onStop(){
        mHelper.onStop();
    }


    public void onDestory(){
        mHelper.onDestroy();
    }

    /**
     * Empty by default. Subclasses override it to react to refresh callbacks.
     */
    @Override
    public void onRefresh(int lifeState, Bundle bundle) {

    }

    /**
     * 获取上下文
     */
    public Context getContext(){
        return mHelper.getContext();
    }
}

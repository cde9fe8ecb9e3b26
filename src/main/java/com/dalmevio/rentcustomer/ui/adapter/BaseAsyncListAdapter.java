/*
 * Extends the plain list adapter with an AdapterHelper bound to this adapter, whose lifecycle the
 * owner drives. The constructor runs the helper's create step and caches the model map, message
 * proxy and control it exposes. onResume forwards to the helper, and onDestroy tears it down and
 * drops the context. onRefresh is an empty callback for subclasses to override.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import com.dalmevio.rentcustomer.common.IRefreshBack;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.proxyhelper.AdapterHelper;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

/**
 * 为了列表服务的
 *
 * @see BaseListAdapter
 */
public abstract class BaseAsyncListAdapter<T extends BaseControl, E> extends BaseListAdapter<E> implements IRefreshBack {

    /**
     * Field initializers run after super(context) returns, so the helper gets an adapter whose
     * context and inflater are already set.
     */
    private AdapterHelper adapterHelper = new AdapterHelper(this);
    protected T control;
    protected ModelMap modelMap;
    protected MessageProxy messageProxy;

    public BaseAsyncListAdapter(Context context) {
        super(context);
        adapterHelper.onCreate();
        initVar();
    }


    public void initVar() {
        if (adapterHelper != null) {
            this.modelMap = adapterHelper.getModelMap();
            this.messageProxy = adapterHelper.getMessageProxy();
            // The cast to T is erased at compile time, so a wrong control type fails later, where
            // control is used as T, not here.
            this.control = (T) adapterHelper.getControl();
        }
    }

    public void onResume() {
        if (adapterHelper != null) {
            adapterHelper.onResume();
        }
    }

    @Override
    public void onRefresh(int requestCode, Bundle modelData) {

    }

    public Context getContext() {
        return context;
    }

    public void onDestroy() {
        adapterHelper.onDestroy();
        context = null;

    }
}

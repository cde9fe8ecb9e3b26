/*
 * Binds message handling to a BaseAsyncListAdapter held weakly, with the application instance as
 * the fallback context once the adapter has been collected.
 */
package com.dalmevio.rentcustomer.proxy.handler;

import android.content.Context;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.ui.adapter.BaseAsyncListAdapter;

public class AsyAdapterHandler extends BaseHandler<BaseAsyncListAdapter> {

    public AsyAdapterHandler(BaseAsyncListAdapter resp) {
        super(resp);
    }

    @Override
    public Context getContext() {
        BaseAsyncListAdapter obj = reference.get();
        return obj == null ? EallApplication.getInstance() : obj.getContext();
    }

    @Override
    protected BaseAsyncListAdapter getTarget() {
        return getAdapter();
    }

    protected BaseAsyncListAdapter getAdapter() {
        BaseAsyncListAdapter adapter = reference.get();
        // An adapter without a context counts as gone, so handleMessage drops messages for it.
        if (adapter == null || adapter.getContext() == null) {
            return null;
        } else {
            return adapter;
        }
    }

}

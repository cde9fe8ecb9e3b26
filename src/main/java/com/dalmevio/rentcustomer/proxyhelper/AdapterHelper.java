package com.dalmevio.rentcustomer.proxyhelper;

import com.dalmevio.rentcustomer.proxy.handler.AsyAdapterHandler;
import com.dalmevio.rentcustomer.ui.adapter.BaseAsyncListAdapter;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

/**
 * List adapter variant; messages go through an AsyAdapterHandler built on the adapter.
 */
public class AdapterHelper<T extends BaseControl> extends BaseAsyncHelper<T, BaseAsyncListAdapter> {

    public AdapterHelper(BaseAsyncListAdapter adapter) {
        super(adapter, new AsyAdapterHandler(adapter));
    }
}

package com.dalmevio.rentcustomer.proxyhelper;

import com.dalmevio.rentcustomer.common.BaseAsynObject;
import com.dalmevio.rentcustomer.proxy.handler.BaseHandler;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

/**
 * Plain object variant; the handler is supplied by the caller, like FragmentHelper.
 */
public class AsynObjectHelper<T extends BaseControl> extends BaseAsyncHelper<T, BaseAsynObject> {

    public AsynObjectHelper(BaseAsynObject object, BaseHandler handler) {
        super(object, handler);
    }
}

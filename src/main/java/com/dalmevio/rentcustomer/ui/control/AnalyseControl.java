package com.dalmevio.rentcustomer.ui.control;

import com.dalmevio.rentcustomer.im.db.EventEntity;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;

/**
 * Writes page and event rows for EallMobclickAgent off the calling thread.
 */
public class AnalyseControl extends BaseControl {

    public AnalyseControl(MessageProxy proxy) {
        super(proxy);
    }

    @AsyncMethod
    public void save(EventEntity entity) {
        entity.save();
    }
}

/*
 * Location callback contract with a preparation step and separate success and failure outcomes;
 * only success carries the BDLocation.
 */
package com.dalmevio.rentcustomer.newcode.component.location;

import com.baidu.location.BDLocation;

/**
 * 定位结果回调
 */
public interface OnGetLocationListener {
    void onPrepare();

    void onSucceed(BDLocation location);

    void onFailed();
}

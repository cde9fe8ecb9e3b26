package com.dalmevio.rentcustomer.common;

import android.os.Bundle;

/**
 * Host side of a REFRENSH event: BaseAsyncHelper replays the queued bundle here on resume.
 */
public interface IRefreshBack {

    void onRefresh(int requestCode, Bundle bundle);
}

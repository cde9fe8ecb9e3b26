package com.dalmevio.rentcustomer.ui.share.inter;

import android.content.Intent;

/**
 * One share channel of the in-app share sheet. It plays the part that
 * com.galmerel.module.share.IShareWay plays for ShareView, but takes an IShareDetail.
 */
public interface IShareAction {
    void onShare(IShareDetail detail);

    /**
     * Same parameters as Activity.onActivityResult, so results can be passed through unchanged.
     */
    void onActivityResult(int requestcode, int responseCode, Intent data);
}

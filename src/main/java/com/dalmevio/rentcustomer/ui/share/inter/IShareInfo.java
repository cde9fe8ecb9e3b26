package com.dalmevio.rentcustomer.ui.share.inter;

import android.content.Context;

/**
 * Text handed to a share channel, built by the channel from an IShareDetail. Same four getters as
 * com.galmerel.module.share.info.IShareInfo, each taking a Context.
 */
public interface IShareInfo {
    String getShareTitle(Context context);

    String getShareContent(Context context);

    String getShareImgUrl(Context context);

    String getShareUrl(Context context);
}

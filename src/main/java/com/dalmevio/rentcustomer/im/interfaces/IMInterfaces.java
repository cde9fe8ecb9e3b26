package com.dalmevio.rentcustomer.im.interfaces;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.rentcustomer.im.service.IMSettingsManager;
import com.dalmevio.rentcustomer.util.ServiceUtil;

/**
 * 即时通讯对外接口
 */
public class IMInterfaces {

    /**
     * Stores the account (a JID without host) and password, then asks the connection service to
     * connect with them.
     */
    public static void login(Context ctx, String account, String password) {
        IMSettingsManager.getSettingsManager(ctx).setUsername(account);
        IMSettingsManager.getSettingsManager(ctx).setPassword(password);
        Intent intent = ServiceUtil.createExplicitFromImplicitIntent(ctx, new Intent("com.dalmevio.rentcustomer.action.CONNECT"));
        if (intent != null) {
            ctx.startService(intent);
        }
    }
}

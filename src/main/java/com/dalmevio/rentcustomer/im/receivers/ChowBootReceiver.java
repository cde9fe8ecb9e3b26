/*
 * Does the same as the alarm receiver: any broadcast it gets starts the CONNECT-action service
 * through an explicit intent built from the implicit one.
 */
package com.dalmevio.rentcustomer.im.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmevio.rentcustomer.util.ServiceUtil;

/**
 * <p>Description:开机启动广播注册</p>
 */

public class ChowBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(ServiceUtil.createExplicitFromImplicitIntent(context, new Intent("com.dalmevio.rentcustomer.action.CONNECT")));
	}
}

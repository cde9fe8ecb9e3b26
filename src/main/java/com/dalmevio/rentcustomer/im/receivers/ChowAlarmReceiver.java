/*
 * Each broadcast received starts the service answering the CONNECT action, turning the implicit
 * intent into an explicit one before calling startService.
 */
package com.dalmevio.rentcustomer.im.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmevio.rentcustomer.util.ServiceUtil;

/**
 * <p>Description: 服务保持连接的广播接收</p>
 */

public class ChowAlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(ServiceUtil.createExplicitFromImplicitIntent(context, new Intent("com.dalmevio.rentcustomer.action.CONNECT")));
	}
}

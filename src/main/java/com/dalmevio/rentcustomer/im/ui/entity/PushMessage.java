/*
 * Builds the PendingIntent that opens NewMainActivity from a push notification, tagging the launch
 * with the extra "from" = "push".
 */
package com.dalmevio.rentcustomer.im.ui.entity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dalmevio.rentcustomer.ui.activity.NewMainActivity;

public class PushMessage {
    public static PendingIntent makeIntent(Context mContext, String pid) {
        Intent intent = new Intent(mContext, NewMainActivity.class);
        intent.putExtra("from", "push");

        // CLEAR_TOP with SINGLE_TOP lets an existing NewMainActivity at the top of the task
        // receive the intent instead of a new instance starting.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);// 设置启动模式
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls share one PendingIntent
        // whose extras are replaced by the latest intent.
        return PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

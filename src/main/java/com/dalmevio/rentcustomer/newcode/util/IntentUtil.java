/*
 * Opens the dialer with a number filled in, either directly or after a confirm dialog.
 */
package com.dalmevio.rentcustomer.newcode.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class IntentUtil {

    /**
     * 打开拨号界面并填入号码
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only shows the number in the dialer; the user still places the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 先确认再拨号
     */
    public static void callPhoneWithDialog(final Activity activity, final String phone) {
        // The parameters are final because the click listener captures them; "取消" has no listener
        // and only closes the dialog.
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("拨打 " + phone + " ？")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callPhone(activity, phone);
                    }
                }).setNegativeButton("取消", null).show();
    }
}

/*
 * getUpdaterPopup builds a Runnable that, when run, shows a dialog offering the new version.
 * Confirming starts the MutilDownloader service with the package URL as intent data and an output
 * file named update.apk in the external cache directory. Nothing is shown until the caller runs
 * the Runnable, and because it shows an AlertDialog it must run on a thread with a Looper, such as
 * the main thread.
 */
package com.dalmevio.rentcustomer.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalmevio.rentcustomer.R;

import java.io.File;

/**
 * 版本更新: 提示有新版本, 确认后由 MutilDownloader 下载安装包
 */
public class Updater {
    private Context context;

    public Updater(Context context) {
        this.context = context;
    }

    /**
     * @param version 新版本号
     * @param url     安装包地址
     */
    public Runnable getUpdaterPopup(final String version, final String url) {
        return new Runnable() {
            @Override
            public void run() {
                // version fills the placeholder of update_title; the later button has a null
                // listener, so it only dismisses the dialog.
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.update_title, version))
                        .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                download(url);
                            }
                        })
                        .setNegativeButton(R.string.update_later, null)
                        .show();
            }
        };
    }

    private void download(String url) {
        Intent intent = new Intent(context, MutilDownloader.class);
        intent.setData(Uri.parse(url));
        intent.putExtra("outpath", new File(context.getExternalCacheDir(), "update.apk").getAbsolutePath());
        intent.putExtra("title", context.getString(R.string.app_name));
        context.startService(intent);
    }
}

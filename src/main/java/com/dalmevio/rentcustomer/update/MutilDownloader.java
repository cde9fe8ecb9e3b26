/*
 * Downloads an APK in the background and offers it for install, reporting progress through one
 * notification with id 0. Each incoming intent carries the URL as its data, plus an output path, a
 * title and an optional PendingIntent. onHandleIntent deletes any old file, posts a progress
 * notification, and runs an HTTP GET whose handler streams the body to disk and feeds a Progress
 * callback. It then makes the file world-readable, launches the installer and swaps the progress
 * notification for a finished one. The HTTP client is created in onCreate and shut down in
 * onDestroy, so it lives only as long as the service instance.
 */
package com.dalmevio.rentcustomer.update;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * As an IntentService, intents are queued and handled one after another on a single worker thread,
 * so the shared client and notification id 0 are not used by two downloads at once.
 */
public class MutilDownloader extends IntentService {

    //通知管理器
    private NotificationManager notificationManager;

    //http请求
    private DefaultHttpClient httpClient;

    public MutilDownloader() {
        // The string names the worker thread.
        super("Downloader");
    }

    @Override
    public void onCreate() {

        super.onCreate();
        //实例化该类型的通知管理
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        //实例化http客户端
        httpClient = new DefaultHttpClient();
    }

    //关闭的时候执行
    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭http客户端的所有连接
        httpClient.getConnectionManager().shutdown();
    }

    //处理意图的时候执行
    @Override
    protected void onHandleIntent(Intent intent) {
        // The download URL comes from the intent data; a null data Uri throws here before any
        // notification is shown.
        HttpGet request = new HttpGet(intent.getData().toString());

        //读取out path参数
        String outpath = intent.getStringExtra("outpath");

        //读取icon参数
        int icon = intent.getIntExtra("icon", 0);

        //读取title参数
        String title = intent.getStringExtra("title");

        //clear the outpath->file
        File out = new File(outpath);
        // Any previous file at the path is removed first; the handler's FileOutputStream would
        // also truncate it, but the delete also covers a request that fails before the handler
        // runs.
        if (out.exists())
            out.delete();
        //创建通知
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        //设置标题
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        //设置图标

        builder.setSmallIcon(android.R.drawable.stat_sys_download);
		/*设置进度条*/
        builder.setOngoing(true);
        // The progress bar uses a maximum of 50 rather than 100, so callback values are scaled to
        // 0..50.
        builder.setProgress(50, 0, false);
        //设置空的意图
        builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        //发送到通知系统
        notificationManager.notify(0, builder.build());

        //make response handler(Progress:0-50)
        FileStreamResponseHandler responseHandler = new FileStreamResponseHandler(out, new Progress() {

            // Remembers the last posted step so the notification is rebuilt only when the rounded
            // value changes, at most about 51 times per download instead of once per 4 KB buffer.
            private int lastPercent = 0;

            @Override
            public void run(long current, long max) {
                Log.d("Downloader", "Progress is " + current + " on " + max);
                // Scales bytes read to the 0..50 range: 2048 of 8192 bytes gives round(12.5) = 13.
                int percent = Math.round(current * 50.0f / max);
                if (lastPercent != percent) {
                    builder.setProgress(50, percent, false);
                    notificationManager.notify(0, builder.build());
                    lastPercent = percent;
                }
            }

        });

        //call the http service
        boolean bRlt = false;
        try {
            // execute hands the response to the handler and returns its Boolean; any exception,
            // including one thrown from the handler, is logged and leaves bRlt false.
            bRlt = httpClient.execute(request, responseHandler);
        } catch (Exception e) {
            Log.e("Downloader", "Unable to download the update", e);
        }

        if (bRlt) {
            //make read able
            boolean fileloadOk = false;
            java.lang.Process p = null;
            try {
                // chmod 644 makes the file readable by other processes so the package installer
                // can open it; success is judged only by the exit code, and the process is
                // destroyed in finally either way.
                p = Runtime.getRuntime().exec(new String[]{"chmod", "644", outpath});
                fileloadOk = (p.waitFor() == 0);
            } catch (Exception e) {
                Log.e("Downloader", "Unable to make the apk file readable", e);
            } finally {
                if (p != null) {
                    p.destroy();
                }
            }

            // The installer is started only when chmod exited with 0; otherwise the finish
            // notification below is still shown.
            if (fileloadOk) {
                //install the apk
                installApk(outpath);
            }

            //cancel the progressbar and set the finish state
            notificationManager.cancel(0);
            // The progress notification is cancelled first, then reposted under the same id with
            // the caller's PendingIntent, a done icon, no progress bar and auto-cancel, so tapping
            // it runs that intent and dismisses it.
            PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("pendingIntent");
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
                builder.setAutoCancel(true);
                builder.setOngoing(false);
                builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
                builder.setContentText("任务完成，点击安装").setProgress(0, 0, false);
                notificationManager.notify(0, builder.build());
            } else {
                Log.w("Downloader", "Invalid pending intent for finish !!!");
            }
        }
        // On any download failure the progress notification is simply removed.
        if (!bRlt) {
            notificationManager.cancel(0);
        }
    }

    /**
     * Opens the file with ACTION_VIEW and the APK MIME type; NEW_TASK is required because a
     * Service has no activity task to start into.
     */
    private void installApk(String apkpath) {
        Intent installIntent = new Intent();
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.fromFile(new File(apkpath)), "application/vnd.android.package-archive");
        startActivity(installIntent);
    }

    /**
     * Writes the whole response body to the given file and reports progress per buffer; returns
     * true once the stream reaches end of data, false if there is no entity or a read or write
     * IOException occurs. The status code is not checked, so any response with a body is stored.
     */
    private class FileStreamResponseHandler implements ResponseHandler<Boolean> {

        private File file;
        private Progress progress;

        FileStreamResponseHandler(File file, Progress p) {
            this.file = file;
            this.progress = p;
        }

        @Override
        public Boolean handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
            boolean bRlt = false;
            // The file is opened before the entity check, so an empty file is created even when
            // the response has no body; an exception from opening it propagates to execute.
            FileOutputStream fos = new FileOutputStream(file.getPath());
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                try {
                    //get the content length
                    Long max = entity.getContentLength();
                    InputStream instream = entity.getContent();
                    int bufferSize = 4096;
                    byte buffer[] = new byte[bufferSize];
                    int c = 0;
                    int l = 0;
                    while ((c = instream.read(buffer)) != -1) {
                        fos.write(buffer, 0, c);
                        // l counts bytes written so far as an int, which holds totals up to about
                        // 2 GB.
                        l += c;
                        progress.run(l, max);
                    }
                    bRlt = true;
                } catch (IOException e) {
                    Log.e("Downloader", "Problem on downloading");
                    L.e(e);
                } finally {
                    // The output stream is closed on both success and failure.
                    fos.close();
                }
            } else {
                fos.close();
            }

            return bRlt;
        }

    }

    /**
     * Callback receiving bytes transferred so far and the total expected length, invoked on the
     * download thread.
     */
    public interface Progress {

        void run(long current, long max);
    }

}

/*
 * Sends a link to WeChat as a webpage message, either to a chat session or to the timeline,
 * through the api object created in the constructor. onShare checks that WeChat is installed and
 * supports the API, then shareToWeixin runs an AsyncTask that builds the message on the UI thread,
 * loads the thumbnail in the background and sends the request back on the UI thread.
 * onActivityResult passes returned data through the same api and shows a toast for the response
 * code.
 */
package com.galmerel.module.share.way;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.galmerel.module.share.R;
import com.galmerel.module.share.ShareManager;
import com.galmerel.module.share.info.IShareInfo;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 微信分享
 */
public class WeichatShareImpl extends BaseShareWay {
    private IWXAPI api;
    // 2 shares to the timeline, anything else to a chat session
    private int shareType = 1;

    public WeichatShareImpl(Activity activity, int resIcon, String title, int type) {
        super(activity, resIcon, title);
        this.shareType = type;
        // Create and register use the same app id, and both happen before any share can be sent.
        api = WXAPIFactory.createWXAPI(activity, ShareManager.getWechatAppId(), true);
        api.registerApp(ShareManager.getWechatAppId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (api != null) {
            // Only onResp acts: codes -4, -3 and 0 each show a toast, and any other code is
            // ignored.
            api.handleIntent(data, new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq baseReq) {
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    switch (baseResp.errCode) {
                        case -4:
                            Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
                            break;
                        case -3:
                            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 0:
                            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onShare(IShareInfo shareInfo) {
        // Installation is checked before API support, so a missing app gets the not-installed
        // message rather than the unsupported one.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, R.string.share_weixin_not_install, Toast.LENGTH_SHORT).show();
        } else if (!api.isWXAppSupportAPI()) {
            Toast.makeText(activity, R.string.share_weixin_not_support, Toast.LENGTH_SHORT).show();
        } else {

            shareToWeixin(shareInfo.getShareTitle(), shareInfo.getShareContent(), shareInfo.getShareImgUrl(),
                    (shareType == 2),
                    shareInfo.getShareUrl());
        }

    }


    public void shareToWeixin(final String title, final String content, final String imgUrl, final boolean isTimeline, final String url) {
        // The image URL passed to execute arrives as urls[0], so the download in loadBitmap runs
        // off the UI thread.
        new AsyncTask<String, Void, Bitmap>() {
            WXMediaMessage message;

            @Override
            protected Bitmap doInBackground(String... urls) {
                return loadThumbnail(urls);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                sendWebpage(bitmap);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The message is built here, before doInBackground starts, so sendWebpage can rely
                // on it being set.
                WXWebpageObject webpage = new WXWebpageObject();
                message = new WXMediaMessage(webpage);
                message.mediaObject = webpage;
                webpage.webpageUrl = url;

                message.title = title;
                // Keeps the description under 1024 bytes; a null content would fail inside
                // truncateToBytes.
                message.description = truncateToBytes(content, 1024);

            }

            protected Bitmap loadThumbnail(String... uris) {
                return loadBitmap(uris[0]);
            }

            protected void sendWebpage(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // The bitmap always comes from loadBitmap, which falls back to a resource image
                // rather than returning null when decoding succeeds.
                message.thumbData = Util.bmpToByteArray(bitmap, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Yields "webpage" followed by the current milliseconds, for example
                // "webpage12345".
                req.transaction = buildTransaction("webpage");
                req.message = message;
                req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }.execute(imgUrl);
    }


    /**
     * Picks the thumbnail: an empty URL uses the default share image compressed to 32 KB,
     * otherwise the image is downloaded and scaled to 150x150; a failed download falls back to the
     * launcher icon.
     */
    private Bitmap loadBitmap(String url) {
        Bitmap bmapQR = null;
        if (TextUtils.isEmpty(url)) {
            Bitmap bitmapDefshare_icon = BitmapFactory.decodeResource(activity.getResources(), ShareManager.getDefShareImageUrlId());
            bmapQR = compressBitmap(bitmapDefshare_icon, 32);
        } else {
            try {
                URL fileUrl = new URL(url);
                InputStream in = fileUrl.openStream();
                Bitmap bitmap;
                try {
                    // decodeStream can return null; createScaledBitmap then throws, the catch
                    // absorbs it and bmapQR stays null.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    // Closing in finally releases the stream even when decoding throws.
                    in.close();
                }
                // scale the pic
                bmapQR = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached with null after a failed download, so the launcher icon is the last fallback.
        if (bmapQR == null) {
            bmapQR = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);// 默认图片
        }
        return bmapQR;
    }


    /**
     * Drops two chars per pass until the default-charset encoding is below the limit, so the
     * result is always shorter than bytes; for 1030 ASCII chars and a limit of 1024 the length
     * goes 1028, 1026, 1024, then stops at 1022.
     */
    private String truncateToBytes(String string, int bytes) {
        byte[] uis = string.getBytes();
        while (uis.length >= bytes) {
            string = string.substring(0, string.length() - 2);
            uis = string.getBytes();
        }
        return new String(uis);
    }

    private String buildTransaction(final String type) {
        // A null type gives the bare millisecond string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Re-encodes as JPEG until the output fits in sizeLimit KB (32 gives 32768 bytes), then
     * decodes those bytes into a new Bitmap.
     */
    private static Bitmap compressBitmap(Bitmap orgBitmap, int sizeLimit) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        orgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // The first pass repeats quality 100, so qualities tried run 100, 100, 90, 80 and so on
        // while the output is too large.
        while (baos.toByteArray().length > sizeLimit * 1024) {
            baos.reset();
            orgBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        Bitmap newBitmap = BitmapFactory.decodeStream(bais, null, null);
        return newBitmap;

    }
}

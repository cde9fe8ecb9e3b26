/*
 * Shares a web page link to WeChat, to the timeline when shareType is 2 and to a single chat
 * otherwise. share first checks that the app is installed and supports the API, and shows a toast
 * if not. shareToWeixin then runs an AsyncTask in three steps. onPreExecute builds the message on
 * the UI thread, doInBackground loads a thumbnail off it, and onPostExecute attaches the thumbnail
 * and sends the request. The task's message field carries state across these steps, so it must be
 * built before sendMessage reads it.
 */
package com.dalmevio.rentcustomer.ui.share.way;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.utils.KFPictureUtil;
import com.dalmevio.rentcustomer.ui.share.BaseShare;
import com.dalmevio.rentcustomer.ui.share.ShareInfo;
import com.dalmevio.rentcustomer.ui.share.detail.AppShareImpl;
import com.dalmevio.rentcustomer.ui.share.detail.HouseDetailShareImpl;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.TipTool;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class WeixinShareImpl extends BaseShare {
    private IWXAPI wxApi;
    private int shareType;

    public WeixinShareImpl(Activity context, int shareType) {
        super(context);
        // The true argument asks the SDK to check the app signature.
        this.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        this.shareType = shareType;
    }


    @Override
    public IShareInfo adapterShareInfo(IShareDetail shareDetail) {
        ShareInfo shareInfo = new ShareInfo();
        if (shareDetail instanceof AppShareImpl) {
            shareInfo.setTitle(activity.getString(R.string.share_app_wechat_title));
            shareInfo.setContent(activity.getString(R.string.share_app_wechat_content));
        } else if (shareDetail instanceof HouseDetailShareImpl) {
            shareInfo.setTitle(shareDetail.getShareHouseTitle(activity));
            shareInfo.setContent(shareDetail.getShareHouseRentCommunityName(activity)//小区名称
                            + shareDetail.getShareHouseRentPrice(activity)//价格
                            + shareDetail.getShareHouseRentDistrict(activity)//区域
                            + shareDetail.getShareHouseType(activity)//户型
                            + shareDetail.getShareHouseRentType(activity)//租赁方式
                            + shareDetail.getShareHouseRentArea(activity)//面积
            );
        }
        shareInfo.setImgUrl(shareDetail.getImgUrl());
        shareInfo.setShareUrl(shareDetail.getUrl(activity));
        return shareInfo;
    }

    @Override
    public void share() {
        if (!wxApi.isWXAppInstalled()) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.share_weixin_not_install));
        } else if (!wxApi.isWXAppSupportAPI()) {
            TipTool.onCreateToastDialog(activity, activity.getString(R.string.share_weixin_not_support));
        } else {
            // Only shareType 2 selects the timeline; every other value shares to a chat.
            shareToWeixin(shareInfo.getShareTitle(activity), shareInfo.getShareContent(activity),
                    shareInfo.getShareImgUrl(activity), shareType == 2, shareInfo.getShareUrl(activity));
        }
    }

    public void shareToWeixin(final String shareTitle, final String shareContent, final String urlOfImageThumb, final boolean isTimeline, final String shareUrl) {
        new AsyncTask<String, Void, Bitmap>() {
            // Created in onPreExecute and filled in sendMessage; both run on the UI thread.
            WXMediaMessage message;

            @Override
            protected Bitmap doInBackground(String... params) {
                return fetchThumbnail(params);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                sendMessage(result);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                message = new WXMediaMessage(wxWebpageObject);
                message.mediaObject = wxWebpageObject;
                wxWebpageObject.webpageUrl = shareUrl;
                // Kept under 1024 encoded bytes.
                message.description = truncateToBytes(shareContent, 1024);
                // For the timeline, the title becomes the title, a full-width comma, and the
                // shortened content, so the title alone can exceed 1024 bytes.
                if (isTimeline) {
                    message.title = shareTitle + "， " + truncateToBytes(shareContent, 1024);
                } else {
                    message.title = shareTitle;
                }
            }

            protected Bitmap fetchThumbnail(String... params) {
                return loadThumbnail(params[0]);
            }

            protected void sendMessage(Bitmap thumbnail) {
                super.onPostExecute(thumbnail);
                // The SDK helper's true flag recycles the bitmap once it is encoded, so the bitmap
                // must not be used after this line.
                message.thumbData = Util.bmpToByteArray(thumbnail, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransactionId("webpage");
                req.message = message;
                // The scene follows the same isTimeline flag that shaped the title in
                // onPreExecute.
                req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            }
        }.execute(urlOfImageThumb);

    }

    /**
     * Runs on the AsyncTask worker thread, so the network read does not block the UI. An empty URL
     * gives the bundled image, compressed by KFPictureUtil. A URL gives a 150x150 scaled copy of
     * the download. If either path ends with null, default_img is used instead.
     */
    private Bitmap loadThumbnail(String urlOfImageThumb) {
        Bitmap thumbnail = null;
        if (IsNullOrEmpty.isEmpty(urlOfImageThumb)) {
            thumbnail = BitmapFactory
                    .decodeResource(activity.getResources(), R.drawable.ic_luncher_chow_share);// 分享缩略图片
            thumbnail = KFPictureUtil.compressImage(thumbnail, 32);
        } else {
            InputStream input = null;
            try {
                URL url = new URL(urlOfImageThumb);
                input = url.openStream();
                // decodeStream returns null for data it cannot decode, and createScaledBitmap then
                // throws; the catch leaves thumbnail null, so the fallback below applies.
                thumbnail = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(input), 150, 150, true);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (thumbnail == null) {
            thumbnail = BitmapFactory
                    .decodeResource(activity.getResources(), R.drawable.default_img);// 分享缩略图片
        }
        return thumbnail;

    }

    // Shortens the text until its encoded form is below the given byte count.
    private String truncateToBytes(String sharedText, int numBytes) {
        byte[] bytes = sharedText.getBytes();
        // getBytes uses the platform default charset, and each pass drops two characters and
        // encodes again. Example: 600 characters at 3 bytes each make 1800 bytes, and passes
        // continue until 340 characters give 1020, which is below 1024.
        while (bytes.length >= numBytes) {
            sharedText = sharedText.substring(0, sharedText.length() - 2);
            bytes = sharedText.getBytes();
        }
        // Decoding with the same default charset gives back the shortened text.
        return new String(bytes);
    }

    private String buildTransactionId(String method) {
        // The id is the method name followed by the current millisecond clock value, so each send
        // gets its own id; a null method gives the clock value alone.
        return method == null ? String.valueOf(System.currentTimeMillis()) : method + System.currentTimeMillis();
    }

}

/*
 * Shares a link either to QQ friends or to QQ zone through the Tencent SDK, chosen by the type
 * given to the constructor. onShare packs the share info into a Bundle and hands it to the SDK
 * together with the shared listener. The listener reports success, failure or cancellation as a
 * toast. The host activity must forward its results to onActivityResult, or the SDK never calls
 * that listener.
 */
package com.galmerel.module.share.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.galmerel.module.share.R;
import com.galmerel.module.share.ShareManager;
import com.galmerel.module.share.info.IShareInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * QQ分享：type 4 分享给QQ好友，5 分享到QQ空间
 */
public class QQShareImpl extends BaseShareWay {
    private Tencent tencent;
    /**
     * Only 5 selects the QQ zone path in onShare; any other value shares to a friend. The
     * constructor always overwrites this default.
     */
    private int shareType = 4;

    public QQShareImpl(Activity activity, int resIcon, String title, int type) {
        super(activity, resIcon, title);
        this.shareType = type;
        // One SDK instance per share way, built with the app id from ShareManager; both onShare
        // and onActivityResult go through it.
        tencent = Tencent.createInstance(ShareManager.getQQAppId(), activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK hands the result of its share screen to the listener from here.
        tencent.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShare(IShareInfo shareInfo) {
        Bundle params = new Bundle();
        // Both share paths send the same request type and the same title, link, summary and app
        // name keys.
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.getShareTitle());
        params.putString("targetUrl", shareInfo.getShareUrl());
        params.putString("summary", shareInfo.getShareContent());
        params.putString("appName", ShareManager.getAppName());
        // Without an image of its own the share uses the configured default image.
        String imgUrl = TextUtils.isEmpty(shareInfo.getShareImgUrl()) ? ShareManager.getDefShareImageUrl() : shareInfo.getShareImgUrl();
        if (shareType == 5) {
            // QQ zone takes a list of images under the same key.
            ArrayList<String> images = new ArrayList<String>();
            images.add(imgUrl);
            params.putStringArrayList("imageUrl", images);
            tencent.shareToQzone(activity, params, uiListener);
        } else {
            // A friend share takes the image as a single URL string, unlike the list used for QQ
            // zone.
            params.putString("imageUrl", imgUrl);
            tencent.shareToQQ(activity, params, uiListener);
        }
    }

    /**
     * Shared by both share paths. Each callback only shows a toast on the activity, and nothing is
     * passed back to the caller of onShare.
     */
    private IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            Toast.makeText(activity, R.string.share_success, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError e) {
            // The SDK's error text follows the failure message.
            Toast.makeText(activity, activity.getString(R.string.share_fail) + " " + e.errorDetail, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(activity, R.string.share_cancel, Toast.LENGTH_SHORT).show();
        }
    };
}

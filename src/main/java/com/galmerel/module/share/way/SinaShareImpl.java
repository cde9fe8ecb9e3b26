/*
 * Shares a Weibo post in two steps. onShare stores the share info and starts SSO authorization.
 * Only a valid token from that step lets postStatus publish the text through the statuses API. The
 * host must forward its activity results to onActivityResult, or the authorization listener is
 * never called; every outcome ends in a toast.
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
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;

/**
 * 新浪微博分享：先授权，授权成功后发一条带链接的微博
 */
public class SinaShareImpl extends BaseShareWay {
    private SsoHandler ssoHandler;
    /**
     * Kept from onShare until postStatus runs after authorization; a second onShare before then
     * replaces it.
     */
    private IShareInfo shareInfo;

    public SinaShareImpl(Activity activity, int resIcon, String title) {
        super(activity, resIcon, title);
        // The app id, redirect URL and scope all come from ShareManager and stay fixed for the
        // life of this object.
        ssoHandler = new SsoHandler(activity, new AuthInfo(activity, ShareManager.getWeiboAppId(),
                ShareManager.getSinaRedirectUrl(), ShareManager.getScope()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Weibo client answers the authorization here.
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    public void onShare(IShareInfo shareInfo) {
        this.shareInfo = shareInfo;
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                // A token parsed from the reply can still be unusable; only a valid session goes
                // on to post, any other case shows the authorization failure toast.
                if (token.isSessionValid()) {
                    Toast.makeText(activity, R.string.suc_auth_sina, Toast.LENGTH_SHORT).show();
                    postStatus(token);
                } else {
                    Toast.makeText(activity, R.string.fail_auth_sina, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(activity, R.string.share_cancel, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWeiboException(WeiboException e) {
                Toast.makeText(activity, R.string.fail_auth_sina, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void postStatus(Oauth2AccessToken token) {
        String text = shareInfo.getShareContent();
        // The link is added only when the text does not carry it already.
        if (!TextUtils.isEmpty(shareInfo.getShareUrl()) && !text.contains(shareInfo.getShareUrl())) {
            // The URL is appended with no separator, so content "abc" with URL "U" posts "abcU";
            // content already holding "U" is posted unchanged.
            text = text + shareInfo.getShareUrl();
        }
        // Posts plain text only, with both extra arguments of update passed as null; the server's
        // answer is reported only as a success or failure toast.
        new StatusesAPI(activity, ShareManager.getWeiboAppId(), token).update(text, null, null, new RequestListener() {
            @Override
            public void onComplete(String response) {
                Toast.makeText(activity, R.string.share_success, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWeiboException(WeiboException e) {
                Toast.makeText(activity, R.string.share_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

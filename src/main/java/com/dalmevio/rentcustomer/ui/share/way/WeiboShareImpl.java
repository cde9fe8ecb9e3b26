/*
 * Shares to Sina Weibo by passing the content, token and link to WeiboActivity rather than posting
 * from here. adapterShareInfo builds a ShareInfo whose content already includes the link. share
 * passes the inherited shareInfo's content to shareToSinaWeibo. That method opens the share screen
 * when the in-memory token is valid and otherwise goes through authorize.
 */
package com.dalmevio.rentcustomer.ui.share.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.WeiboActivity;
import com.dalmevio.rentcustomer.ui.share.BaseShare;
import com.dalmevio.rentcustomer.ui.share.ShareInfo;
import com.dalmevio.rentcustomer.ui.share.detail.AppShareImpl;
import com.dalmevio.rentcustomer.ui.share.detail.HouseDetailShareImpl;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;
import com.dalmevio.rentcustomer.util.AccessTokenKeeper;
import com.dalmevio.rentcustomer.util.TipTool;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareImpl extends BaseShare {
    private Oauth2AccessToken accessToken;
    /**
     * Stored so that openWeiboShare can read it, whether it is reached directly or after
     * authorization completes.
     */
    private String shareContent;

    public WeiboShareImpl(Activity context) {
        super(context);
    }

    @Override
    public IShareInfo adapterShareInfo(IShareDetail shareDetail) {
        ShareInfo shareInfo = new ShareInfo();
        if (shareDetail instanceof AppShareImpl) {
            shareInfo.setTitle(activity.getString(R.string.share_app_sina_title));
            // The app string is a format pattern; the share URL is put in its placeholder.
            shareInfo.setContent(String.format(activity.getString(R.string.share_app_sina_content),shareDetail.getUrl(activity)));
        } else if (shareDetail instanceof HouseDetailShareImpl) {
            shareInfo.setTitle(shareDetail.getShareHouseTitle(activity));
            // After the six house fields, the text appends the link and a fixed mention, all with
            // no separators.
            shareInfo.setContent(shareDetail.getShareHouseRentCommunityName(activity) //小区名称
                            + shareDetail.getShareHouseRentPrice(activity)//价格
                            + shareDetail.getShareHouseRentDistrict(activity)//区域
                            + shareDetail.getShareHouseType(activity)//户型
                            + shareDetail.getShareHouseRentType(activity)//租赁方式
                            + shareDetail.getShareHouseRentArea(activity)//面积
                            + shareDetail.getUrl(activity)
                            + "@RentHelperAPP"
            );
        }
        shareInfo.setShareUrl(shareDetail.getUrl(activity));
        shareInfo.setImgUrl(shareDetail.getImgUrl());

        return shareInfo;
    }

    @Override
    public void share() {
        String content = shareInfo.getShareContent(activity);
        shareToSinaWeibo(content);
    }

    public void shareToSinaWeibo(String content) {
        this.shareContent = content;
        // Only the accessToken field counts here, and only AuthDialogListener sets it; a token
        // held solely in AccessTokenKeeper does not pass this check.
        if (accessToken != null && accessToken.isSessionValid()) {
            openWeiboShare();
        } else {
            authorize(new AuthDialogListener());
        }
    }

    private void openWeiboShare() {
        Intent intent = new Intent(activity, WeiboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("share_from", "sina");
        bundle.putString("open_id", "");
        // The token comes back from AccessTokenKeeper storage, not from the accessToken field.
        bundle.putString("token", AccessTokenKeeper.readAccessToken(activity).getToken());
        bundle.putString("content", shareContent);
        bundle.putString("url", shareInfo.getShareUrl(activity));
        intent.putExtra("weibo_data", bundle);
        activity.startActivity(intent);
    }

    // Authorization is not performed here; the listener is left unused.
    private void authorize(WeiboAuthListener listener) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private class AuthDialogListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // The token is built from the access_token and expires_in strings that the
            // authorization returns.
            String token = values.getString("access_token");
            String expires_in = values.getString("expires_in");
            accessToken = new Oauth2AccessToken(token, expires_in);
            // An invalid session is dropped without notice: nothing is saved, opened or shown.
            if (accessToken.isSessionValid()) {
                // Saved before openWeiboShare runs, because that method reads the token from
                // AccessTokenKeeper rather than from the field.
                AccessTokenKeeper.keepAccessToken(activity, accessToken);
                openWeiboShare();
                TipTool.onCreateToastDialog(activity, "授权成功");
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWeiboException(WeiboException e) {
            TipTool.onCreateToastDialog(activity, "授权失败");
        }

    }
}

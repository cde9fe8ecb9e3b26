/*
 * Prepares share text for the Tencent QQ SDK and sends it either to a chat or to Qzone, chosen by
 * shareType. adapterShareInfo turns an IShareDetail into a ShareInfo with a title, a content line,
 * an image URL and a link. share reads the inherited shareInfo field rather than any value passed
 * to it. Both send paths build a Bundle and pass a BaseUiListener to the SDK. onActivityResult
 * hands returned results to the same Tencent instance.
 */
package com.dalmevio.rentcustomer.ui.share.way;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.share.BaseShare;
import com.dalmevio.rentcustomer.ui.share.ShareInfo;
import com.dalmevio.rentcustomer.ui.share.detail.AppShareImpl;
import com.dalmevio.rentcustomer.ui.share.detail.HouseDetailShareImpl;
import com.dalmevio.rentcustomer.ui.share.inter.IShareDetail;
import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.TipTool;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QQShareImpl extends BaseShare {
    private Tencent tencent;
    private int shareType;

    public QQShareImpl(Activity context, int shareType) {
        super(context);
        // One Tencent instance per object is used for both send paths and for result handling.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        this.shareType = shareType;
    }


    @Override
    public IShareInfo adapterShareInfo(IShareDetail shareDetail) {
        ShareInfo shareInfo = new ShareInfo();
        // Other IShareDetail types get no title or content, only the image URL and link set below.
        if (shareDetail instanceof AppShareImpl) {
            shareInfo.setTitle(activity.getString(R.string.share_app_qq_title));
            shareInfo.setContent(activity.getString(R.string.share_app_qq_content));
        } else if (shareDetail instanceof HouseDetailShareImpl) {
            shareInfo.setTitle(shareDetail.getShareHouseTitle(activity));
            // The six parts are joined with no separator, so each getter's own text must supply
            // any spacing.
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
        // Type 4 goes to shareToQQ and type 5 to shareToQzeon; any other value sends nothing.
        switch (shareType) {
            case 4:
                shareToQQ(shareInfo.getShareTitle(activity),shareInfo.getShareContent(activity),shareInfo.getShareUrl(activity),shareInfo.getShareImgUrl(activity));
                break;
            case 5:
                shareToQzeon(shareInfo.getShareTitle(activity),shareInfo.getShareContent(activity),shareInfo.getShareUrl(activity),shareInfo.getShareImgUrl(activity));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result on lets the SDK deliver it to the listener given with the share.
        if (tencent != null)
            tencent.onActivityResult(requestCode, resultCode, data);
    }


    public void shareToQQ(String shareTitle,String shareContent,String shareUrl,String imgUrl){
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("targetUrl", shareUrl);
        params.putString("summary", shareContent);
        params.putString("appName", "rentapp");
        // When IsNullOrEmpty reports imgUrl as empty, a fixed default image URL is used instead,
        // so imageUrl is always set in the bundle.
        if(!IsNullOrEmpty.isEmpty(imgUrl)){
            params.putString("imageUrl", imgUrl);
        }else{
            params.putString("imageUrl", "http://cdn.share-app.example/default/customer.png");
        }
        tencent.shareToQQ(activity,params, new BaseUiListener());

    }
    public void shareToQzeon(String shareTitle,String shareContent,String shareUrl,String imgUrl){
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("targetUrl", shareUrl);
        params.putString("summary", shareContent);
        params.putString("appName", "rentapp");
        // Here imageUrl is a list rather than a single string, and it holds exactly one entry: the
        // given URL or the default.
        ArrayList<String> images = new ArrayList<String>();
        if(!IsNullOrEmpty.isEmpty(imgUrl)){
            images.add(imgUrl);
        }else{
            images.add("http://cdn.share-app.example/default/customer.png");
        }

        params.putStringArrayList("imageUrl", images);
        tencent.shareToQzone(activity, params, new BaseUiListener());

    }

    /**
     * 自定义一个IUiListener
     */
    private class BaseUiListener implements IUiListener {

        /**
         * Success and cancel are ignored; only an error reaches the user, as a toast with the
         * SDK's error detail appended.
         */
        public void onComplete(Object response) {

        }

        public void onError(UiError e) {
            TipTool.onCreateToastDialog(activity,activity.getString(R.string.share_fail)+" "+e.errorDetail);
        }

        public void onCancel() {

        }

    }

}

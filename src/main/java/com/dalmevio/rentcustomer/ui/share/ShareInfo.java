/*
 * Holds a title, content, image URL and share URL to satisfy IShareInfo. The setters fill the
 * fields, and both the Context-taking interface methods and the plain getters return the stored
 * values.
 */
package com.dalmevio.rentcustomer.ui.share;

import android.content.Context;

import com.dalmevio.rentcustomer.ui.share.inter.IShareInfo;

public class ShareInfo implements IShareInfo {
    private String title;
    private String content;
    private String imgUrl;
    private String shareUrl;

    @Override
    public String getShareTitle(Context context) {
        // The Context is not used; values come only from the setters and are null until set.
        return title;
    }

    @Override
    public String getShareContent(Context context) {
        return content;
    }

    @Override
    public String getShareImgUrl(Context context) {
        return imgUrl;
    }

    @Override
    public String getShareUrl(Context context) {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}

/*
 * Immutable holder of share values whose getters return the constructor arguments unchanged.
 */
package com.galmerel.module.share.info;

public class SimpleShareText implements IShareInfo {
    private String imgUrl;
    private String url;
    private String title;
    private String content;

    /**
     * This three-argument form leaves imgUrl null, so getShareImgUrl returns null unless the
     * four-argument constructor is used.
     */
    public SimpleShareText(String title,String content, String url) {
        this.content = content;
        this.url = url;
        this.title = title;
    }

    public SimpleShareText(String title, String content, String url, String imgUrl) {
        this(title,content, url);
        this.imgUrl = imgUrl;
    }

    @Override
    public String getShareTitle() {
        return title;
    }

    @Override
    public String getShareContent() {
        return content;
    }

    @Override
    public String getShareImgUrl() {
        return imgUrl;
    }

    @Override
    public String getShareUrl() {
        return url;
    }
}

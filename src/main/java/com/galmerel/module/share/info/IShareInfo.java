/*
 * Read-only view of the title, text, image URL and link to share.
 */
package com.galmerel.module.share.info;

public interface IShareInfo {
    public String getShareTitle();

    public String getShareContent();

    public String getShareImgUrl();

    public String getShareUrl();
}

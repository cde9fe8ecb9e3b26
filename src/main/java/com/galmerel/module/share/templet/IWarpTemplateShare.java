/*
 * Contract that builds the share content for WeChat, Sina, QQ and SMS.
 */
package com.galmerel.module.share.templet;

import com.galmerel.module.share.info.IShareInfo;

/**
 * 装配 share
 */
public interface IWarpTemplateShare {
    public IShareInfo warpWeichatInfo();

    public IShareInfo warpSinaInfo();

    public IShareInfo warpQQInfo();

    public IShareInfo warpMessageInfo();
}

package com.dalmevio.rentcustomer.im.ui.entity;

/**
 * 聊天界面状态: 当前聊天对象与当前可见页面, 收到消息时据此决定是否计未读和通知
 */
public class IMTagClass {
    /**
     * Target (JID without host) of the open chat screen, "" when none is open.
     */
    public static String currentChatUser = "";
    public static String currentVisiblePage = "";
}

/*
 * Kinds of EventMessage. REFRENSH is the kind whose bundle an IRefreshBack host gets replayed on
 * resume.
 */
package com.dalmevio.rentcustomer.event.message;

/**
 * 消息类型
 */
public enum MessageType {
    /**
     * 登录过期
     */
    TOKENEXPRICE,
    /**
     * 强制登出
     */
    FORLOGINOUT,
    ADDFOLLOWFORCE,
    /**
     * 页面刷新
     */
    REFRENSH,
    /**
     * 收到聊天消息
     */
    COMINGMESSAGE
}

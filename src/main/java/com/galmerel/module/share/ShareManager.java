/*
 * Holds the app's share settings in static fields behind a single instance. The setters are
 * instance methods that write those fields and return the instance, so calls chain. The getters
 * are static and read the fields directly. A value read before its setter runs is null, or 0 for
 * the drawable id.
 */
package com.galmerel.module.share;

/**
 * Share settings of the app, set once at start through the chain that init() begins and read
 * statically by the share ways.
 */
public class ShareManager {
    /**
     * Created eagerly when the class loads, so init() always returns this same object.
     */
    private static final ShareManager instance = new ShareManager();

    private static String appName;
    private static String defShareImageUrl;
    private static String qqAppId;
    private static String weiboAppId;
    private static String wechatAppId;
    private static String sinaRedirectUrl;
    private static String scope;
    /**
     * Drawable used as the share thumbnail when a share has no image URL. Written by
     * setDefImageUrlId and read by getDefShareImageUrlId.
     */
    private static int defShareImageUrlId;

    /**
     * Private, so the chain can only start from init().
     */
    private ShareManager() {
    }

    public static ShareManager init() {
        return instance;
    }

    /**
     * Each setter replaces the stored value; a second call overwrites the first one for every
     * reader.
     */
    public ShareManager setAppName(String appName) {
        ShareManager.appName = appName;
        return this;
    }

    public ShareManager setDefShareImageUrl(String defShareImageUrl) {
        ShareManager.defShareImageUrl = defShareImageUrl;
        return this;
    }

    public ShareManager setQQAppId(String qqAppId) {
        ShareManager.qqAppId = qqAppId;
        return this;
    }

    public ShareManager setWeiboAppId(String weiboAppId) {
        ShareManager.weiboAppId = weiboAppId;
        return this;
    }

    public ShareManager setWechatAppId(String wechatAppId) {
        ShareManager.wechatAppId = wechatAppId;
        return this;
    }

    public ShareManager setSinaRedirectUrl(String sinaRedirectUrl) {
        ShareManager.sinaRedirectUrl = sinaRedirectUrl;
        return this;
    }

    public ShareManager setScope(String scope) {
        ShareManager.scope = scope;
        return this;
    }

    public ShareManager setDefImageUrlId(int defImageUrlId) {
        ShareManager.defShareImageUrlId = defImageUrlId;
        return this;
    }

    /**
     * Static reads need no instance and see whatever value the most recent setter stored.
     */
    public static String getWechatAppId() {
        return wechatAppId;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getDefShareImageUrl() {
        return defShareImageUrl;
    }

    public static String getQQAppId() {
        return qqAppId;
    }

    public static String getWeiboAppId() {
        return weiboAppId;
    }

    public static String getSinaRedirectUrl() {
        return sinaRedirectUrl;
    }

    public static String getScope() {
        return scope;
    }

    public static int getDefShareImageUrlId() {
        return defShareImageUrlId;
    }
}

/*
 * Builds the full request URLs for the backend API, each formed by appending an endpoint path and
 * a query string to a base URL. The constructor fills static fields with device, app and channel
 * data and encodes them once into queryParams, the per-instance common suffix. A URL gets one of
 * two suffixes: getTokenParams prefixes the login token as c_t, while getParamsWithNetCheck first
 * checks connectivity and adds no token. The token is cached statically, loaded lazily from
 * account preferences and written back by the static login and logout helpers. Because
 * accountPreference is set only in the constructor, the static token methods depend on a
 * UrlManager having been built first, and a newly built instance overwrites the shared static
 * values.
 */
package com.dalmevio.rentcustomer.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dalmevio.rentcustomer.exception.DalmevioNetworkDisableException;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.util.DeviceUuidFactory;
import com.dalmevio.rentcustomer.util.NetWorkUtil;
import com.dalmevio.rentcustomer.util.StringUtils;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class UrlManager
{
    /**
     * The value can be overridden with the rent.api.base_url system property; it must end with a
     * slash because endpoint paths are appended to it directly.
     */
    private static String baseUrl = System.getProperty("rent.api.base_url", "https://api.exampleco.example/");
    private static String versionName;
    private static String udid;
    private static String osVersion;
    private static String channel;
    private static String device;
    private static String appKey;

    /**
     * The only instance field; it is built once in the constructor and reused unchanged by every
     * URL method.
     */
    private String queryParams;

    private static String token;
    private static AccountSharePreference accountPreference;

    public UrlManager(Context context)
    {
        // Shared static preference handle; each later constructor call replaces it.
        accountPreference =
                Esperandro.getPreferences(AccountSharePreference.class,
                        context);
        udid = new DeviceUuidFactory(context).getDeviceUuid();
        osVersion = Build.VERSION.RELEASE;
        device = Build.BRAND + " " + Build.MODEL;
        appKey = "YOUR_APP_KEY";

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try
        {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo appInfo = manager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // The channel comes from a meta-data entry in the manifest; when the package lookup
            // throws, the exception is ignored and channel keeps whatever value it had.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (NameNotFoundException e)
        {
        }

        // Reset to empty so a failed lookup sends an empty c_v rather than a value left by an
        // earlier instance.
        versionName = "";
        if (info != null)
        {
            versionName = info.versionName;
        }

        List<BasicNameValuePair> param = new ArrayList<BasicNameValuePair>();
        param.add(new BasicNameValuePair("c_v", versionName));
        param.add(new BasicNameValuePair("c_p", "android"));
        param.add(new BasicNameValuePair("c_u", udid));
        // computeSignKey reads versionName and udid, so it must run after both are set above.
        param.add(new BasicNameValuePair("c_s", computeSignKey()));
        param.add(new BasicNameValuePair("c_c", channel));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        param.add(new BasicNameValuePair("c_d", "" + dm.density));
        param.add(new BasicNameValuePair("device", device));
        param.add(new BasicNameValuePair("os_v", osVersion));
        // Produces the encoded key=value pairs joined by '&', for example c_v=1.0&c_p=android&...,
        // which is fixed for the life of this instance.
        queryParams = URLEncodedUtils.format(param, "UTF-8");
    }
    public String getVerifyImage() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/sendImageVerify?" + getParamsWithNetCheck();
    }

    public String getUdid() {
        return udid;
    }

    public String getVersion() {
        return versionName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice() {
        return device;
    }

    public String getOsv(){
        return osVersion;
    }

    public String getAppKey(){
        return appKey;
    }



    public static void initTokenWithSeed(String seed)
    {
        UrlManager.token = seed;
        // Kept in memory and in preferences, so checkToken can still find the token after a
        // restart.
        accountPreference.token(UrlManager.token);
    }

    public static void cleanUpToken()
    {
        // The stored token becomes an empty string, not null, so a later checkToken reloads "" and
        // reports no login.
        UrlManager.token = null;
        accountPreference.token("");
        accountPreference.user_name(null);
        accountPreference.user_gender(null);
        accountPreference.user_avatar(null);
        accountPreference.IMAccount("");
        accountPreference.IMPass("");
        // After logout, the current messaging credentials are replaced by the stored anonymous
        // account and password.
        accountPreference.IMCurrentAccount(accountPreference.IMAnonymousAccount());//登出后，当前使用公共即时通讯账号
        accountPreference.IMCurrentPass(accountPreference.IMAnonymousPass());
    }

    public static String getVerifyKey(String mobile)
    {
        // Hashes versionName, mobile, udid and "android" joined in that order and keeps the eight
        // characters at positions 16 to 23 of the digest string.
        return StringUtils.md5(versionName + mobile + udid + "android").substring(16, 24);
    }

    public static boolean checkToken()
    {
        // The token is loaded from preferences only when nothing is cached, so a cached value
        // takes precedence over the stored one.
        if(token == null){
            token = accountPreference.token();
        }
        // Both null and the empty string count as not logged in.
        if(token != null && !"".equals(token))
        {
            return true;
        }
        else {
            return false;
        }

    }

    private String getTokenParams() throws DalmevioNetworkDisableException
    {
        // Called for its side effect of loading the cached token; its result is ignored and no
        // connectivity check is made on this path.
        checkToken();
        return "c_t" + "=" + token + "&" + queryParams;
    }

    /**
     * Throws DalmevioNetworkDisableException when NetWorkUtil reports no connection. Otherwise it
     * returns the token-free parameters.
     */
    private String getParamsWithNetCheck() throws DalmevioNetworkDisableException
    {
        checkNetworkConnected();
        return queryParams;
    }

    /**
     * Gives the same form as getTokenParams but uses only the cached token without loading it from
     * preferences, and it declares no exception.
     */
    public String getCommonParams(){
        return "c_t" + "=" + token + "&" + queryParams;
    }

    public String testDeleteAccount() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/delete?" + getTokenParams();
    }

    public String getUnReadCount() throws DalmevioNetworkDisableException
    {
        // Logged-in users get the token suffix; otherwise the tokenless suffix is used, which
        // throws when offline.
        if (checkToken())
        {
            return baseUrl + "customer/getCount?" + getTokenParams();
        }
        else
        {
            return baseUrl + "customer/getCount?" + getParamsWithNetCheck();
        }
    }

    public String getActivateUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/activate?" + getParamsWithNetCheck();
    }

    public String getCheckUpgradeUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/checkUpgrade?" + getParamsWithNetCheck();
    }

    public String getUpdateVerifyCodeUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/resendVerifyCode?" + getParamsWithNetCheck();
    }

    public String getVoiceVerifyCodeUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/playVoiceVerifyCode?" + getParamsWithNetCheck();
    }

    public String getNewSendVerifyCode() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/sendVerify?" + getParamsWithNetCheck();
    }

    /**
     * Builds the same URL as getLoginUrl.
     */
    public String getNewLogin() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/login?" + getParamsWithNetCheck();
    }

    public String getUploadAvatarUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/avatarUploadUri?" + getTokenParams();
    }

    public String getResetPasswordUrl() throws DalmevioNetworkDisableException
    {

        return baseUrl + "customer/resetpassword?" + getTokenParams();
    }

    public String getResetPasswordVerifyUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/resetPasswordVerify?" + getTokenParams();
    }

    public String getResetPasswordCompleteUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/resetpasswordComplete?" + getTokenParams();
    }

    public String getLoginUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/login?" + getParamsWithNetCheck();
    }

    public String getLogoutUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/logout?" + getTokenParams();
    }

    public String getUpdateProfileUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/updateProfile?" + getTokenParams();
    }

    public String getRequestChangeUrl() throws DalmevioNetworkDisableException
    {

        return baseUrl + "customer/requestChange?" + getTokenParams();
    }

    public String getContinueChangeUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/continueChange?" + getTokenParams();
    }

    public String getChangeAccountVerifyUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/changeAccountVerify?" + getTokenParams();
    }

    public String getChangePasswordUrl() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/changePassword?" + getTokenParams();
    }

    public String getUploadImage() throws DalmevioNetworkDisableException
    {
        return baseUrl + "data/imageUploadUri?" + getTokenParams();
    }

    public String getUploadAudio() throws DalmevioNetworkDisableException
    {
        return baseUrl + "data/audioUploadUri?" + getTokenParams();
    }

    private void checkNetworkConnected() throws DalmevioNetworkDisableException
    {
        // Offline status is reported to callers as DalmevioNetworkDisableException, which each URL
        // getter declares.
        if (!NetWorkUtil.isNetConnected())
        {
            throw new DalmevioNetworkDisableException();
        }
    }

    private String computeSignKey()
    {
        // Same hashing scheme as getVerifyKey but without a mobile number and keeping positions 8
        // to 15; it is sent as c_s.
        return StringUtils.md5(versionName + udid + "android").substring(8, 16);
    }

    public String searchHouseRentList() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getRentRoomList?" + getParamsWithNetCheck();
    }

    public String getRentHouseDetail() throws DalmevioNetworkDisableException
    {
        // Same choice as getUnReadCount: the token is included when present, otherwise the
        // network-checked tokenless suffix is used.
        if (checkToken())
        {
            return baseUrl + "customer/getRentRoomDetails?" + getTokenParams();
        }
        else
        {
            return baseUrl + "customer/getRentRoomDetails?" + getParamsWithNetCheck();
        }
    }

    public String getSearchConfig() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getSearchConfig?" + getParamsWithNetCheck();
    }

    public String addRentHouseFavorite() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/addRentRoomFavorite?" + getTokenParams();
    }

    /**
     * Builds the same endpoint URL as addWish.
     */
    public String addRentRoomToWishList() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/addRentRoomToWishList?" + getTokenParams();
    }

    public String getRentRoomWishList() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getRentRoomWishList?" + getTokenParams();
    }

    public String getRentRoomFavorite() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getRentRoomFavorite?" + getTokenParams();
    }

    public String addWish() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/addRentRoomToWishList?" + getTokenParams();
    }

    public String getAddRentAppointmentInfo() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/addRentAppointment?" + getTokenParams();
    }

    public String getAutoCompleteCommunityWithOutToken() throws DalmevioNetworkDisableException
    {
        return baseUrl + "data/autoCompleteSearchInfo?"
                + getParamsWithNetCheck();
    }

    public String getAutoCompleteCommunityNameWithOutToken() throws DalmevioNetworkDisableException
    {
        return baseUrl + "data/autoCompleteCommunity?"
                + getParamsWithNetCheck();
    }

    public String getCommunityDetail() throws DalmevioNetworkDisableException
    {
        return baseUrl + "data/getRentHouseCommunityInfo?" + getTokenParams();
    }

    public String getCustomerAppointmentList() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getCustomerAppointmentList?" + getTokenParams();
    }

    public String deleteRentFavorite() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/deleteRentFavorite?" + getTokenParams();
    }

    public String anonymousCall() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/anonymousCall?" + getTokenParams();
    }

    public String rateRentAppointment() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/rateRentAppointment?" + getTokenParams();
    }

    public String getUserInfo() throws DalmevioNetworkDisableException
    {
        return baseUrl + "data/userInfo?" + getParamsWithNetCheck();
    }

    public String customerSubmitHouse() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/customerSubmitHouse?" + getTokenParams();
    }

    public String getCustomerSubmitHouse() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getCustomerSubmitHouse?" + getTokenParams();
    }

    public String getRentOrder() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getOrderList?" + getTokenParams();
    }

    public String getRentHouse() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/myLeaseHouseList?" + getTokenParams();
    }

    /**
     * Builds the same URL as getCustomerSubmitHouse.
     */
    public String getEntrustHouseList() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getCustomerSubmitHouse?" + getTokenParams();
    }

    public String getCommunityMap() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/communityMap?" + getParamsWithNetCheck();
    }

    public String searchErpHouseList() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/searchSaleHouseList?" + getTokenParams();
    }

    public String getHomePageRecommendHouse() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getHomePageRecommendHouse?" + getTokenParams();
    }

    public String getPersonalCenterConfigData() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getCentreListsCount?" + getTokenParams();
    }

    public String getRentOrderDetail() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getOrderDetail?" + getTokenParams();
    }

    public String getCallForRentOrder() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/callForOrder?" + getTokenParams();
    }

    public String getSubwayList() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getSubwayList?" + getParamsWithNetCheck();
    }

    public String getRateCustomerRentSurvey() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getRateCustomerRentSurvey?" + getTokenParams();
    }

    public String getRentAppointmentRate() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getRentAppointmentRate?" + getTokenParams();
    }

    public String rateCustomerRentSurvey() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/rateCustomerRentSurvey?" + getTokenParams();
    }

    public String getRentPaymentRecord() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getRepaymentHistory?" + getTokenParams();
    }

    public String getzhimaOpenDoor() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/zhimaOpenDoor?" + getTokenParams();
    }

    public String getZhimaOpenDoorList() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/getZhimaOpenDoorList?" + getTokenParams();
    }

    public String getNotificationList() throws DalmevioNetworkDisableException
    {
        return baseUrl + "customer/notificationList?" + getTokenParams();
    }

    public String getOrderService() throws DalmevioNetworkDisableException
    {
        // The method name refers to an order service, while the endpoint path it builds is
        // addService.
        return baseUrl + "customer/addService?" + getTokenParams();
    }

}

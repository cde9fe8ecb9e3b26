/*
 * Carries out account actions for the UI: upgrade check, verification codes, login, profile
 * update, logout and house submissions. Each @AsyncMethod entry calls the api, puts any result in
 * the shared model and sends a named message. Failures go to handleException and, for some calls,
 * to a separate failure message. Login state lives in AccountSharePreference and in UrlManager's
 * token: newLogin clears the old token, seeds a new one and stores the profile and IM credentials,
 * while a successful logout clears the token and points the current IM credentials back at the
 * anonymous pair.
 */
package com.dalmevio.rentcustomer.ui.control;

import android.content.Context;

import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AccountEntity;
import com.dalmevio.rentcustomer.entity.AccountInfoEntity;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;
import com.dalmevio.rentcustomer.entity.UpdateEntity;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.util.StringUtils;

import java.util.List;

public class LoginControl extends BaseControl {

    public LoginControl(MessageProxy presenter) {
        super(presenter);
    }

    @AsyncMethod(withDialog = true)
    public void checkAppUpgrade() {
        try {
            UpdateEntity updateEntity = api
                    .getCheckUpgrade();
            // Only a response carrying a new_version publishes the update and sends
            // checkUpdateBack; otherwise the call ends with no message.
            if (updateEntity != null && updateEntity.getNew_version() != null) {
                model.put("update",updateEntity);
                sendMessage("checkUpdateBack");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void logout(Context context) {
        try {
            // If the server call fails, clearAnonymousAccount is skipped, but cleanUpToken in the
            // finally block also switches the IM account back to the anonymous one.
            api.logout();
            clearAnonymousAccount(context);
            UrlManager.cleanUpToken();
        } catch (Exception e) {
            handleException(e);
        } finally {

            UrlManager.cleanUpToken();
            // Sent from finally, so the UI gets LogoutCallBack even when the server logout failed.
            sendMessage("LogoutCallBack");

        }

    }

    // 将当前 IM 账号切换回匿名账号
    private void clearAnonymousAccount(Context context) {
        // Copies the anonymous IM account and password into the current slots; the IMAccount and
        // IMPass saved at login are left unchanged.
        getSharePreference(AccountSharePreference.class).IMCurrentAccount(getSharePreference(
            AccountSharePreference.class).IMAnonymousAccount());
        getSharePreference(AccountSharePreference.class).IMCurrentPass(getSharePreference(
            AccountSharePreference.class).IMAnonymousPass());
    }

    @AsyncMethod(withDialog = true)
    public void updateProfile(String name, String sex, String avatar) {
        try {
            // A non-empty avatar not starting with "http" is treated as a local image: it is
            // uploaded and replaced by the url field of the upload response, while null, empty and
            // http values are sent unchanged.
            if (avatar != null && !"".equals(avatar) && !avatar.startsWith("http")) {
                String uploadUrl = api.getUploadAvatarUrl();
                avatar = api.uploadImage(uploadUrl, avatar).optString("url");
            }
            api.updateProfile(name, sex, avatar);
            // Preferences are updated only after the server accepts the change; any exception
            // skips both them and the callback.
            getSharePreference(AccountSharePreference.class).user_name(name);
            getSharePreference(AccountSharePreference.class).user_gender(sex);
            getSharePreference(AccountSharePreference.class).user_avatar(avatar);

            sendMessage("updateProfileCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    private void saveImCredentials(String ImAccount, String ImPass) {
        // The account passes through StringUtils.getJIDWithoutHost before it is stored, while the
        // password is stored as given; both the current and the saved slots are written, and only
        // the current ones are overwritten at logout.
        getSharePreference(AccountSharePreference.class).IMCurrentAccount(StringUtils.getJIDWithoutHost(ImAccount));
        getSharePreference(AccountSharePreference.class).IMAccount(StringUtils.getJIDWithoutHost(ImAccount));

        getSharePreference(AccountSharePreference.class).IMCurrentPass(ImPass);
        getSharePreference(AccountSharePreference.class).IMPass(ImPass);
    }

    private void saveLoginAccount(AccountEntity account) {
        if (account != null && account.getAccount_info() != null) {
            // Clears any previous token before the new one is seeded.
            UrlManager.cleanUpToken();
            AccountInfoEntity accountInfo = account.getAccount_info();
            // Both branches save the token and account; only login_first == 0 also copies name,
            // gender and avatar into preferences.
            if (account.getLogin_first() == 0) {
                saveToken(account.getToken_seed(), accountInfo.getAccount());
                getSharePreference(AccountSharePreference.class).user_name(accountInfo.getUser_name());
                getSharePreference(AccountSharePreference.class).user_gender(accountInfo.getUser_gender());
                getSharePreference(AccountSharePreference.class).user_avatar(accountInfo.getUser_avatar());
            } else {
                saveToken(account.getToken_seed(), accountInfo.getAccount());
            }

        }
    }

    private void saveToken(String token_seed, String account) {
        // Seeds the request token in UrlManager and records the account id in preferences.
        UrlManager.initTokenWithSeed(token_seed);
        getSharePreference(AccountSharePreference.class).account(account);
    }


    @AsyncMethod
    public void sendVerifyCode(String phone, String image_token) {
        try {
            AccountVerifyCode accountVerifyCode = api.sendVerifyCode(phone, image_token);
            // The result is stored under model key 1; a failure sends getVerifyCodeFailedCallBack
            // after handleException.
            model.put(1,accountVerifyCode);
            sendMessage("getVerifyCodeCallBack");
        } catch (Exception e) {
            handleException(e);
            sendMessage("getVerifyCodeFailedCallBack");
        }
    }

    @AsyncMethod(withDialog = false)
    public void newLogin(String phone, String code, String user_name) {
        try {
            AccountEntity account =
                api.newLogin(phone, code, user_name);
            if (null != account) {
                // A missing account_info or im object makes the next line throw, which ends in
                // newLoginFailedCallBack; a null account sends no message at all.
                saveLoginAccount(account);
                saveImCredentials(account.getAccount_info().getIm().getJid(), account.getAccount_info().getIm().getPassword());
                // Errors while saving the logged-in user to the IM database are ignored, so they
                // never block the success callback.
                try {
                    //将登陆成功的im账号缓存
                    ChowDBManager.saveLoginedUser(getSharePreference(AccountSharePreference.class).IMCurrentAccount());
                } catch (Exception e) {

                }

//声明登陆成功，调用回调函数
                sendMessage("newLoginSuccessCallBack");
            }
        } catch (Exception e) {
            handleException(e);
            sendMessage("newLoginFailedCallBack");
        }
    }

    @AsyncMethod(withDialog = false)
    public void sendImageVerify() {
        try {
            String accountVerifyCode = api.sendImageVerify();
            // The string result shares model key 1 with sendVerifyCode's result; no failure
            // message is sent here.
            model.put(1,accountVerifyCode);
            sendMessage("sendImageVerifyCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = false)
    public void customerSubmitHouse(String community_name, String pic_array, String description, String token) {

        try {
            // Success and failure each send their own callback, so the UI can react to either.
            api.customerSubmitHouse(community_name, pic_array, description, token);
            sendMessage("customerSubmitHouseCallBack");
        } catch (Exception e) {
            handleException(e);
            sendMessage("customerSubmitHouseFailedCallBack");
        }

    }

    @AsyncMethod(withDialog = false)
    public void getCustomerSubmitHouseSize() {
        try {
            // hasEntrust is true when at least one delegated house comes back; a null list counts
            // as none.
            List<DelegateHouseEntity> delegateHouseEntities = api.getCustomerSubmitHouse(1, 1);
            if (delegateHouseEntities != null && delegateHouseEntities.size() > 0) {
                model.put("hasEntrust", true);
            } else {
                model.put("hasEntrust", false);
            }
            sendMessage("getCustomerSubmitHouseSizeCallBack");
        } catch (Exception e) {
            handleException(e);
        }

    }


}

/*
 * Handles the user account: login, registration, SMS captcha, password reset and profile updates
 * go through ApiRequest, each composed with RxUtil.applySchedulers and subscribed by the caller's
 * ApiCallBack. Login state lives in two places that change together: UrlManager's token and the
 * "token" and "user" entries in mSPManager. The token overload of saveNativeUserInfo sets both,
 * removeAllLoginUserInfo clears both, and getNativeUserInfo reads the stored user back as an
 * Observable.
 */
package com.dalmevio.rentcustomer.newcode.model.source;

import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.newcode.base.AbsRepository;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.http.ApiRequest;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.CaptchaResponse;
import com.dalmevio.rentcustomer.newcode.model.response.LoginResponse;
import com.dalmevio.rentcustomer.newcode.util.RxUtil;

import rx.Observable;

/**
 * User相关
 */

public class UserRepository extends AbsRepository {

	/**
	 * Key for the JSON-serialized UserEntity; both saveNativeUserInfo overloads write it and
	 * getNativeUserInfo reads it.
	 */
	private static final String SP_KEY_USER = "user";

	/**
	 * 使用用户名密码登录
	 *
	 * @param username
	 * @param md5Pwd
	 * @param loginCallback
	 */
	public void getUser(String username, String md5Pwd, ApiCallBack<LoginResponse> loginCallback) {
		ApiRequest.getUser(username, md5Pwd)
				.compose(RxUtil.<LoginResponse>applySchedulers())
				.subscribe(loginCallback);
	}

	/**
	 * 本地存储的登录信息
	 *
	 * @param userEntity
	 */
	public void saveNativeUserInfo(String token, UserEntity userEntity) {
		// Clears the earlier token before seeding UrlManager with the new one, then persists the
		// same token under "token" so both stores hold the same value.
		UrlManager.cleanUpToken();

		UrlManager.initTokenWithSeed(token);
		mSPManager.put("token", token);
		mSPManager.putJson(SP_KEY_USER, userEntity);
	}

	/**
	 * 本地存储的登录信息
	 *
	 * @param userEntity
	 */
	public void saveNativeUserInfo(UserEntity userEntity) {
		// Replaces only the stored profile and leaves the token untouched; EditUserInfoPresenter
		// calls this with the user the server returns after an edit.
		mSPManager.putJson(SP_KEY_USER, userEntity);
	}

	/**
	 * 注册
	 *
	 * @param phone
	 * @param md5Pwd
	 * @param verifyKey
	 * @param captcha
	 * @param registerCallback
	 */
	public void createUser(String phone, String md5Pwd, String verifyKey, String captcha, ApiCallBack<LoginResponse> registerCallback) {
		// verifyKey is the key returned by the captcha request and captcha the code the user
		// typed; AccountPresenter hashes the password with SecurityUtil.md5Pwd before calling.
		ApiRequest.createUser(phone, md5Pwd, verifyKey, captcha)
				.compose(RxUtil.<LoginResponse>applySchedulers())
				.subscribe(registerCallback);
	}

	/**
	 * 获取短信
	 *
	 * @param phone
	 * @param msgCallBack
	 */
	public void getCaptcha(String phone, ApiCallBack<CaptchaResponse> msgCallBack) {
		ApiRequest.getCaptcha(phone)
				.compose(RxUtil.<CaptchaResponse>applySchedulers())
				.subscribe(msgCallBack);
	}

	public Observable<UserEntity> getNativeUserInfo() {
		// Observable.just reads the preference when this method runs, not on subscription, so the
		// emitted user is a snapshot taken at call time.
		return Observable.just(mSPManager.getJson(SP_KEY_USER, UserEntity.class));
	}

	/**
	 * 修改密码
	 *
	 * @param phone
	 * @param md5Pwd
	 * @param verifyKey
	 * @param captcha
	 * @param changePwdCallback
	 */
	public void changeUserPwd(String phone, String md5Pwd, String verifyKey, String captcha, ApiCallBack<Object> changePwdCallback) {
		// Callers get an untyped Object result; AccountPresenter only distinguishes success from
		// error.
		ApiRequest.resetPassword(phone, md5Pwd, verifyKey, captcha)
				.compose(RxUtil.<Object>applySchedulers())
				.subscribe(changePwdCallback);
	}

	public void removeAllLoginUserInfo() {
		// Reverses the token overload of saveNativeUserInfo, clearing UrlManager's token and both
		// stored entries.
		UrlManager.cleanUpToken();
		mSPManager.remove("token");
		mSPManager.remove(SP_KEY_USER);
	}

	public void updateNickname(String nickname, ApiCallBack<UserEntity> callBack) {
		// Each profile update sends one field and receives the full updated UserEntity;
		// EditUserInfoPresenter stores that returned user with saveNativeUserInfo(UserEntity).
		ApiRequest.updateNickName(nickname)
				.compose(RxUtil.<UserEntity>applySchedulers())
				.subscribe(callBack);
	}


	public void updateEmail(String email, ApiCallBack<UserEntity> callBack) {
		ApiRequest.updateEmail(email)
				.compose(RxUtil.<UserEntity>applySchedulers())
				.subscribe(callBack);
	}

	public void updateSex(String sex, ApiCallBack<UserEntity> callBack) {
		ApiRequest.updateSex(sex)
				.compose(RxUtil.<UserEntity>applySchedulers())
				.subscribe(callBack);
	}

	public void updateJob(String job, ApiCallBack<UserEntity> callBack) {
		ApiRequest.updateJob(job)
				.compose(RxUtil.<UserEntity>applySchedulers())
				.subscribe(callBack);
	}

	public void updateBirthday(String birthday, ApiCallBack<UserEntity> callBack) {
		ApiRequest.updateBirthday(birthday)
				.compose(RxUtil.<UserEntity>applySchedulers())
				.subscribe(callBack);
	}

	public void updateAvatar(String avatar, ApiCallBack<UserEntity> callBack) {
		ApiRequest.updateAvatar(avatar)
				.compose(RxUtil.<UserEntity>applySchedulers())
				.subscribe(callBack);
	}

	/**
	 * Fetches the full user from the server without writing anything locally.
	 */
	public void getUserDetail(ApiCallBack<UserEntity> callBack) {
		ApiRequest.getUserDetail()
				.compose(RxUtil.<UserEntity>applySchedulers())
				.subscribe(callBack);
	}
}

package com.dalmevio.rentcustomer.api;

import android.content.Context;

import com.dalmevio.rentcustomer.api.network.AbstractHttpApi;
import com.dalmevio.rentcustomer.api.network.HttpApi;
import com.dalmevio.rentcustomer.api.network.HttpApiWithSession;
import com.dalmevio.rentcustomer.api.parser.TitleObjectParser;
import com.dalmevio.rentcustomer.api.parser.TitleStringParser;
import com.dalmevio.rentcustomer.entity.AccountEntity;
import com.dalmevio.rentcustomer.entity.AccountVerifyCode;
import com.dalmevio.rentcustomer.entity.AddRentAppointmentEntity;
import com.dalmevio.rentcustomer.entity.AppointmentScheduleEntity;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.ComingUserEntity;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.entity.DelegateHouseEntity;
import com.dalmevio.rentcustomer.entity.FavoriteBackEntity;
import com.dalmevio.rentcustomer.entity.HomePageRecommendHouse;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.entity.NotificationEntity;
import com.dalmevio.rentcustomer.entity.OpendoorResultEntity;
import com.dalmevio.rentcustomer.entity.OrderServiceEntity;
import com.dalmevio.rentcustomer.entity.PaymentHistoryEntity;
import com.dalmevio.rentcustomer.entity.PersonalConfigEntity;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.entity.RentEntrustHouseBodyEntity;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.entity.RentOrderEntity;
import com.dalmevio.rentcustomer.entity.RentSurveyEntity;
import com.dalmevio.rentcustomer.entity.SubWay;
import com.dalmevio.rentcustomer.entity.UpdateEntity;
import com.dalmevio.rentcustomer.entity.ZhimaOpenDoorEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConditionEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.entity.map.MapOverlayEntity;
import com.dalmevio.rentcustomer.exception.DalmevioCredentialsException;
import com.dalmevio.rentcustomer.exception.DalmevioIOException;
import com.dalmevio.rentcustomer.exception.DalmevioJSONException;
import com.dalmevio.rentcustomer.exception.DalmevioNetworkDisableException;
import com.dalmevio.rentcustomer.exception.DalmevioOtherException;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.util.IsNullOrEmpty;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class EallApi {
	private HttpApi httpApi;
	private UrlManager urlManager;
	private static String apiUrlKey = "API_URL";
	
	
	public EallApi(String sessionId,Context context){
		
		httpApi = new HttpApiWithSession(AbstractHttpApi.createHttpClient(), sessionId,context);
		urlManager =new UrlManager(context);
	}
	/***
	 * 自动获取更新信息
	 * @return 
	 * @throws DalmevioNetworkDisableException 
	 * @throws DalmevioOtherException 
	 * @throws JSONException 
	 * @throws DalmevioJSONException 
	 * @throws DalmevioServiceException 
	 * @throws DalmevioIOException 
	 * @throws DalmevioCredentialsException 
	 */
	public UpdateEntity getCheckUpgrade( ) throws DalmevioNetworkDisableException, DalmevioOtherException, DalmevioCredentialsException, DalmevioIOException, JSONException, DalmevioServiceException, DalmevioJSONException{
		HttpGet get = httpApi.createHttpGet(urlManager.getCheckUpgradeUrl());
		UpdateEntity result = httpApi.doHttpRequestObject(get, new TitleObjectParser<UpdateEntity>(null, UpdateEntity.class));
		return result;
	}

	/**
	 * 用户自动激活
	 * 
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public JSONObject getActivateAccount() throws DalmevioOtherException,
			DalmevioCredentialsException, DalmevioIOException, JSONException,
			DalmevioServiceException, DalmevioJSONException,
			DalmevioNetworkDisableException {
		HttpGet get = httpApi.createHttpGet(urlManager.getActivateUrl());
		JSONObject result = new JSONObject(httpApi.doHttpRequestWrapString(get));
		return result;
	}

	/**
	 * 重发验证码
	 * 
	 * @param verifyKey
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public String resendVerifyCode(String verifyKey)
			throws DalmevioNetworkDisableException, DalmevioOtherException,
			DalmevioCredentialsException, DalmevioIOException, JSONException,
			DalmevioServiceException, DalmevioJSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getUpdateVerifyCodeUrl(),
				new BasicNameValuePair("verify_key",verifyKey+""));
		String result = httpApi.doHttpRequestWrapString(get);
		return result;
	}

	/**
	 * 注册用户发送验证码
	 * 
	 * @param account
	 * @param code
	 * @return
	 * @throws DalmevioIOException
	 * @throws DalmevioServiceException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioJSONException
	 * @throws JSONException
	 * @throws DalmevioNetworkDisableException
	 */
	public AccountVerifyCode sendVerifyCode(String account,String code) throws DalmevioOtherException,
			DalmevioCredentialsException, DalmevioIOException, JSONException,
			DalmevioServiceException, DalmevioJSONException,
			DalmevioNetworkDisableException {
		HttpGet get = httpApi.createHttpGet(urlManager.getNewSendVerifyCode(),
				new BasicNameValuePair("account", account),
				new BasicNameValuePair("code", code));
		AccountVerifyCode result = httpApi.doHttpRequestObject(get, new TitleObjectParser<AccountVerifyCode>(null, AccountVerifyCode.class));
		return result;
	}
	/**
	 * 用户登录
	 * 
	 * @param account
	 * @param code
	 * @param verifyKey
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public AccountEntity newLogin(String account,String code,String verifyKey)
			throws DalmevioOtherException, DalmevioCredentialsException,
			DalmevioIOException, JSONException, DalmevioServiceException,
			DalmevioJSONException, DalmevioNetworkDisableException {
		HttpGet get = httpApi.createHttpGet(urlManager.getNewLogin(),
				new BasicNameValuePair("account", account + ""),
				new BasicNameValuePair("code", code + ""),new BasicNameValuePair("verify_key", verifyKey +""));
		AccountEntity result = httpApi.doHttpRequestObject(get, new TitleObjectParser<AccountEntity>(null, AccountEntity.class));
		return result;
	}

	/**
	 * 获取上传头像url
	 * 
	 * @return
	 * @throws DalmevioIOException
	 * @throws DalmevioServiceException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioCredentialsException
	 * @throws JSONException
	 * @throws DalmevioNetworkDisableException
	 */
	public String getUploadAvatarUrl( ) throws DalmevioIOException,
			DalmevioServiceException, DalmevioOtherException, DalmevioJSONException,
			DalmevioCredentialsException, JSONException,
			DalmevioNetworkDisableException {
		HttpGet get = httpApi.createHttpGet(urlManager.getUploadAvatarUrl());
		String result = httpApi
				.doHttpRequestObject(get, new TitleStringParser("upload_avatar_uri"));
		return result;
	}

	/**
	 * 上传头像
	 * 
	 * @param uri
	 * @param imageFile
	 * @return
	 * @throws DalmevioIOException
	 * @throws DalmevioServiceException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioCredentialsException
	 * @throws JSONException
	 */
	public JSONObject uploadImage(String uri, String imageFile)
			throws DalmevioIOException, DalmevioServiceException,
			DalmevioOtherException, DalmevioJSONException,
			DalmevioCredentialsException, JSONException {
		HttpPost post = httpApi.createHttpPostWithFile(uri,
				new NameValuePair[] { new BasicNameValuePair("image_file",
						imageFile) });
		JSONObject result = new JSONObject(httpApi.doHttpRequestWrapString(post));
		return result;

	}

	/**
	 * 找回密码
	 * 
	 * @param account
	 * @return
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 * @throws DalmevioNetworkDisableException
	 */
	public String resetPassword( String account)
			throws DalmevioOtherException, DalmevioCredentialsException,
			DalmevioIOException, JSONException, DalmevioServiceException,
			DalmevioJSONException, DalmevioNetworkDisableException {
		HttpGet get = httpApi.createHttpGet(urlManager.getResetPasswordUrl(),
				new BasicNameValuePair("account", account + ""));
		String result = httpApi
				.doHttpRequestObject(get, new TitleStringParser("verify_seed"));
		return result;
	}

	/**
	 * 找回密码验证验证码
	 * 
	 * @param verifyKey
	 * @param code
	 *            验证码
	 * @return
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 * @throws DalmevioNetworkDisableException
	 */
	public String resetPasswordVerify(String verifyKey, String code)
			throws DalmevioOtherException, DalmevioCredentialsException,
			DalmevioIOException, JSONException, DalmevioServiceException,
			DalmevioJSONException, DalmevioNetworkDisableException {
		HttpGet get = httpApi.createHttpGet(
				urlManager.getResetPasswordVerifyUrl(), new BasicNameValuePair(
						"verify_key", verifyKey + ""), new BasicNameValuePair(
						"code", code + ""));
		String result = httpApi
				.doHttpRequestObject(get, new TitleStringParser("verify_seed"));
		return result;
	}

	/**
	 * 设置新密码
	 * 
	 * @param verifyKey
	 * @param account
	 * @param password
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 * @throws DalmevioNetworkDisableException
	 */
	public void resetpasswordComplete(String verifyKey, String account,String password)
			throws DalmevioOtherException, DalmevioCredentialsException,
			DalmevioIOException, JSONException, DalmevioServiceException,
			DalmevioJSONException, DalmevioNetworkDisableException {
		HttpPost post = httpApi.createHttpPost(
				urlManager.getResetPasswordCompleteUrl(),
				new BasicNameValuePair("verify_key", verifyKey + ""),
				new BasicNameValuePair("account", account + ""),
				new BasicNameValuePair("password", password + ""));
		httpApi.doHttpRequestWrapString(post);
	}
	/**
	 * 登录
	 * 
	 * @param account
	 * @param password
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public AccountEntity login(String account, String password)
			throws DalmevioNetworkDisableException, DalmevioOtherException,
			DalmevioCredentialsException, DalmevioIOException, JSONException,
			DalmevioServiceException, DalmevioJSONException {
		HttpPost post = httpApi.createHttpPost(urlManager.getLoginUrl(),
				new BasicNameValuePair("account", account + ""),
				new BasicNameValuePair("password", password + ""));
		AccountEntity result = httpApi.doHttpRequestObject(post, new TitleObjectParser<AccountEntity>(null, AccountEntity.class));
		return result;
	}
	/**
	 * 登出
	 * 
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public String logout( ) throws DalmevioNetworkDisableException,
			DalmevioOtherException, DalmevioCredentialsException, DalmevioIOException,
			JSONException, DalmevioServiceException, DalmevioJSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getLogoutUrl());
		String result = httpApi.doHttpRequestWrapString(get);
		return result;
	}



	/**
	 * 修改个人信息
	 * 
	 * @param userName
	 * @param userGender
	 * @param userAvatar
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public JSONObject updateProfile(String userName, String userGender,
			String userAvatar) throws DalmevioNetworkDisableException,
			DalmevioOtherException, DalmevioCredentialsException, DalmevioIOException,
			JSONException, DalmevioServiceException, DalmevioJSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getUpdateProfileUrl(),
				new BasicNameValuePair("user_name", userName + ""),
				new BasicNameValuePair("user_gender", userGender + ""),
				new BasicNameValuePair("user_avatar", userAvatar + ""));
		JSONObject result = new JSONObject(httpApi.doHttpRequestWrapString(get));
		return result;
	}
	
	/**
	 * 修改账号一
	 * 
	 * @param password
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public JSONObject requestChange(String password)
			throws DalmevioNetworkDisableException, DalmevioOtherException,
			DalmevioCredentialsException, DalmevioIOException, JSONException,
			DalmevioServiceException, DalmevioJSONException {
		HttpPost post = httpApi.createHttpPost(urlManager.getRequestChangeUrl(),
				new BasicNameValuePair("password", password + ""));
		JSONObject result = new JSONObject(httpApi.doHttpRequestWrapString(post));
		return result;
	}

	/**
	 * 修改账号二
	 * 
	 * @param verifyKey
	 * @param account
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public JSONObject continueChange( String verifyKey, String account)
			throws DalmevioNetworkDisableException, DalmevioOtherException,
			DalmevioCredentialsException, DalmevioIOException, JSONException,
			DalmevioServiceException, DalmevioJSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getContinueChangeUrl(),
				new BasicNameValuePair("verify_key", verifyKey + ""),
				new BasicNameValuePair("account", account + ""));
		JSONObject result = new JSONObject(httpApi.doHttpRequestWrapString(get));
		return result;
	}

	/**
	 * 验证验证码并修改账号
	 * 
	 * @param verifyKey
	 * @param code
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public AccountEntity changeAccountVerify( String verifyKey,
			String code) throws DalmevioNetworkDisableException,
			DalmevioOtherException, DalmevioCredentialsException, DalmevioIOException,
			JSONException, DalmevioServiceException, DalmevioJSONException {
		HttpGet get = httpApi.createHttpGet(
				urlManager.getChangeAccountVerifyUrl(), new BasicNameValuePair(
						"verify_key", verifyKey + ""), new BasicNameValuePair(
						"code", code + ""));
		AccountEntity result = httpApi.doHttpRequestObject(get, new TitleObjectParser<AccountEntity>(null, AccountEntity.class));
		return result;
	}

	/**
	 * 修改登陆密码
	 * 
	 * @param password
	 * @param newPassword
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public AccountEntity changePassword( String password,
			String newPassword) throws DalmevioNetworkDisableException,
			DalmevioOtherException, DalmevioCredentialsException, DalmevioIOException,
			JSONException, DalmevioServiceException, DalmevioJSONException {
		HttpPost post = httpApi.createHttpPost(urlManager.getChangePasswordUrl(),
				new BasicNameValuePair("password", password + ""),
				new BasicNameValuePair("new_password", newPassword + ""));
		AccountEntity result = httpApi.doHttpRequestObject(post, new TitleObjectParser<AccountEntity>(null, AccountEntity.class));
		return result;
	}

	/**
	 * 获取上传图片URL
	 * 
	 * @param imageFile
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 */
	public String getUploadImageURL(String imageFile)
			throws DalmevioCredentialsException, DalmevioIOException,
			DalmevioOtherException, DalmevioJSONException, DalmevioServiceException,
			DalmevioNetworkDisableException {

		String url = "", uri = "";
		HttpGet get = httpApi.createHttpGet(urlManager.getUploadImage());
		uri = httpApi.doHttpRequestObject(get, new TitleStringParser("uri"));
		if (uri != null && !"".equals(uri)) {
			HttpPost post = httpApi.createHttpPostWithFile(uri,
					new NameValuePair[] { new BasicNameValuePair("image_file",
							imageFile) });
			url = httpApi.doHttpRequestObject(post, new TitleStringParser("url"));
		}
		return url;
	}

	/**
	 * 获取上传音频URL
	 * 
	 * @param audioFile
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 */
	public String getUploadAudioURL(
			String audioFile) throws DalmevioCredentialsException,
			DalmevioIOException, DalmevioOtherException, DalmevioJSONException,
			DalmevioServiceException, DalmevioNetworkDisableException {

		String url = "", uri = "";
		HttpGet get = httpApi.createHttpGet(urlManager.getUploadAudio());
		uri = httpApi.doHttpRequestObject(get, new TitleStringParser("uri"));
		if (uri != null && !"".equals(uri)) {
			HttpPost post = httpApi.createHttpPostWithFile(uri,
					new NameValuePair[] { new BasicNameValuePair("audio_file",
							audioFile) });
			url = httpApi.doHttpRequestObject(post, new TitleStringParser("url"));
		}
		return url;
	}

	
	/**
	 * 搜索房源列表
	 * @param filterConditionEntity
	 * @param page
	 * @param page_size
	 * @param status
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 */
	public List<RentHouseListEntity> searchHouseRentList(
			FilterConditionEntity filterConditionEntity, int page,
			int page_size, String status ) throws DalmevioCredentialsException,
			DalmevioIOException, DalmevioOtherException, DalmevioJSONException,
			DalmevioServiceException, DalmevioNetworkDisableException {
		int i = filterConditionEntity.formatParams().length;
		int len = i+2;
		if(!IsNullOrEmpty.isEmpty(status))len++;
		NameValuePair[] nameValuePairs = new NameValuePair[len];
		for(int j = 0;j<i;j++){
			nameValuePairs[j] =filterConditionEntity.formatParams()[j];
		}
		nameValuePairs[len-2] =  new BasicNameValuePair("page", page+"");
		nameValuePairs[len-1] =  new BasicNameValuePair("page_size", page_size+"");
		
		if(!IsNullOrEmpty.isEmpty(status))nameValuePairs[len-3] =new BasicNameValuePair("status", status+"");
		HttpGet get = httpApi.createHttpGet(urlManager.searchHouseRentList(),
				nameValuePairs);
		List<RentHouseListEntity> result = httpApi
				.doHttpRequestList(get, new TitleObjectParser<RentHouseListEntity>("data",RentHouseListEntity.class));
		return result;
	}
	
	/**
	 * 获取租房过滤信息
	 * @param city_id
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 */
	public FilterConfigEntity getSearchConfig(String city_id) throws DalmevioCredentialsException,
	DalmevioIOException, DalmevioOtherException,
	DalmevioNetworkDisableException, DalmevioJSONException,
	DalmevioServiceException {
		HttpGet get = httpApi.createHttpGet(urlManager.getSearchConfig(),
				new BasicNameValuePair("city_id", city_id));
		FilterConfigEntity result = httpApi
				.doHttpRequestObject(get, new TitleObjectParser<FilterConfigEntity>(null, FilterConfigEntity.class));
		return result;
	}
	/**
	 * 租房详情 Rent House Detail
	 * @param document_id
	 * @param city_id
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 */
	public RentDetailEntity getRentHouseDetail(String document_id,String city_id) throws DalmevioCredentialsException,
	DalmevioIOException, DalmevioOtherException,
	DalmevioJSONException,
	DalmevioServiceException, DalmevioNetworkDisableException {
		HttpGet get = httpApi.createHttpGet(urlManager.getRentHouseDetail(),
				new BasicNameValuePair("document_id", document_id),new BasicNameValuePair("city_id", city_id));
		RentDetailEntity result = httpApi
				.doHttpRequestObject(get, new TitleObjectParser<RentDetailEntity>(null, RentDetailEntity.class));
		return result;
	}
	
	/**
	 * 添加房源关注
	 * @param document_id
	 * @param city_id
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioServiceException
	 * @throws JSONException
	 * @throws DalmevioJSONException
	 */
	public FavoriteBackEntity addRentHouseFavorite(String document_id,String city_id) throws DalmevioNetworkDisableException,
			DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException,
			DalmevioServiceException, JSONException, DalmevioJSONException{
		HttpGet get = httpApi.createHttpGet(urlManager.addRentHouseFavorite(),
				new BasicNameValuePair("document_id", document_id),
				new BasicNameValuePair("city_id", city_id));
		FavoriteBackEntity result = httpApi
				.doHttpRequestObject(get,new TitleObjectParser<FavoriteBackEntity>(FavoriteBackEntity.class));
		return result;
	}
	/**
	 * 添加出租房源关注
	 * @param uid
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 */
	public void addRentRoomToWishList( String uid) throws DalmevioNetworkDisableException,
			DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException{
		HttpGet get = httpApi.createHttpGet(urlManager.addRentRoomToWishList(),
				new BasicNameValuePair("uid", uid));
		httpApi
				.doHttpRequestString(get);
	}
	/**
	 * 查看关注列表
	 * @param page
	 * @param page_size
	 * @param last_id
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 */
	public List<RentHouseListEntity> getRentRoomWishList( int page,
			int page_size,String last_id) throws DalmevioNetworkDisableException,
			DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException,
			DalmevioJSONException, DalmevioServiceException {
		HttpGet get = httpApi.createHttpGet(urlManager.getRentRoomWishList(),
				new BasicNameValuePair("page", page + ""),
				new BasicNameValuePair("page_size", page_size + ""),
				new BasicNameValuePair("last_id", last_id + ""));
		List<RentHouseListEntity> result = httpApi.doHttpRequestList(get, new TitleObjectParser<RentHouseListEntity>("data",RentHouseListEntity.class));
		return result;

	}
	/**
	 * 查看收藏列表
	 * @param city_id
	 * @param page
	 * @param page_size
	 * @param last_id
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 */
	public List<RentHouseListEntity> getRentRoomFavorite( String city_id,
			int page, int page_size, String last_id)
			throws DalmevioNetworkDisableException, DalmevioCredentialsException,
			DalmevioIOException, DalmevioOtherException, DalmevioJSONException,
			DalmevioServiceException {
		HttpGet get = httpApi.createHttpGet(urlManager.getRentRoomFavorite(),
				new BasicNameValuePair("city_id", city_id),
				new BasicNameValuePair("page", page + ""),
				new BasicNameValuePair("page_size", page_size + ""),
				new BasicNameValuePair("last_id", last_id + ""));
		List<RentHouseListEntity> result = httpApi.doHttpRequestList(get,new TitleObjectParser<RentHouseListEntity>("data",RentHouseListEntity.class));
		return result;

	}
	/**
	 * 添加关注
	 * @param uid
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 * @throws JSONException
	 */
	public void addWish( String uid)
			throws DalmevioCredentialsException, DalmevioIOException,
			DalmevioOtherException, DalmevioJSONException, DalmevioServiceException,
			DalmevioNetworkDisableException, JSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.addWish(),
				new BasicNameValuePair("uid", uid));
		 httpApi.doHttpRequestWrapString(get);
	}
	
	/**
	 * 获取约看信息
	 * @param uid
	 * @param time
	 * @param is_free
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 */
	public AddRentAppointmentEntity getAddRentAppointmentInfo(String uid,String time,String is_free) 
			throws DalmevioCredentialsException, DalmevioIOException,
			DalmevioOtherException, DalmevioJSONException, DalmevioServiceException,
			DalmevioNetworkDisableException {
		HttpGet get = httpApi.createHttpGet(urlManager.getAddRentAppointmentInfo(),
				new BasicNameValuePair("uid", uid),
				new BasicNameValuePair("time", time),
				new BasicNameValuePair("free", is_free));
		AddRentAppointmentEntity result = httpApi.doHttpRequestObject(get,
				new TitleObjectParser<AddRentAppointmentEntity>(null, AddRentAppointmentEntity.class));
		return result;
	}
	
	/**
	 * 出租小区自动搜索
	 * @param city_id
	 * @param keyword
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 * @throws JSONException
	 */
	public List<Community> getAutoCompleteCommunityWithOutToken(String city_id,String keyword)
			throws DalmevioCredentialsException, DalmevioIOException,
			DalmevioOtherException, DalmevioJSONException, DalmevioServiceException,
			DalmevioNetworkDisableException, JSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getAutoCompleteCommunityWithOutToken(),
				new BasicNameValuePair("city_id", city_id),
				new BasicNameValuePair("community_name", keyword));
		List<Community> result = httpApi.doHttpRequestList(get, new TitleObjectParser<Community>("data",Community.class));
		return result;
	}
	/**
	 * 房源信息提交——发布房源 出租-小区关联
	 * @param cityId
	 * @param keyword
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 * @throws JSONException
	 */
	public List<Community> getAutoCompleteCommunityNameWithOutToken(String cityId,String keyword)
			throws DalmevioCredentialsException, DalmevioIOException,
			DalmevioOtherException, DalmevioJSONException, DalmevioServiceException,
			DalmevioNetworkDisableException, JSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getAutoCompleteCommunityNameWithOutToken(),
				new BasicNameValuePair("city_id", cityId),
				new BasicNameValuePair("community_name", keyword));
		List<Community> result = httpApi.doHttpRequestList(get, new TitleObjectParser<Community>("data",Community.class));
		return result;
	}
	
	/**
	 * 租房小区详情
	 * @param community_id
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws JSONException
	 */
	public CommunityDetailEntity getCommunityDetailEntity(String community_id)
			throws DalmevioCredentialsException, DalmevioIOException,
			DalmevioOtherException, DalmevioNetworkDisableException,
			DalmevioJSONException, DalmevioServiceException, JSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getCommunityDetail(),
				new BasicNameValuePair("community_id", community_id));
		CommunityDetailEntity result = httpApi.doHttpRequestObject(get,
				new TitleObjectParser<CommunityDetailEntity>(null, CommunityDetailEntity.class));
		return result;
	}
	
	/**
	 * 预约发起接口
	 * @param uid
	 * @param time
	 * @param free
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws JSONException
	 */
	public void launchAppointment( String uid, String time, String free)
			throws DalmevioCredentialsException, DalmevioIOException,
			DalmevioOtherException, DalmevioJSONException, DalmevioServiceException,
			DalmevioNetworkDisableException, JSONException {
		HttpGet get = httpApi.createHttpGet(
				urlManager.getAddRentAppointmentInfo(), new BasicNameValuePair(
						"uid", uid), new BasicNameValuePair("time",
						time), new BasicNameValuePair("free", free));
		 httpApi.doHttpRequestWrapString(get);
	}

	/**
	 * 用户预约列表
	 * @param page
	 * @param page_size
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 * @throws JSONException 
	 */
	public List<AppointmentScheduleEntity> getCustomerAppointmentList(
			int page, int page_size) throws DalmevioCredentialsException,
			DalmevioIOException, DalmevioOtherException, DalmevioJSONException,
			DalmevioServiceException, DalmevioNetworkDisableException, JSONException {
		HttpGet get = httpApi.createHttpGet(
				urlManager.getCustomerAppointmentList(), new BasicNameValuePair(
						"page", page + ""), new BasicNameValuePair("page_size",
						page_size + ""));
		List<AppointmentScheduleEntity> result = httpApi.doHttpRequestList(get,
				new TitleObjectParser<AppointmentScheduleEntity>("data",AppointmentScheduleEntity.class));
		return result;
	}
	/**
	 * 删除收藏
	 * @param uid
	 * @param city_id
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioServiceException
	 * @throws JSONException 
	 * @throws DalmevioJSONException 
	 */
	public void deleteRentFavorite(String uid,String city_id) throws DalmevioNetworkDisableException,
			DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException,
			DalmevioServiceException, JSONException, DalmevioJSONException{
		HttpGet get = httpApi.createHttpGet(urlManager.deleteRentFavorite(),
				new BasicNameValuePair("uid", uid),
				new BasicNameValuePair("city_id", city_id));
		httpApi.doHttpRequestWrapString(get);
	}
	
	/**
	 * 匿名拨打电话
	 * @param type
	 * @param id
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 */
	public void launchAnonymousCall(String type, String id)
			throws DalmevioNetworkDisableException,
			DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException {
		HttpGet get = httpApi.createHttpGet(urlManager.anonymousCall(),
				new BasicNameValuePair("type", type), new BasicNameValuePair(
						"id", id));
		 httpApi.doHttpRequestString(get);
	}
	/**
	 * 出租评分
	 * 
	 * @param id
	 * @param attitude
	 * @param experience
	 * @param honest
	 * @param note
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 */
	public void rateRentAppointment(String id, String attitude,
			String experience, String honest, String note)
			throws DalmevioNetworkDisableException, DalmevioCredentialsException,
			DalmevioIOException, DalmevioOtherException, DalmevioServiceException,
			JSONException, DalmevioJSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.rateRentAppointment(),
				new BasicNameValuePair("id", id),
				new BasicNameValuePair("attitude", attitude),
				new BasicNameValuePair("experience", experience),
				new BasicNameValuePair("honest", honest),
				new BasicNameValuePair("note", note));
		 httpApi.doHttpRequestWrapString(get);
	}
	/**
	 * 获取图片验证码url
	 * @return
	 * @throws DalmevioNetworkDisableException
	 */
	public String sendImageVerify() throws DalmevioNetworkDisableException{
		 return urlManager.getVerifyImage();
	}
	
	public ComingUserEntity getUserInfo( String uid) throws DalmevioCredentialsException,
			DalmevioIOException, DalmevioOtherException, DalmevioJSONException,
			DalmevioServiceException, DalmevioNetworkDisableException,
			JSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getUserInfo(),
				new BasicNameValuePair("uid", uid + ""));
		ComingUserEntity userEntity = httpApi.doHttpRequestObject(get,
				new TitleObjectParser<ComingUserEntity>(null, ComingUserEntity.class));
		return userEntity;
	}
	
	/**
	 * 用户放盘
	 * @param community
	 * @param room_number
	 * @param hall_number
	 * @param month_rent_price
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 * @throws JSONException
	 */
	public void customerSubmitHouse( String community,
			String room_number, String hall_number, String month_rent_price)
			throws DalmevioCredentialsException, DalmevioIOException,
			DalmevioOtherException, DalmevioJSONException, DalmevioServiceException,
			DalmevioNetworkDisableException, JSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.customerSubmitHouse(),
				new BasicNameValuePair("community", community),
				new BasicNameValuePair("room_number", room_number),
				new BasicNameValuePair("hall_number", hall_number),
				new BasicNameValuePair("month_rent_price", month_rent_price));
		 httpApi.doHttpRequestWrapString(get);
	}
	
	/**
	 * 用户放盘历史
	 * @param page
	 * @param page_size
	 * @return
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioNetworkDisableException
	 * @throws JSONException 
	 */
	public List<DelegateHouseEntity> getCustomerSubmitHouse( int page,
			int page_size) throws DalmevioCredentialsException, DalmevioIOException,
			DalmevioOtherException, DalmevioJSONException, DalmevioServiceException,
			DalmevioNetworkDisableException, JSONException {
		HttpGet get = httpApi.createHttpGet(
				urlManager.getCustomerSubmitHouse(), new BasicNameValuePair(
						"page", page + ""), new BasicNameValuePair("page_size",
						page_size + ""));
		List<DelegateHouseEntity> result = httpApi.doHttpRequestList(get,
				new TitleObjectParser<DelegateHouseEntity>("data",DelegateHouseEntity.class));
		return result;
	}
	
	/**
	 * 用户租房订单列表
	 * @param page
	 * @param page_size
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioServiceException
	 * @throws JSONException
	 * @throws DalmevioJSONException
	 */
	public List<RentOrderEntity> getRentOrderList( int page, int page_size)
			throws DalmevioNetworkDisableException, DalmevioCredentialsException,
			DalmevioIOException, DalmevioOtherException, DalmevioServiceException,
			JSONException, DalmevioJSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getRentOrder(),
				new BasicNameValuePair("page", page + ""),
				new BasicNameValuePair("page_size", page_size + ""));
		List<RentOrderEntity> result = httpApi.doHttpRequestList(get,
				new TitleObjectParser<RentOrderEntity>("data",RentOrderEntity.class));
		return result;
	}
	public List<MyRentHouseEntity> getRentHouseList(int page, int page_size) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioServiceException, JSONException, DalmevioJSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getRentHouse(),
				new BasicNameValuePair("page", page + ""),
				new BasicNameValuePair("page_size", page_size + ""));
		List<MyRentHouseEntity> result = httpApi.doHttpRequestList(get,
				new TitleObjectParser<MyRentHouseEntity>("data",MyRentHouseEntity.class));
		return result;
	}
	/**
	 * 我的出租房源 My Rent House（Entrust List）
	 * @param page
	 * @param page_size
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioServiceException
	 * @throws JSONException
	 * @throws DalmevioJSONException
	 */
	public List<RentEntrustHouseBodyEntity> getEntrustHouseList( int page, int page_size) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioServiceException, JSONException, DalmevioJSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.getEntrustHouseList(),
				new BasicNameValuePair("page", page + ""),
				new BasicNameValuePair("page_size", page_size + ""));
		List<RentEntrustHouseBodyEntity> result = httpApi.doHttpRequestList(get,
				new TitleObjectParser<RentEntrustHouseBodyEntity>("data",RentEntrustHouseBodyEntity.class));
		return result;
	}
	
	
	/**
	 * 地图页 接口 Home Page Map
	 * @param type
	 * @param position
	 * @param distance
	 * @return
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 * @throws DalmevioNetworkDisableException
	 */
	public List<MapOverlayEntity> getCommunityMap(String type, String position, String distance) throws DalmevioOtherException,
	DalmevioCredentialsException, DalmevioIOException, JSONException, DalmevioServiceException, DalmevioJSONException, DalmevioNetworkDisableException {
		HttpGet get = httpApi.createHttpGet(urlManager.getCommunityMap(),new BasicNameValuePair("position", position),new BasicNameValuePair("distance", distance),new BasicNameValuePair("type", type));
		List<MapOverlayEntity> result = httpApi.doHttpRequestList(get,
				new TitleObjectParser<MapOverlayEntity>("data",MapOverlayEntity.class));
		return result;
	}
	
	/**
	 * 租房搜索结果列表
	 * @param filterConditionEntity
	 * @param community_id
	 * @param page
	 * @param page_size
	 * @param rent_type
	 * @return
	 * @throws DalmevioOtherException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 * @throws DalmevioServiceException
	 * @throws DalmevioJSONException
	 * @throws DalmevioNetworkDisableException
	 */
	public List<RentHouseListEntity> searchSaleHouseList( 
			FilterConditionEntity filterConditionEntity, String community_id,
			int page, int page_size, String rent_type )
			throws DalmevioOtherException, DalmevioCredentialsException,
			DalmevioIOException, JSONException, DalmevioServiceException,
			DalmevioJSONException, DalmevioNetworkDisableException {
		int i = filterConditionEntity.formatParams().length;
		int len = i+4;
		NameValuePair[] nameValuePairs = new NameValuePair[len];
		for(int j = 0;j<i;j++){
			nameValuePairs[j] =filterConditionEntity.formatParams()[j];
		}
		nameValuePairs[len-4] =  new BasicNameValuePair("community_id", community_id+"");
		nameValuePairs[len-3] =  new BasicNameValuePair("rent_type", rent_type+"");
		nameValuePairs[len-2] =  new BasicNameValuePair("page", page+"");
		nameValuePairs[len-1] =  new BasicNameValuePair("page_size", page_size+"");
		HttpGet get = httpApi.createHttpGet(
				urlManager.searchHouseRentList(), nameValuePairs);
		List<RentHouseListEntity> result = httpApi.doHttpRequestList(get,
				new TitleObjectParser<RentHouseListEntity>("data",RentHouseListEntity.class));
		return result;
	
	}
	 /**
	  * 首页推荐房源列表
	  * @return
	  * @throws DalmevioNetworkDisableException
	  * @throws DalmevioCredentialsException
	  * @throws DalmevioIOException
	  * @throws DalmevioOtherException
	  * @throws DalmevioJSONException
	  * @throws DalmevioServiceException
	  */
	 public List<HomePageRecommendHouse> getHomePageRecommendHouse(  ) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioJSONException, DalmevioServiceException{
		 HttpGet get ;
		 List<HomePageRecommendHouse>result ;
			get = httpApi.createHttpGet(urlManager.getHomePageRecommendHouse(),new BasicNameValuePair("page", "1"),new BasicNameValuePair("page_size", "10"));
			result  = httpApi.doHttpRequestList(get,
					new TitleObjectParser<HomePageRecommendHouse>("data",HomePageRecommendHouse.class));
		 return result;
	 }
	 
	 /**
	  * 首页附近房源列表
	  * @param position
	  * @return
	  * @throws DalmevioNetworkDisableException
	  * @throws DalmevioCredentialsException
	  * @throws DalmevioIOException
	  * @throws DalmevioOtherException
	  * @throws DalmevioJSONException
	  * @throws DalmevioServiceException
	  */
	 public List<HomePageRecommendHouse> getHomePageNearbyHouse(  String position ) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioJSONException, DalmevioServiceException{
		 HttpGet get ;
		 List<HomePageRecommendHouse>result ;
			get = httpApi.createHttpGet(urlManager.searchHouseRentList(),new BasicNameValuePair("position", position),new BasicNameValuePair("distance", "10km"),new BasicNameValuePair("page", "1"),new BasicNameValuePair("page_size", "10"));
			result  = httpApi.doHttpRequestList(get,
					new TitleObjectParser<HomePageRecommendHouse>("data",HomePageRecommendHouse.class));
		 return result;
	 }
	 
	 
	 /**
	  * 个人中心—首页
	  * @return
	  * @throws DalmevioNetworkDisableException
	  * @throws DalmevioCredentialsException
	  * @throws DalmevioIOException
	  * @throws DalmevioOtherException
	  * @throws DalmevioServiceException
	  * @throws JSONException
	  * @throws DalmevioJSONException
	  */
	 public PersonalConfigEntity getPersonalConfigData( ) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioServiceException, JSONException, DalmevioJSONException{
		 HttpGet get = httpApi.createHttpGet(urlManager.getPersonalCenterConfigData());
		 PersonalConfigEntity  result = httpApi.doHttpRequestObject(get, new TitleObjectParser<PersonalConfigEntity>(null, PersonalConfigEntity.class));
		return result;
	}
	 /**
	  * 出租房客户订单详情  Rent Order Detail
	  * @param id
	  * @return
	  * @throws DalmevioNetworkDisableException
	  * @throws DalmevioCredentialsException
	  * @throws DalmevioIOException
	  * @throws DalmevioOtherException
	  * @throws DalmevioServiceException
	  * @throws JSONException
	  * @throws DalmevioJSONException
	  */
	 public RentOrderDetailEntity getRentOrderDetail( String id ) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioServiceException, JSONException, DalmevioJSONException{
		 HttpGet get = httpApi.createHttpGet(urlManager.getRentOrderDetail(),new BasicNameValuePair("id", id));
		 RentOrderDetailEntity  result = httpApi.doHttpRequestObject(get, new TitleObjectParser<RentOrderDetailEntity>(null,RentOrderDetailEntity.class));
		return result;
	}
	 
	 
	/**
	  * 客户呼叫中心  Call me（Rent Order）
	  * @param orderId
	  * @throws DalmevioNetworkDisableException
	  * @throws DalmevioCredentialsException
	  * @throws DalmevioIOException
	  * @throws DalmevioOtherException
	  * @throws DalmevioServiceException
	  * @throws JSONException
	  * @throws DalmevioJSONException
	  */
	 public void getCallForRentOrder( String orderId) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioServiceException, JSONException, DalmevioJSONException{
		 HttpGet get = httpApi.createHttpGet(urlManager.getCallForRentOrder(),new BasicNameValuePair("order_id", orderId));
		 httpApi.doHttpRequestWrapString(get);
	}
	 
	/**
	 * 获取地铁信息
	 * @param city
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioServiceException
	 * @throws JSONException
	 * @throws DalmevioJSONException
	 */
	public List<SubWay>getSubWayList(City city) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioServiceException, JSONException, DalmevioJSONException{
		HttpGet get = httpApi.createHttpGet(urlManager.getSubwayList(),new BasicNameValuePair("city_id", city.getId()));
		List<SubWay> result = httpApi.doHttpRequestList(get,
				new TitleObjectParser<SubWay>("data",SubWay.class));
		return result;
	}
	/**
	 * 出租评分信息  Rate Customer(Rent Survey)
	 * @param id
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 */
	public RentSurveyEntity getRateCustomerRentSurvey( String id) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioJSONException, DalmevioServiceException{
		HttpGet get = httpApi.createHttpGet(urlManager.getRateCustomerRentSurvey(),new BasicNameValuePair("id", id));
		RentSurveyEntity result = httpApi.doHttpRequestObject(get, new TitleObjectParser<RentSurveyEntity>(null, RentSurveyEntity.class));
		return result;
	}
	
	/**
	 * 出租约看评分信息  Rate Customer(Rent Appointment)
	 * @param id
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 */
	public RentSurveyEntity getRentAppointmentRate( String id) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioJSONException, DalmevioServiceException{
		HttpGet get = httpApi.createHttpGet(urlManager.getRentAppointmentRate(),new BasicNameValuePair("id", id));
		RentSurveyEntity result = httpApi.doHttpRequestObject(get, new TitleObjectParser<RentSurveyEntity>(null, RentSurveyEntity.class));
		return result;
	}
	
/**
 * 客户评分  Rate Customer(Rent Survey)
 * @param id
 * @param attitude
 * @param experience
 * @param honest
 * @param note
 * @throws DalmevioNetworkDisableException
 * @throws DalmevioOtherException
 * @throws DalmevioCredentialsException
 * @throws DalmevioIOException
 * @throws JSONException
 * @throws DalmevioServiceException
 * @throws DalmevioJSONException
 */
	public void rateCustomerRentSurvey(String id, String attitude,
			String experience, String honest, String note)
			throws DalmevioNetworkDisableException, DalmevioOtherException,
			DalmevioCredentialsException, DalmevioIOException, JSONException,
			DalmevioServiceException, DalmevioJSONException {
		HttpGet get = httpApi.createHttpGet(urlManager.rateCustomerRentSurvey(),
				new BasicNameValuePair("id", id),
				new BasicNameValuePair("attitude", attitude),
				new BasicNameValuePair("experience", experience),
				new BasicNameValuePair("honest", honest),
				new BasicNameValuePair("note", note));
		 httpApi.doHttpRequestWrapString(get);
	}
	/**
	 * 获取还款记录/交易历史 Repayment Record
	 * @param id
	 * @param page
	 * @param page_size
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioServiceException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws JSONException
	 */
	public List<PaymentHistoryEntity>getRepaymentRecordList(String id,int page,int page_size ) throws DalmevioNetworkDisableException, DalmevioServiceException, DalmevioOtherException, DalmevioJSONException, DalmevioCredentialsException, DalmevioIOException, JSONException{
		HttpGet get = httpApi.createHttpGet(urlManager.getRentPaymentRecord(),new BasicNameValuePair("page", page+""),new BasicNameValuePair("page_size", page_size+""),new BasicNameValuePair("id", id));
		List<PaymentHistoryEntity>result = httpApi.doHttpRequestList(get, new TitleObjectParser<PaymentHistoryEntity>(null, PaymentHistoryEntity.class));
		return result;
	}
	/**
	 * 芝麻开门
	 * @param house_id
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 */
	public OpendoorResultEntity getzhimaOpenDoor(String house_id) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioJSONException, DalmevioServiceException{
		HttpGet get = httpApi.createHttpGet(urlManager.getzhimaOpenDoor(),new BasicNameValuePair("house_id", house_id));
		OpendoorResultEntity result = httpApi.doHttpRequestObject(get, new TitleObjectParser<OpendoorResultEntity>(OpendoorResultEntity.class));
		return result;
	}
	
	/**
	 * 芝麻开门列表
	 * @param page
	 * @param page_size
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 */
	public List<ZhimaOpenDoorEntity> getZhimaOpenDoorList(int page,int page_size) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioJSONException, DalmevioServiceException{
		HttpGet get = httpApi.createHttpGet(urlManager.getZhimaOpenDoorList(),new BasicNameValuePair("page", page+""),new BasicNameValuePair("page_size", page_size+""));
		List<ZhimaOpenDoorEntity> result = httpApi.doHttpRequestList(get, new TitleObjectParser<ZhimaOpenDoorEntity>("data",ZhimaOpenDoorEntity.class));
		return result;
	}
	/**
	 * 用户消息中心列表
	 * @param page
	 * @param page_size
	 * @return
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 */
	public List<NotificationEntity>getNotificationList(int page,int page_size) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioJSONException, DalmevioServiceException{
		HttpGet get = httpApi.createHttpGet(urlManager.getNotificationList(),new BasicNameValuePair("page", page+""),(new BasicNameValuePair("page_size", page_size+"")));
		List<NotificationEntity> result = httpApi.doHttpRequestList(get, new TitleObjectParser<NotificationEntity>("data",NotificationEntity.class) );
		
		return result;
	}
	
	/**
	 * 出租加服务
	 * @param entity
	 * @throws DalmevioNetworkDisableException
	 * @throws DalmevioCredentialsException
	 * @throws DalmevioIOException
	 * @throws DalmevioOtherException
	 * @throws DalmevioJSONException
	 * @throws DalmevioServiceException
	 * @throws JSONException
	 */
	public void addOrderService(OrderServiceEntity entity) throws DalmevioNetworkDisableException, DalmevioCredentialsException, DalmevioIOException, DalmevioOtherException, DalmevioJSONException, DalmevioServiceException, JSONException{

		HttpPost post = httpApi.createHttpPost(urlManager.getOrderService(), entity.submitInfo());
		httpApi.doHttpRequestWrapString(post);
	}

}

/*
 * Controller whose async methods call the api, put the results in the shared model under string or
 * integer keys, and then send a named callback message, with failures passed to handleException.
 * Several methods also cache data in shared preferences: district lists and the rest of the filter
 * config go into separate stores, subway lists go into their own store, and IM credentials go into
 * the account preferences. Both loadDistrict overloads read the district cache first and fetch the
 * search config only when that cache returns null. A static quicksort orders community lists in
 * place by the first character of each letter.
 */
package com.dalmevio.rentcustomer.ui.control;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.City;
import com.dalmevio.rentcustomer.entity.Community;
import com.dalmevio.rentcustomer.entity.CommunityDetailEntity;
import com.dalmevio.rentcustomer.entity.District;
import com.dalmevio.rentcustomer.entity.HomePageRecommendHouse;
import com.dalmevio.rentcustomer.entity.MyRentHouseEntity;
import com.dalmevio.rentcustomer.entity.OpendoorResultEntity;
import com.dalmevio.rentcustomer.entity.OrderServiceEntity;
import com.dalmevio.rentcustomer.entity.PersonalConfigEntity;
import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.entity.RentOrderDetailEntity;
import com.dalmevio.rentcustomer.entity.RentSurveyEntity;
import com.dalmevio.rentcustomer.entity.SubWay;
import com.dalmevio.rentcustomer.entity.ZhimaOpenDoorEntity;
import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.entity.map.MapOverlayEntity;
import com.dalmevio.rentcustomer.im.db.ChowDBManager;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.service.IMSettingsManager;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.FilterConfigSharePreference;
import com.dalmevio.rentcustomer.shareprefrence.SubwayListSharePreference;
import com.dalmevio.rentcustomer.util.SpUtil;
import com.dalmevio.rentcustomer.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SingleControl extends BaseControl {

	public SingleControl(MessageProxy proxy) {
		super(proxy);
	}

	/**
	 * Chooses which IM credentials become current. Logged-out users get the anonymous account,
	 * which is fetched from the server if none is stored yet. Logged-in users get their own IM
	 * account. Only when credentials were set does it pass them to IMSettingsManager and send
	 * getIMCurrentAccountCallBack.
	 */
	@AsyncMethod
	public void getActivateIMAccount(Context context) {
		boolean getSuccess=false;

		// The support contact record is created once. A stored value of -1 means it has not been
		// saved yet, and after the first run the saved id replaces it.
		if (this
				.getSharePreference(DefaultSharePrefrence.class)
				.fangshixiong_im()== -1L) {
			UserEntity user = new UserEntity("fangshixiong", "示例公司支持团队",
					"","", 0, 0);
			// 设置为服务人员
			user.setId(0L);
			// getId is read after save, so the preference keeps the id as it stands once the
			// record is saved.
			user.save();
			this.getSharePreference(DefaultSharePrefrence.class)
					.fangshixiong_im(user.getId());
		}
		// A null or empty token counts as logged out.
		try {
			//如果用户没有登录
			if (getSharePreference(AccountSharePreference.class).token() == null
					|| "".equals(getSharePreference(AccountSharePreference.class)
					.token())) {
				//没有获取过IM
				if (getSharePreference(AccountSharePreference.class)
						.IMAnonymousAccount() == null
						|| "".equals(getSharePreference(AccountSharePreference.class)
						.IMAnonymousAccount())) {
					// At most six requests are made: the first one plus up to five retries. There
					// is no pause before the first retry, and each failed retry is followed by a
					// 3-second sleep, so the worst case waits about 15 seconds.
					JSONObject result = api.getActivateAccount();
					boolean getIMFail = result.getBoolean("fail");
					int getTimes = 0;
					//获取不成功
					while (getIMFail && getTimes < 5) {
						result = api.getActivateAccount();
						getIMFail = result.getBoolean("fail");
						//如果某一次获取成功了 直接跳出循环
						if (!getIMFail) {
							break;
						}
						getTimes++;
						//获取不成功 每三秒获取一次
						Thread.sleep(3000);
					}

					if (!getIMFail) {

						String account = result.getString("jid");
						// The jid is passed through getJIDWithoutHost before it is stored.
						account = StringUtils.getJIDWithoutHost(account);
						String pass = result.getString("password");
						//同时保存匿名账户和当前账户
						getSharePreference(AccountSharePreference.class)
								.IMAnonymousAccount(account);
						getSharePreference(AccountSharePreference.class)
								.IMAnonymousPass(pass);
						// Both the anonymous and the current slots are written, so later calls
						// find the anonymous account stored and reuse it without a network
						// request.
						getSharePreference(AccountSharePreference.class)
								.IMCurrentAccount(account);
						getSharePreference(AccountSharePreference.class)
								.IMCurrentPass(pass);
						getSuccess = true;

						// 获取IM帐号失败时
					} else {

						getSuccess = false;
					}
					// 已经获取过IM账号
				} else {
					// The anonymous account is already stored and is copied into the current slot.
					getSharePreference(AccountSharePreference.class)
							.IMCurrentAccount(
									getSharePreference(AccountSharePreference.class)
											.IMAnonymousAccount());
					getSharePreference(AccountSharePreference.class)
							.IMCurrentPass(
									getSharePreference(AccountSharePreference.class)
											.IMAnonymousPass());
					getSuccess = true;
				}
				//如果用户已经登录
			} else {
				// A logged-in user's own IM account and password become the current credentials.
				getSharePreference(AccountSharePreference.class)
						.IMCurrentAccount(getSharePreference(
								AccountSharePreference.class).IMAccount());
				getSharePreference(AccountSharePreference.class)
						.IMCurrentPass(
								getSharePreference(AccountSharePreference.class)
										.IMPass());
				getSuccess = true;
			}

			//获取和保存当前人的聊天信息
			ChowDBManager.saveLoginedUser(getSharePreference(
					AccountSharePreference.class).IMCurrentAccount());

			// saveLoginedUser above runs even when the fetch failed, and it uses whatever current
			// account was stored earlier. On failure no callback is sent and no exception is
			// raised, so the caller hears nothing.
			if (getSuccess) {

				//设置IM账户和密码
				IMSettingsManager.getSettingsManager(context).setUsername(
						getSharePreference(AccountSharePreference.class)
								.IMCurrentAccount());
				IMSettingsManager.getSettingsManager(context).setPassword(
						getSharePreference(AccountSharePreference.class)
								.IMCurrentPass());

				sendMessage("getIMCurrentAccountCallBack");
			}

		} catch (Exception e) {
			// A JSONException from a missing fail, jid or password key, or an InterruptedException
			// from the sleep, ends up here.
			handleException(e);
		}
	}

	@AsyncMethod(withDialog = true)
	public void getCityAvailable() {

	}

	@AsyncMethod(withDialog = false)
	public void getAvailableCityList(String lat) {

	}

	/**
	 * Puts the default city from SpUtil under "city" and sends resolveCityCallBack.
	 */
	public void setCity(City city) {
		City currentCity = SpUtil.getDefaultCity();
		try {
			model.put("city",currentCity);
			sendMessage("resolveCityCallBack");
		} catch (Exception e) {
			e.printStackTrace();
			handleException(e);
		}

	}

	/**
	 * On a cache hit the districts are published as stored, without removeEmptyDistricts. On a
	 * miss the host receives getSearchConfigCallBack instead of getDistrictsFromLocalCallBack, and
	 * no districts are put in the model.
	 */
	@AsyncMethod(withDialog = false)
	public void loadDistrict(City city) {
		ArrayList<District> districts = getSharePreference(
				DistrictsListSharePreference.class).containerValueAsync();
		if (districts == null) {
			getSearchConfig(city);
		} else {
			model.put("districts", districts);
			sendMessage("getDistrictsFromLocalCallBack");
		}
	}

	/**
	 * Fetches the city's search config and caches it (districts apart); the host then reads the
	 * districts from the cache.
	 */
	@AsyncMethod(withDialog = false)
	public void getSearchConfig(City city) {
		try {
			// A null city throws inside the try block, so it reaches handleException and no
			// callback is sent.
			saveFilterConfig(api.getSearchConfig(city.getId()));
			sendMessage("getSearchConfigCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Only the northeast corner is sent, formatted as "longitude,latitude"; latitude 39.9 and
	 * longitude 116.4 become "116.4,39.9". Keys 1 to 4 pass the list and the three request values
	 * through to the callback.
	 */
	@AsyncMethod
	public void getCommunityMap(String suffix, LatLng northeast, String entire_rent_status, boolean isRentSearch, boolean isCleanOld) {
		try {
			List<MapOverlayEntity> list = api.getCommunityMap(suffix, northeast.longitude+","+northeast.latitude,entire_rent_status);
			model.put(1, list);
			model.put(2, isRentSearch);
			model.put(3, northeast);
			model.put(4, isCleanOld);
			sendMessage("getCommunityMapCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Runs synchronously on the calling thread. It seeds the UrlManager token and stores the
	 * account name.
	 */
	public void saveTokenAndAccount(String token, String mAccount) {
		UrlManager.initTokenWithSeed(token);
		getSharePreference(AccountSharePreference.class).account(mAccount);
	}

	@AsyncMethod(withDialog = true)
	public void getRentHouseDetail(String houseId, String houseCode) {
		try {
			RentDetailEntity rentDetail = api.getRentHouseDetail(houseId,
					houseCode);
			model.put(1, rentDetail);
			sendMessage("getRentHouseDetailCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	@AsyncMethod(withDialog = false)
	public void getPersonalInfo() {
		try {
			sendMessage("getEntitySuccessCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Unlike the City overload, this one fetches inline and always sends
	 * getDistrictsFromLocalCallBack. If the fetch fails, districts stays null and null is
	 * published after handleException runs.
	 */
	@AsyncMethod
	public void loadDistrict(String city_id) {
		ArrayList<District> districts = getSharePreference(
				DistrictsListSharePreference.class).containerValueAsync();
		if (districts == null) {
			try {
				FilterConfigEntity configEntity = api.getSearchConfig(city_id);
				saveFilterConfig(configEntity);
				districts = getSharePreference(
						DistrictsListSharePreference.class).containerValueAsync();
			} catch (Exception e) {
				handleException(e);
			}
		}
		// Empty entries are stripped before publishing. A null list passes through unchanged.
		removeEmptyDistricts(districts);
		model.put("districts", districts);
		sendMessage("getDistrictsFromLocalCallBack");
	}

	/**
	 * Districts are cached only when present, so a config without districts leaves the previously
	 * cached list in place. The passed entity's districts are then set to null before it is
	 * stored, so the filter store holds everything except districts, and the caller's object loses
	 * them too.
	 */
	private void saveFilterConfig(FilterConfigEntity configEntity) {
		if (configEntity != null) {
			ArrayList<District> districts = configEntity.getDistricts();
			if (districts != null) {
				getSharePreference(DistrictsListSharePreference.class)
						.containerValueAsync(districts);
			}

			configEntity.setDistricts(null);
			getSharePreference(FilterConfigSharePreference.class)
					.containerValueAsync(configEntity);

		}

	}

	/**
	 * Removes each district whose id is "0". For every other district it removes the first biz
	 * area whose id is "0". For example, [d("0"), d("5", areas "0","7")] becomes [d("5", areas
	 * "7")].
	 */
	private void removeEmptyDistricts(ArrayList<District> districts) {
		if (districts != null) {
			for (int i = 0; i < districts.size(); i++) {
				if (!"0".equals(districts.get(i).getDistrict_id())) {

					for (int j = 0, max = districts.get(i).getBiz_area().size(); j < max; j++) {
						if ("0".equals(districts.get(i).getBiz_area().get(j)
								.getBiz_area_id())) {
							districts.get(i).getBiz_area().remove(j);
							// The break is needed because max was read before the removal, so
							// continuing the loop would index past the shortened list.
							break;
						}
					}
				} else {
					districts.remove(i);
					// Stepping i back makes the loop recheck the element that shifted into the
					// removed slot, so consecutive "0" districts are all removed.
					i--;
				}
			}
		}

	}

	/**
	 * Key 1 holds the new state: 0 when the house was a favourite and 1 when it was not. It is set
	 * only when the server returns a result. The callback is sent either way, but on an exception
	 * nothing is sent and the error handler is called.
	 */
	@AsyncMethod(withDialog = true)
	public void addRentHouseFavorite(String houserId, String houserCode,
			boolean is_Favo) {
		try {
			if (api.addRentHouseFavorite(houserId, houserCode) != null) {
				if (is_Favo) {
					model.put(1, 0);
				} else {
					model.put(1, 1);
				}
			}
			sendMessage("addRentHouseFavoriteCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	@AsyncMethod(withDialog = true)
	public void addRentRoomToWishList(String roomCode) {
		try {
			api.addRentRoomToWishList(roomCode);
			sendMessage("addRentRoomToWishListCallBack");
		} catch (Exception e) {
			e.printStackTrace();
			handleException(e);
		}
	}

	@AsyncMethod(withDialog = false)
	public void addWish(String pid) {
		try {
			api.addWish(pid);
			sendMessage("addWishCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	@AsyncMethod(withDialog = true)
	public void getCommunityDetail(String communityCode) {
		try {
			CommunityDetailEntity communityDetailEntity = api.getCommunityDetailEntity(communityCode);
			model.put(1, communityDetailEntity);
			sendMessage("getCommunityDetailCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	@AsyncMethod(withDialog = false)
	public void launchAppointment(String roomCode, String listCode,
			String holderMobile) {
		try {
			api.launchAppointment(roomCode, listCode, holderMobile);
			sendMessage("launchAppointmentCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	@AsyncMethod
	public void launchAnonymousCall(String fromMobile, String receiverMobile) {
		try {
			api.launchAnonymousCall(fromMobile, receiverMobile);
			sendMessage("launchAnonymousCallCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * The float scores are sent as strings, so 4.5f becomes "4.5" and 4f becomes "4.0". On failure
	 * the error handler runs and rateFailedCallBack is also sent.
	 */
	@AsyncMethod(withDialog = true)
	public void rateRentAppointment(String appointmentCode, float stars,
			float price, float environment, String reason) {
			try {
				api.rateRentAppointment(appointmentCode, stars+"", price+"", environment+"", reason);
				sendMessage("rateRentAppointmentCallBack");
			} catch (Exception e) {
				handleException(e);
				sendMessage("rateFailedCallBack");
			}
	}

    /**
     * Flag 2 loads recommended houses and flag 3 loads houses near city_code. Any other flag
     * leaves the list null, so getDataEmpty is sent. "type" carries the flag so the host can tell
     * which list arrived. An exception sends getDataFail before handleException.
     */
    @AsyncMethod
	public void getHomePageHouse(int flag, String city_code){

		List<HomePageRecommendHouse> recommended_list = null;

		try {
		if(flag == 2){
			//推荐
			recommended_list = api.getHomePageRecommendHouse();
			model.put(1,recommended_list);

		} else if( flag ==3 )  {
            //附近房源
			recommended_list = api.getHomePageNearbyHouse(city_code);
			model.put(1, recommended_list);
		}
		model.put("type",flag);
		if(recommended_list !=null && recommended_list.size() !=0) {
			sendMessage("getHomePageRecommendHouseCallBack");
		} else {
			sendMessage("getDataEmpty");
		}

	} catch (Exception e) {
		sendMessage("getDataFail");
		handleException(e);

	    }

	}


	/**
	 * The config is stored under key 4. getBankDealCount makes the same call but uses key 5 and a
	 * different callback, so the two results do not overwrite each other.
	 */
	@AsyncMethod(withDialog = false)
	public void getConfigData(){
		try {

			PersonalConfigEntity config = api.getPersonalConfigData();
			model.put(4 , config);
			sendMessage("getConfigSuccessCallBack");
		} catch (Exception e) {
			handleException(e);
		}

	}

	@AsyncMethod(withDialog = true)
	public void getRentOrderDetail(String code) {
		try {
			RentOrderDetailEntity orderDetailEntity = api.getRentOrderDetail(code);
			model.put(1, orderDetailEntity);
			sendMessage("getEntitySuccessCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	@AsyncMethod
	public void getCallForRentOrder(String code) {
		try {
			api.getCallForRentOrder(code);
			sendMessage("callOrderSuccessCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * The fetched list is only published. serialSubway is the method that writes it to the subway
	 * cache.
	 */
	@AsyncMethod(withDialog = true)
	public void getSubwayList(City city) {
		try {
			List<SubWay> list = api.getSubWayList(city);
			model.put("list", list);
			sendMessage("getSubwayListCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Reads the list written by serialSubway and publishes it under the same "list" key as
	 * getSubwayList, but with a different callback.
	 */
	@AsyncMethod(withDialog = true)
	public void getSubwayListFromLocal() {
		try {
			ArrayList<SubWay> list = getSharePreference(SubwayListSharePreference.class).containerValueAsync();
			model.put("list", list);
			sendMessage("getSubwayListFromLocalCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	@AsyncMethod
	public void serialSubway(List<SubWay> list) {
		try {
			// The argument must be an ArrayList at runtime. Any other List type throws
			// ClassCastException, which goes to handleException.
			ArrayList<SubWay> subList = (ArrayList<SubWay>) list;
			getSharePreference(SubwayListSharePreference.class).containerValueAsync(subList);

		} catch (Exception e) {
			handleException(e);
		}
	}

	@AsyncMethod(withDialog = true)
	public void getRateCustomerRentSurvey(String code) {
		try {
			RentSurveyEntity surveyEntity = api.getRateCustomerRentSurvey(code);
			model.put(1, surveyEntity);
			sendMessage("getRateCustomerRentSurveyCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * This uses the same key and callback name as getRateCustomerRentSurvey, so the host cannot
	 * tell from the message which request produced it.
	 */
	@AsyncMethod(withDialog = true)
	public void getRentAppointmentRate(String code) {
		try {
			RentSurveyEntity surveyEntity = api.getRentAppointmentRate(code);
			model.put(1, surveyEntity);
			sendMessage("getRateCustomerRentSurveyCallBack");
		} catch (Exception e) {
			handleException(e);
		}
	}

	@AsyncMethod(withDialog = true)
	public void rateCustomerRentSurvey(String customerCode, float stars,
			float price, float environment, String reason) {
		try {
			api.rateCustomerRentSurvey(customerCode, stars+"", price+"", environment+"", reason);
			sendMessage("rateCustomerRentSurveyCallBack");
		} catch (Exception e) {
			handleException(e);
			sendMessage("rateFailedCallBack");
		}
	}


	@AsyncMethod(withDialog = true)
	public void getzhimaOpenDoor(String code){
		try {
			OpendoorResultEntity opendoorResultEntity = api.getzhimaOpenDoor(code);
			model.put(1,opendoorResultEntity);
			sendMessage("getzhimaOpenDoorCallBack");
		} catch (Exception e){
			handleException(e);
		}
	}

	@AsyncMethod
	public void getBankDealCount(){
		try {
			PersonalConfigEntity config = api.getPersonalConfigData();
			model.put(5 , config);
			sendMessage("getBankDealCountCallBack");

		} catch (Exception e){
			handleException(e);
		}

	}

	/**
	 * Requests page 1 with 20 items and publishes only the first one under key 1. For an empty or
	 * null list, key 1 is not written but the callback is still sent.
	 */
	@AsyncMethod(withDialog = true)
	public void getZhimaOpenDoorList(){
		try{
			List<ZhimaOpenDoorEntity> list = api.getZhimaOpenDoorList(1,20);
			if( list != null && list.size()>0  ){
				model.put(1,list.get(0));
			}
			sendMessage("getZhimaOpenDoorListCallBack");
		}catch (Exception e ){
			handleException(e);
		}

	}

	/**
	 * Requests page 1 with 30 houses. There are three outcomes: empty or null, exactly one house
	 * (published under key 2), or several houses (no model data).
	 */
	@AsyncMethod(withDialog = true)
	public void getOrderHouseList(){
		try {
			List<MyRentHouseEntity> rentHouseEntities = api.getRentHouseList(1, 30);
			if( rentHouseEntities == null || rentHouseEntities.isEmpty()  ){
				sendMessage("getEmptyOrderHouseListCallBack");
			} else{

				if( rentHouseEntities.size()==1){
					model.put(2, rentHouseEntities.get(0));
					sendMessage("getOnlyOneOrderHouseCallBack");
				} else {
					sendMessage("getMultiOrderHouseListCallBack");
				}
			}

		} catch(Exception e ){
			handleException(e);
		}

	}

	@AsyncMethod(withDialog = true)
	public void submitOrderService(OrderServiceEntity entity ){
		try{

			api.addOrderService(entity);
			sendMessage("orderServiceSuccessCallBack");
		} catch (Exception e ){
			handleException(e);
		}

	}

	/**
	 * Sorts in place by the first character of getLetter. Both bounds are inclusive, so call it
	 * with 0 and size-1. Each letter must be non-empty, because charAt(0) is read.
	 */
	public static void quickSortCommunityList(List<Community> arr, int startIndex,
			int endIndex) {
		// 递归结束条件：startIndex大等于endIndex的时候
		if (startIndex >= endIndex) {
			return;
		}

		// 得到基准元素位置
		int pivotIndex = partition(arr, startIndex, endIndex);

		// 用分治法递归数列的两部分
		quickSortCommunityList(arr, startIndex, pivotIndex - 1);
		quickSortCommunityList(arr, pivotIndex + 1, endIndex);
	}

	/**
	 * Partitions by filling holes. The first element is held in temp, leaving a hole at start. A
	 * right-to-left scan moves a smaller letter into that hole, then a left-to-right scan moves a
	 * larger one into the new hole at end. When the two indexes meet, temp goes there. For
	 * example, C,A,D,B becomes B,A,C,D and the method returns 2.
	 */
	private static int partition(List<Community> arr, int pivot, int r) {
		// 以arr[pivot]为基准，按首字母划分arr[pivot, r]
		int start = pivot;
		// The index starts one past r because each scan decrements before it reads.
		int end = r + 1;
		Community temp = arr.get(start);
		// 先移动end，再移动start，交替填坑
		while (true) {
			while (end > start && temp.getLetter().charAt(0) <= arr.get(--end).getLetter().charAt(0))
				;
			if (end == start) {
				arr.set(start, temp);
				return start;
			}
			arr.set(start, arr.get(end));

			while (end > start && temp.getLetter().charAt(0) >= arr.get(++start).getLetter().charAt(0))
				;
			if (end == start) {
				arr.set(start, temp);
				return start;
			}
			arr.set(end, arr.get(start));
		}
	}

}

/*
 * Holds app-wide city state: it fetches the city list and home content through ApiRequest, caches
 * the city list as JSON in mACache, and keeps the current city as JSON in mSPManager. Each network
 * method composes its request with RxUtil.applySchedulers and subscribes the caller's ApiCallBack,
 * so results arrive through that callback. saveCity writes the cache that isLocalCitySaved and
 * getNativeCityData read, and saveCurrentCity writes what getCurrentCity reads.
 */
package com.dalmevio.rentcustomer.newcode.model.source;

import com.dalmevio.rentcustomer.newcode.base.AbsRepository;
import com.dalmevio.rentcustomer.newcode.component.JsonString;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.http.ApiRequest;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.MainResponse;
import com.dalmevio.rentcustomer.newcode.model.response.SearchResponse;
import com.dalmevio.rentcustomer.newcode.util.RxUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * APP全局 ： 城市列表 和当前选中城市
 */

public class AppRepository extends AbsRepository {

	/**
	 * Cache key shared by saveCity, isLocalCitySaved and getNativeCityData; renaming it leaves any
	 * list cached under the old key unread.
	 */
	private static final String CACHE_KEY_CITY_LIST = "city_list"; // 城市列表

	private static final String SP_KEY_CURRENT_CITY = "current_city"; // 当前城市

	private static final String SP_KEY_LOCATION_CITY = "location_city";

	public void getMain(String cityId, ApiCallBack<MainResponse> callBack) {
		ApiRequest.getHomeContent(cityId).compose(RxUtil.<MainResponse>applySchedulers()).subscribe(callBack);
	}

	/**
	 * 缓存城市列表
	 *
	 * @param cityEntities
	 */
	public void saveCity(List<CityEntity> cityEntities) {
		// Serialized with the inherited gson; getNativeCityData parses it back with a
		// List<CityEntity> TypeToken, so both sides must keep the same element type.
		mACache.put(CACHE_KEY_CITY_LIST, new JsonString(gson.toJson(cityEntities)));
	}

	/**
	 * 从网络获取城市列表
	 * @param callBack
	 */
	public void getCityData(ApiCallBack<List<CityEntity>> callBack) {
		ApiRequest.getCityData()
				.compose(RxUtil.<List<CityEntity>>applySchedulers())
				.subscribe(callBack);
	}

	/**
	 * 是否本地保存了城市列表
	 *
	 * @return
	 */
	public boolean isLocalCitySaved() {
		String cities = mACache.getAsJsonString(CACHE_KEY_CITY_LIST);
		// A null and an empty string both count as not saved, matching the test in
		// getNativeCityData.
		return cities != null && !cities.isEmpty();
	}

	/**
	 * 从缓存中获取城市列表，缓存为空时从网络获取
	 */
	public void getNativeCityData(ApiCallBack<List<CityEntity>> callback) {
		String cities = mACache.getAsJsonString(CACHE_KEY_CITY_LIST);
		// On a cache miss the callback gets its result from the network, and the fetched list is
		// not written back here; storing it takes a separate saveCity call.
		if (cities==null||cities.isEmpty()){
			ApiRequest.getCityData()
					.compose(RxUtil.<List<CityEntity>>applySchedulers())
					.subscribe(callback);
		}else{
			// On a cache hit onSuccess runs synchronously on the calling thread, outside the Rx
			// pipeline; the anonymous TypeToken subclass keeps the generic element type for Gson.
			callback.onSuccess(gson.fromJson(cities, new TypeToken<List<CityEntity>>() {
			}.getType()));
		}
	}


	/**
	 * 保存当前选中城市
	 */
	public void saveCurrentCity(CityEntity cityEntity) {
		mSPManager.putJson(SP_KEY_CURRENT_CITY, cityEntity);
	}

	/**
	 * 根据关键字获取自动补全信息
	 *
	 * @param keyword
	 * @param callBack
	 */
	public void getCompleteSearchInfo(String keyword, String cityId, ApiCallBack<SearchResponse> callBack) {
		ApiRequest.getAutoComplateSearchInfo(keyword, cityId)
				.compose(RxUtil.<SearchResponse>applySchedulers())
				.subscribe(callBack);
	}

	public CityEntity getCurrentCity() {
		return mSPManager.getJson(SP_KEY_CURRENT_CITY, CityEntity.class);
	}

	public String getLocationCity() {
		// Falls back to an empty string when the key is absent; the cast assumes any stored value
		// is a String.
		return (String) mSPManager.get(SP_KEY_LOCATION_CITY, "");
	}
}

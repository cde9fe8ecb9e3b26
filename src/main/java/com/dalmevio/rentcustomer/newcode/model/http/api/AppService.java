/*
 * Declares the Retrofit endpoints for app-level data: the city list, the home content for a city,
 * and community-name autocomplete. Each call returns an RxJava Observable of the raw Retrofit
 * Response wrapping a BaseResponse, which CallBack subscribers unpack.
 */
package com.dalmevio.rentcustomer.newcode.model.http.api;

import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.response.MainResponse;
import com.dalmevio.rentcustomer.newcode.model.response.SearchResponse;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AppService {
    @GET("/data/getCityData")
    Observable<Response<BaseResponse<List<CityEntity>>>> getCityData();

    @GET("/customer/getHomeContent")
    Observable<Response<BaseResponse<MainResponse>>> getHomeContent(@Query("city_id") String city_id);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * rather than from the host root as the two paths above are.
     */
    @GET("data/autoCompleteSearchInfo")
    Observable<Response<BaseResponse<SearchResponse>>> getCompleteSearchInfo(@Query("community_name") String communityName, @Query("city_id") String cityId);

}

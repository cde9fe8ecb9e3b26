/*
 * Declares Retrofit endpoints for rental listings: fetching a listing's details, toggling its
 * favorite state, paging through favorites and clearing them. Every parameter travels as a URL
 * query string, even on the POST calls. All responses are Observables of a Retrofit Response
 * wrapping BaseResponse, for CallBack to unpack.
 */
package com.dalmevio.rentcustomer.newcode.model.http.api;

import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.model.response.DataCodeResponse;
import com.dalmevio.rentcustomer.newcode.model.response.PageListResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface HouseService {
    /*** 获取租赁房源详情 */
    @GET("customer/getRentRoomDetails")
    Observable<Response<BaseResponse<RentDetailEntity>>> getHouseDetail(@Query("document_id") String document_id, @Query("city_id") String city_id);

    /*** 收藏或取消收藏 */
    @POST("customer/addRentRoomFavorite")
    Observable<Response<BaseResponse<DataCodeResponse>>> addOrCancelCollect(@Query("document_id") String document_id, @Query("city_id") String city_id);

    /**
     * The paging values are strings and are sent as given; Retrofit leaves out any query parameter
     * passed as null.
     */
    @GET("customer/getRentRoomFavorite")
    Observable<Response<BaseResponse<PageListResponse<RentHouseListEntity>>>> getRentRoomFavorite(@Query("city_id") String city_id,
                                                                                                 @Query("page") String page,
                                                                                                 @Query("pageSize") String pageSize,
                                                                                                 @Query("last_id") String last_id);

    /**
     * Both uid and city_id go in the query string, so this POST carries no body.
     */
    @POST("customer/deleteRentFavorite")
    Observable<Response<BaseResponse<Object>>> clearRentFavorite(@Query("uid") String uid, @Query("city_id") String city_id);
}

/*
 * Declares the Retrofit endpoint that lists contracts for a city, returned as a paged list inside
 * BaseResponse and emitted through an RxJava Observable.
 */
package com.dalmevio.rentcustomer.newcode.model.http.api;

import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.ContractEntity;
import com.dalmevio.rentcustomer.newcode.model.response.PageListResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ContractService {
    @GET("deal/getContracts")
    Observable<Response<BaseResponse<PageListResponse<ContractEntity>>>> getMyContracts(@Query("city_id") String city_id);
}

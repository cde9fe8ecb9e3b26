/*
 * Exposes static wrappers for account, home and city, search, profile, upload, contract and house
 * endpoints. init builds one Retrofit service proxy per interface from the ApiRequestHelper
 * instance and stores them in static fields; every other method reads those fields, so init must
 * run first or the call fails with a NullPointerException. Each wrapper passes its arguments
 * unchanged to one service method and returns that Observable without subscribing. Results come
 * wrapped in a Retrofit Response, so callers see the HTTP status as well as the BaseResponse body.
 */
package com.dalmevio.rentcustomer.newcode.model.http;

import com.dalmevio.rentcustomer.entity.RentDetailEntity;
import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.CityEntity;
import com.dalmevio.rentcustomer.newcode.model.ContractEntity;
import com.dalmevio.rentcustomer.newcode.model.RentHouseListEntity;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.http.api.AppService;
import com.dalmevio.rentcustomer.newcode.model.http.api.ContractService;
import com.dalmevio.rentcustomer.newcode.model.http.api.HouseService;
import com.dalmevio.rentcustomer.newcode.model.http.api.UploadService;
import com.dalmevio.rentcustomer.newcode.model.http.api.UserService;
import com.dalmevio.rentcustomer.newcode.model.response.CaptchaResponse;
import com.dalmevio.rentcustomer.newcode.model.response.DataCodeResponse;
import com.dalmevio.rentcustomer.newcode.model.response.LoginResponse;
import com.dalmevio.rentcustomer.newcode.model.response.MainResponse;
import com.dalmevio.rentcustomer.newcode.model.response.PageListResponse;
import com.dalmevio.rentcustomer.newcode.model.response.SearchResponse;
import com.dalmevio.rentcustomer.newcode.model.response.UploadImageResponse;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;

/**
 * Description ：接口类型，内部调用ApiRequestHelper创建的服务
 */

public class ApiRequest {
    /**
     * Set only by init; every service field below is created from it.
     */
    private static ApiRequestHelper apiRequestHelper;
    private static UserService userService;
    private static AppService appService;
    private static UploadService uploadService;
    private static ContractService contractService;
    private static HouseService houseService;

    /**
     * A repeat call rebuilds and replaces all five services; before the first call every field is
     * null.
     */
    public static void init() {
        apiRequestHelper = ApiRequestHelper.getInstance();
        userService = apiRequestHelper.createService(UserService.class);
        appService = apiRequestHelper.createService(AppService.class);
        uploadService = apiRequestHelper.createService(UploadService.class);
        contractService = apiRequestHelper.createService(ContractService.class);
        houseService = apiRequestHelper.createService(HouseService.class);

    }

    // 登录
    public static Observable<Response<BaseResponse<LoginResponse>>> getUser(String accountName, String password) {
        // Nothing here subscribes, so the login request is sent only when the caller subscribes.
        return userService.getUser(accountName, password);
    }

    // 注册
    public static Observable<Response<BaseResponse<LoginResponse>>> createUser(String accountName, String password, String authCode, String client) {
        return userService.createUser(accountName, password, authCode, client);
    }

    // 获取验证码
    public static Observable<Response<BaseResponse<CaptchaResponse>>> getCaptcha(String mobile) {
        return userService.getCaptcha(mobile);
    }

    // 重置密码
    public static Observable<Response<BaseResponse<Object>>> resetPassword(String mobile, String authCode, String password, String client) {
        return userService.resetPassword(mobile, authCode, password, client);
    }

    public static Observable<Response<BaseResponse<MainResponse>>> getHomeContent(String cityId) {

        return appService.getHomeContent(cityId);
    }

    public static Observable<Response<BaseResponse<List<CityEntity>>>> getCityData() {
        return appService.getCityData();
    }

    public static Observable<Response<BaseResponse<SearchResponse>>> getAutoComplateSearchInfo(String keyword, String cityId) {
        // The wrapper name differs from the service method it calls, getCompleteSearchInfo.
        return appService.getCompleteSearchInfo(keyword, cityId);
    }

    // 修改用户信息
    public static Observable<Response<BaseResponse<UserEntity>>> updateAvatar(String avatar) {
        // Each update wrapper sends one profile field and receives a UserEntity in the response
        // body.
        return userService.updateAvatar(avatar);
    }

    public static Observable<Response<BaseResponse<UserEntity>>> updateEmail(String email) {
        return userService.updateEmail(email);
    }

    public static Observable<Response<BaseResponse<UserEntity>>> updateBirthday(String birthday) {
        return userService.updateBirthday(birthday);
    }

    public static Observable<Response<BaseResponse<UserEntity>>> updateSex(String sex) {
        return userService.updateSex(sex);
    }

    public static Observable<Response<BaseResponse<UserEntity>>> updateJob(String job) {
        return userService.updateJob(job);
    }

    public static Observable<Response<BaseResponse<UserEntity>>> updateNickName(String nick) {
        return userService.updateNickName(nick);
    }

    public static Observable<Response<BaseResponse<UploadImageResponse>>> uploadImage(File file) {
        // Wraps the whole file as the body tagged multipart/form-data; OkHttp reads the file only
        // when the body is written, so the file must still exist when the request runs.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return uploadService.uploadAvatarImage(requestFile);
    }

    public static Observable<Response<BaseResponse<UserEntity>>> getUserDetail() {
        // Takes no arguments; the service method it calls is getCustomerDetail.
        return userService.getCustomerDetail();
    }

    // 我的委托列表
    public static Observable<Response<BaseResponse<PageListResponse<ContractEntity>>>> getMyContractList(String status) {
        // status is passed through unchanged; the list arrives as a PageListResponse of
        // ContractEntity.
        return contractService.getMyContracts(status);
    }

    /**
     * 获取租赁房源收藏列表
     */
    public static Observable<Response<BaseResponse<PageListResponse<RentHouseListEntity>>>> getRentRoomFavorite(String page, String page_size, String city_id, String type) {
        // Paging values, city id and type are all sent as strings exactly as given; each page
        // holds RentHouseListEntity items.
        return houseService.getRentRoomFavorite(page, page_size, city_id, type);
    }

    /**
     * 收藏及取消收藏
     *
     * @param house_id 房源ID
     * @param type     操作类型
     */
    public static Observable<Response<BaseResponse<DataCodeResponse>>> addOrCancelCollect(String house_id, String type) {
        return houseService.addOrCancelCollect(house_id, type);
    }

    public static Observable<Response<BaseResponse<RentDetailEntity>>> getHouseDetail(String house_id, String city_id) {
        // Returns RentDetailEntity from the entity package, not a type from the newcode model
        // package.
        return houseService.getHouseDetail(house_id, city_id);
    }
}

/*
 * Declares Retrofit endpoints for the customer account: requesting a verification code, logging
 * in, registering, reading and updating the profile, resetting a password and logging out.
 * Registration and password reset take a verify_key field, the same name getCaptcha's
 * CaptchaResponse carries, alongside the code the user enters. Login and registration are both
 * typed to return a LoginResponse. Login, register and reset send form-encoded bodies, while the
 * other calls use query strings.
 */
package com.dalmevio.rentcustomer.newcode.model.http.api;

import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.UserEntity;
import com.dalmevio.rentcustomer.newcode.model.response.CaptchaResponse;
import com.dalmevio.rentcustomer.newcode.model.response.LoginResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The six profile setters share the path updateCustomerDetail, and each sends only its own field
 * as a query parameter on a POST, typed to return a UserEntity. Paths starting with a slash
 * resolve from the host root, while customer/login and customer/logout resolve relative to the
 * base URL.
 */
public interface UserService {
    /*** 验证码 */
    @GET("/customer/sendVerifyCode")
    Observable<Response<BaseResponse<CaptchaResponse>>> getCaptcha(@Query("phone") String phone);

    /*** 登录 */
    @FormUrlEncoded
    @POST("customer/login")
    Observable<Response<BaseResponse<LoginResponse>>> getUser(@Field("phone") String phone, @Field("password") String password);

    /*** 注册 */
    @FormUrlEncoded
    @POST("/customer/register")
    Observable<Response<BaseResponse<LoginResponse>>> createUser(@Field("phone") String phone, @Field("password") String password,
                                                                 @Field("verify_key") String verify_key,
                                                                 @Field("verify_code") String verify_code);

    /*** 获取个人信息 */
    @GET("/customer/getCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> getCustomerDetail();

    /*** 更新昵称 */
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateNickName(@Query("nick_name") String nick_name);

    /*** 更新头像 */
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateAvatar(@Query("avatar_uri") String avatar_uri);

    /*** 更新邮箱 */
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateEmail(@Query("email") String email);

    /*** 更新职业 */
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateJob(@Query("profession") String profession);

    /*** 更新生日 */
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateBirthday(@Query("birthday") String birthday);

    /*** 更新性别 */
    @POST("/customer/updateCustomerDetail")
    Observable<Response<BaseResponse<UserEntity>>> updateSex(@Query("sex") String sex);

    /*** 忘记密码时重置密码 */
    @FormUrlEncoded
    @POST("/customer/resetPassword")
    Observable<Response<BaseResponse<Object>>> resetPassword(@Field("phone") String phone, @Field("password") String password,
                                                             @Field("verify_key") String verify_key,
                                                             @Field("verify_code") String verify_code);

    /*** 退出登录 */
    @POST("customer/logout")
    Observable<Response<BaseResponse<Object>>> logout();
}

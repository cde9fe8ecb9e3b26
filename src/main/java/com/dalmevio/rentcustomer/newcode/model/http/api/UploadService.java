/*
 * Declares a multipart upload of one image file, returning the UploadImageResponse wrapped in
 * BaseResponse.
 */
package com.dalmevio.rentcustomer.newcode.model.http.api;

import com.dalmevio.rentcustomer.newcode.base.BaseResponse;
import com.dalmevio.rentcustomer.newcode.model.response.UploadImageResponse;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadService {
    /*** 根据图片文件上传图片 */
    @POST("data/uploadImage")
    @Multipart
    Observable<Response<BaseResponse<UploadImageResponse>>> uploadAvatarImage(@Part("file\"; filename=\"avatar.jpg\"") RequestBody file);
}

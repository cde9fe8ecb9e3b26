/*
 * Uploads one image file: uploadPic passes the File to ApiRequest.uploadImage, composes it with
 * RxUtil.applySchedulers and subscribes the given callback, which receives the UploadImageResponse
 * or the error.
 */
package com.dalmevio.rentcustomer.newcode.model.source;

import com.dalmevio.rentcustomer.newcode.model.http.ApiRequest;
import com.dalmevio.rentcustomer.newcode.model.http.callback.ApiCallBack;
import com.dalmevio.rentcustomer.newcode.model.response.UploadImageResponse;
import com.dalmevio.rentcustomer.newcode.util.RxUtil;

import java.io.File;

/**
 * 上传图片
 */

public class UploadRepository {


	/**
	 * 上传图片
	 *
	 * @param uploadImageCallback
	 */
	public void uploadPic(File picFile, ApiCallBack<UploadImageResponse> uploadImageCallback) {
		ApiRequest.uploadImage(picFile)
				.compose(RxUtil.<UploadImageResponse>applySchedulers())
				.subscribe(uploadImageCallback);
	}
}

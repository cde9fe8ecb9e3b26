/*
 * Builds the data for a local image picker. It collects image buckets from AlbumHelper, publishes
 * one category's images as "datalist" and its category entries as "category", and then sends
 * getInitDataCallBack. It also seeds the URL token and stores the account.
 */
package com.dalmevio.rentcustomer.ui.control;

import com.dalmevio.rentcustomer.api.UrlManager;
import com.dalmevio.rentcustomer.entity.AlbumHelper;
import com.dalmevio.rentcustomer.entity.CategoryImageEntity;
import com.dalmevio.rentcustomer.entity.ImageBucket;
import com.dalmevio.rentcustomer.entity.ImageInfoEntity;
import com.dalmevio.rentcustomer.proxy.AsyncMethod;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.methods.HttpRequestBase;

public class UploadControl extends BaseControl{

	public UploadControl(MessageProxy proxy) {
		super(proxy);
	
	}

	private HashMap<ImageInfoEntity, String> imageTags = new HashMap<ImageInfoEntity, String>();
	private  ConcurrentHashMap<String, HttpRequestBase> requestMap = new ConcurrentHashMap<String, HttpRequestBase>();
	private boolean uploading = false;
	
	
	/**
	 * A null selectedPhotos is replaced with an empty list before it is passed to AlbumHelper.
	 * "datalist" is null when there are no buckets or no bucket matches categoryName, and the
	 * callback is sent in every case.
	 */
	@AsyncMethod
	public  void getInitData(ArrayList<ImageInfoEntity> selectedPhotos, String categoryName){
		
		selectedPhotos = selectedPhotos == null? new ArrayList<ImageInfoEntity>() :selectedPhotos;
		
		AlbumHelper helper = AlbumHelper.getHelper();
		HashMap<String, ImageBucket> buckectMaps = helper.getImagesBucketList(true,selectedPhotos);
		ArrayList<ImageInfoEntity> infoList;
		if (buckectMaps == null) {
			model.put("datalist", null);
		}else{
			ImageBucket entity = buckectMaps.get(categoryName);
			if (entity== null) {
				model.put("datalist", null);
			}else{
				// imageList must be an ArrayList at runtime for this cast to succeed.
				infoList = (ArrayList<ImageInfoEntity>) entity.imageList;
				model.put("datalist", infoList);	
			}
		} 
        
		ArrayList<CategoryImageEntity> categoryList = helper.getImageCategory(categoryName);
		model.put("category", categoryList);
		sendMessage("getInitDataCallBack");
				
	}
	
	/**
	 * Runs synchronously, like the matching method in SingleControl. It seeds the UrlManager token
	 * and stores the account.
	 */
	public void saveTokenAndAccount(String token, String mAccount) {
		UrlManager.initTokenWithSeed(token);
		getSharePreference(AccountSharePreference.class).account(mAccount);
	}
	
	
}

/*
 * Fills a detail section with a horizontal photo strip for one of two photo sources, chosen by the
 * type string passed to the constructor. fillContentView inflates the layout, binds the injected
 * views, then runs either the entrust branch (white text, dark green photo background) or the
 * my-rent branch (dark text, white background). For any other type, the section is added with no
 * photos. In either branch, a single photo spans the window width, and several photos are laid out
 * at half the window width each. Tapping a photo opens the image viewer at that photo's index over
 * the photoUrls list.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.MyRentHouseBankDealImageEntity;
import com.dalmevio.rentcustomer.entity.RentEntrustHouseItemPhotoEntity;
import com.dalmevio.rentcustomer.ui.control.NavigateManager;
import com.dalmevio.rentcustomer.util.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RentEntrustHouseItemPhotoGalleryView
		extends
		DetailViewInteface<IRentEntrustGaleryPhoto> {
	
	/**
	 * This value selects the my-rent branch in fillContentView.
	 */
	private static String MY_RENT_HOUSE_TYPE = "MyRentHouseType";
	private static String ENTRUST_HOUSE_TYPE = "EntrustHouseType";
	/**
	 * The injected views stay null until ButterKnife.inject runs in fillContentView, so the
	 * setters below only work after that call.
	 */
	@InjectView(R.id.rent_entrust_house_tv_gallery_title)
	TextView titleView;
	@InjectView(R.id.rent_entrust_house_tv_gallery_photo_number)
	TextView countView;
	@InjectView(R.id.rent_entrust_item_photo_galley_linearlayout)
	LinearLayout container;
	@InjectView(R.id.rentcustomer_detail_gallery_scrollview_photo)
	HorizontalScrollView scrollView;
	
	/**
	 * Shared by every photo click listener and read when the tap happens, so it holds whatever URL
	 * list was extracted last.
	 */
	private ArrayList<String> photoUrls;
	private List<RentEntrustHouseItemPhotoEntity> entrustPhotos;
	private List<MyRentHouseBankDealImageEntity> myRentPhotos;
	private String  viewType;
	/**
	 * Images are cached in memory and on disk; null placeholders mean nothing is shown while
	 * loading, for an empty URI or on failure.
	 */
	private  DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true).showImageOnLoading(null) // 加载等待中的魔图
			.showImageForEmptyUri(null) // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(null) // 设置图片加载/解码过程中错误时候显示的图片
			.build();
	
	public RentEntrustHouseItemPhotoGalleryView(Activity activity,String type) {
		super(activity);
		this.viewType =type;
	}

	@Override
	protected void fillContentView(
			IRentEntrustGaleryPhoto viewDataListener,
			LinearLayout rootView) {
		View view = this.inflater.inflate(
						R.layout.item_rent_entrust_house_photo_gallery_layout,
						null);
		
		ButterKnife.inject(this, view);
		
		// The entrust branch is chosen by the literal "RentEntrustHouseType"; any type matching
		// neither string adds the view with no photos.
		if(viewType.equals("RentEntrustHouseType")){
			bindEntrustPhotos(viewDataListener);
		}else if(viewType.equals(MY_RENT_HOUSE_TYPE)){
			bindMyRentPhotos(viewDataListener);
		}
		rootView.addView(view);
	}

	private void bindMyRentPhotos(IRentEntrustGaleryPhoto viewDataListener) {
		titleView.setTextColor(activity.getResources().getColor(R.color.font_black_2));
		countView.setTextColor(activity.getResources().getColor(R.color.font_black_2));
		// The count is set before the null check below; getPhotoesSize handles a null source
		// itself.
		countView.setText(getPhotoesSize(viewDataListener));
		if (viewDataListener != null) {
			myRentPhotos = viewDataListener.getMyRentPhotoLists();
			if (myRentPhotos != null && myRentPhotos.size() > 0) {
				showMyRentPhotos(myRentPhotos);
			}
		}
	}

	/**
	 * Returns "0" for a null source, a null list or an empty list; otherwise it returns the list
	 * size as text, e.g. three photos give "3".
	 */
	public String getPhotoesSize(IRentEntrustGaleryPhoto viewData) {
	
		if( viewData == null || viewData.getMyRentPhotoLists()==null ||viewData.getMyRentPhotoLists().isEmpty()){
			return "0";
		}
		return "" +viewData.getMyRentPhotoLists().size();
	}
	
	private void bindEntrustPhotos(IRentEntrustGaleryPhoto viewDataListener) {
		titleView.setTextColor(activity.getResources().getColor(R.color.white));
		countView.setTextColor(activity.getResources().getColor(R.color.white));
		// Same rule as getPhotoesSize, applied to the entrust list: a null source or list shows 0.
		countView.setText((viewDataListener == null || viewDataListener.getPhotosLists() == null ? 0 : viewDataListener.getPhotosLists().size())+"");
		if (viewDataListener != null) {
			entrustPhotos = viewDataListener.getPhotosLists();
			if (entrustPhotos != null && entrustPhotos.size() > 0) {

				showEntrustPhotos(entrustPhotos);
			}
		}
	}

	/**
	 * 根据数据显示
	 * 
	 * @param rentEntrustHouseItemPhotoEntities
	 */
	private void showMyRentPhotos(
			List<MyRentHouseBankDealImageEntity> rentEntrustHouseItemPhotoEntities) {
		int itemsCount = rentEntrustHouseItemPhotoEntities.size();
		// Several photos share the strip at half width each, while a lone photo is shown at full
		// width instead.
		if (itemsCount > 1) {
			for (int i = 0; i < itemsCount; i++) {
				addMyRentPhoto(rentEntrustHouseItemPhotoEntities,itemsCount,i);
			}
		} else if (itemsCount == 1) {
			showSingleMyRentPhoto(rentEntrustHouseItemPhotoEntities);
		}

	}

	private void showSingleMyRentPhoto(
			List<MyRentHouseBankDealImageEntity> photoEntities) {
		// The URL list is built from the whole input so the click listener has a URL for index 0.
		photoUrls  = extractMyRentUrls(photoEntities);
		View itemPhotoView = createMyRentImageView(photoEntities.get(0), 0);
		container.setPadding(0, 0, 0, 0);
		container.addView(itemPhotoView, this.getOnlyOneLayoutParams());
	}
	
	private void addMyRentPhoto(List<MyRentHouseBankDealImageEntity> list, int itemsCount, int i) {
		// The URL list is rebuilt from the full list on every call, so each listener sees every
		// photo's URL in list order.
		photoUrls  = extractMyRentUrls(list);
		View itemPhotoView = createMyRentImageView(list.get(i), i);
		// Every photo but the last gets the right-margin params; the last one uses
		// getLayoutParams.
		if (i != itemsCount - 1) {
			container.addView(itemPhotoView, this.getMarginRightLayoutParams());
		} else {
			container.addView(itemPhotoView, this.getLayoutParams());
		}
	}

	private void showEntrustPhotos(
			List<RentEntrustHouseItemPhotoEntity> rentEntrustHouseItemPhotoEntities) {
		
		// Built once before the loop; entrust photos read this list when tapped.
		photoUrls  = extractEntrustUrls(rentEntrustHouseItemPhotoEntities);

		int itemsCount = rentEntrustHouseItemPhotoEntities.size();
		if (itemsCount > 1) {
			for (int i = 0; i < itemsCount; i++) {
				addEntrustPhoto(rentEntrustHouseItemPhotoEntities,itemsCount,i);
			}
		} else if (itemsCount == 1) {
			showSingleEntrustPhoto(rentEntrustHouseItemPhotoEntities);
		}

	}
	/**
	 * Returns null for a null list; otherwise one URL per entry, in list order, so index i in the
	 * strip matches index i in the viewer.
	 */
	private ArrayList<String> extractEntrustUrls(
			List<RentEntrustHouseItemPhotoEntity> list) {
		if(list ==null){
			return null;
		}
		 ArrayList<String> photoUrls  = new  ArrayList<String>();
		int count =list.size();
		for(int i=0;i<count;i++){
			photoUrls.add(list.get(i).getUrl());
		}
		return 	 photoUrls;
	}
	private ArrayList<String> extractMyRentUrls(
			List<MyRentHouseBankDealImageEntity> list) {
		if(list ==null){
			return null;
		}
		 ArrayList<String> photoUrls  = new  ArrayList<String>();
		int count =list.size();
		for(int i=0;i<count;i++){
			photoUrls.add(list.get(i).getImage_url());
		}
		return 	 photoUrls;
	}

	private void showSingleEntrustPhoto(
			List<RentEntrustHouseItemPhotoEntity>  photoEntities) {
		View itemPhotoView = createEntrustImageView(photoEntities.get(0), 0);
		container.setPadding(0, 0, 0, 0);
		container.addView(itemPhotoView, this.getOnlyOneLayoutParams());
	}
	
	private void addEntrustPhoto(List<RentEntrustHouseItemPhotoEntity> list, int itemsCount, int i) {
		View itemPhotoView = createEntrustImageView(list.get(i), i);
		if (i != itemsCount - 1) {
			container.addView(itemPhotoView, this.getMarginRightLayoutParams());
		} else {
			container.addView(itemPhotoView, this.getLayoutParams());
		}
	}
	/**
	 * 根据数据显示
	 * 
	 * @param rentEntrustHouseItemPhotoEntity
	 */
	private View createMyRentImageView(MyRentHouseBankDealImageEntity rentEntrustHouseItemPhotoEntity, final int i) {
		View galleryView = this.inflater.inflate(
				R.layout.item_rent_entrust_house_gallery_imageview_layout, null);
		ImageView iv = (ImageView) galleryView
				.findViewById(R.id.rent_entrust_iv_gallery);
		

		ImageLoader.getInstance().displayImage(
				rentEntrustHouseItemPhotoEntity.getImage_url(), iv, displayOptions);
		LinearLayout photoBackground = (LinearLayout)galleryView.findViewById(R.id.ll_rent_gallery_photo_background);
		photoBackground.setBackgroundResource(R.color.white);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the tapped index with the whole URL list, so the viewer opens on this
				// photo.
				NavigateManager.goToShowImagesViewPagerActivity(activity, i,
						photoUrls);
			}
		});
		return galleryView;
	}

	/**
	 * 根据数据显示
	 * 
	 * @param rentEntrustHouseItemPhotoEntity
	 */
	private View createEntrustImageView(
			RentEntrustHouseItemPhotoEntity rentEntrustHouseItemPhotoEntity, final int i) {
		View galleryView = this.inflater.inflate(
				R.layout.item_rent_entrust_house_gallery_imageview_layout, null);
		ImageView iv = (ImageView) galleryView
				.findViewById(R.id.rent_entrust_iv_gallery);
		
		LinearLayout photoBackground = (LinearLayout)galleryView.findViewById(R.id.ll_rent_gallery_photo_background);
		photoBackground.setBackgroundResource(R.color.font_dark_green);
		ImageLoader.getInstance().displayImage(
				rentEntrustHouseItemPhotoEntity.getUrl(), iv, displayOptions);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NavigateManager.goToShowImagesViewPagerActivity(activity, i,
						photoUrls);
			}
		});
		return galleryView;
	}

	public void setGalleryTitle(String Title) {
		titleView.setText(Title);
	}

	/**
	 * Wraps the number in parentheses, e.g. "5" becomes "(5)". The bind methods set the bare count
	 * instead.
	 */
	public void setGalleryPhotoNUmber(String number) {
		countView.setText("(" + number + ")");
	}
	

	/**
	 * Forces the width to the full window width, overriding MATCH_PARENT.
	 */
	public android.widget.LinearLayout.LayoutParams getOnlyOneLayoutParams(){
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int onlyOneWidth =DisplayUtil.getWindowWidth(activity);
		layoutParams.width =onlyOneWidth;
		return layoutParams;
	}
	
	public android.widget.LinearLayout.LayoutParams getMarginRightLayoutParams(){
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 设置子view的布局属性
		layoutParams.rightMargin = margin;
		// Integer math gives half the window width, rounded down: e.g. 1081 pixels gives 540.
		int otherWidth =DisplayUtil.getWindowWidth(activity)*1/2;
		layoutParams.width =otherWidth;
		return layoutParams;
	}
	public android.widget.LinearLayout.LayoutParams getLayoutParams(){
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 设置子view的布局属性
		layoutParams.rightMargin = margin;
		int otherWidth =DisplayUtil.getWindowWidth(activity)*1/2;
		layoutParams.width =otherWidth;
		return layoutParams;
	}
}

/*
 * Helpers for a Baidu map screen. They turn a zoom level into a scale-bar distance label or a
 * search area type and back, render a View into a Bitmap, and wrap Baidu POI results into
 * PoiEntity items. The methods are independent of each other and share only the distance arrays.
 */
package com.dalmevio.rentcustomer.util;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dalmevio.rentcustomer.entity.map.PoiEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapUtil {

	/**
	 * Scale labels by index. distanceValues holds the same distances as numbers, in the same
	 * 16-slot order.
	 */
	public static final String[] distanceLabels = new String[]{"50m","100m","200m","500m","1000m","2000m","5000m","10000m","20000m","25000m","50000m","100000m","200000m","500000m","1000000m","2000000m",};

	public static final double[] distanceValues = new double[]{50,100,200,500,1000,2000,5000,10000,20000,25000,50000,100000,200000,500000,1000000,2000000, };

	public static String  getLevelDistance(float level) {
		// The cast truncates the level, so level 15.7 gives index 3, "500m", and level 18.9 gives
		// index 0, "50m". Indexes outside 0..15, that is levels of 19 and up or of 2 and below,
		// get the fallback label.
		int index=18-(int)level;
		if(index<0|| index>15)return "19990m";
		return distanceLabels[index];
	}

	public static Bitmap getViewBitmap(View v) {  
        v.setDrawingCacheEnabled(true);  
        // Both specs are unspecified mode with size 0, so the view measures to its content size.
        // Measuring and laying out first gives a detached view a real size for the drawing cache.
        v.measure(View.MeasureSpec.makeMeasureSpec(0,  0), View.MeasureSpec.makeMeasureSpec(0, 0));  
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());  
        v.buildDrawingCache();  
        return Bitmap.createBitmap(v.getDrawingCache());  
    }

	public static String getTypeFromZoom(float zoom){
		String type="";
		// The bands are: below 10 is city, 10 up to but not including 12.5 is district, 12.5 to 13
		// inclusive is biz_area, and above 13 is community.
		if(zoom<10){
			type="city";
		}else if(zoom>=10 && zoom<12.5f){
			type="district";
		}else if(zoom>=12.5f && zoom<=13.0f){
			type="biz_area";
		}else{
			type="community";
		}
		return type;
	}
	
	public static double getDoubleDistanceFromString(String distance) {
		// "500m" gives 500.0. Text without a trailing m gives 0, and a non-numeric prefix throws
		// NumberFormatException.
		if(distance.endsWith("m")){
			return Double.parseDouble(distance.substring(0,distance.length()-1));
		}else return 0;
	}
	
	public static float getZoomFromType(String type){
		float zoom=13.0f;
		// An unknown type keeps the 13.0 default, and a null type throws NullPointerException at
		// the switch.
		switch (type) {
		case "city":
			zoom=10.0f;
			break;
		case "community":
			zoom=14.0f;
			break;
		case 	"district":
			zoom=12.5f;
			break;
		case "biz_area":
			zoom=13.0f;
			break;
		}
		return zoom;
	}

	public static ArrayList<PoiEntity> wrapPoi(List<PoiInfo> poiList,LatLng myLocation) {
		ArrayList<PoiEntity>resultArray=new ArrayList<>();
		if(poiList!=null) {
			for (PoiInfo poiInfo : poiList) {
				PoiEntity entity=new PoiEntity();
				entity.setTitle(poiInfo.name);
				// Semicolons in the address become two spaces. The distance from myLocation is
				// truncated to an int, and the list is then ordered by PoiEntity's own compareTo.
				// A null poiList yields an empty list.
				entity.setDetail(poiInfo.address.replaceAll(";", "  "));
				entity.setDistance((int)DistanceUtil.getDistance(myLocation,poiInfo.location));
				resultArray.add(entity);
			}
			Collections.sort(resultArray);
		}
		return resultArray;
	}
}

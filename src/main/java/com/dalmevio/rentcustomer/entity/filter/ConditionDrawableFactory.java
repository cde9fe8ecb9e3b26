/*
 * Builds lists of drawable resource ids for the icons of each filter and appointment option. Each
 * method returns a new ArrayList, so a caller can change its list without affecting other callers.
 * Within a list, icons are told apart only by their position. Every list except the
 * appointment-time one starts with selector_condition_no_limit.
 */
package com.dalmevio.rentcustomer.entity.filter;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.filter.type.EFilterList;

import java.util.ArrayList;
import java.util.List;

public class ConditionDrawableFactory {

	/**
	 * 面积的icon
	 */
	public static List<Integer> getListAreaIcons(){
		// Nine entries: the no-limit icon followed by eight area icons.
		List<Integer> lists=new ArrayList<>();
		lists.add(R.drawable.selector_condition_no_limit);
		lists.add(R.drawable.selector_condition_area_mi1);
		lists.add(R.drawable.selector_condition_area_mi2);
		lists.add(R.drawable.selector_condition_area_mi3);
		lists.add(R.drawable.selector_condition_area_mi4);
		lists.add(R.drawable.selector_condition_area_mi5);
		lists.add(R.drawable.selector_condition_area_mi6);
		lists.add(R.drawable.selector_condition_area_mi7);
		lists.add(R.drawable.selector_condition_area_mi8);
		return lists;
	}

	/**
	 * 朝向的icon
	 */
	public static List<Integer> getListTowards(){
		// Seven entries: no-limit, four single directions, then two paired directions.
		List<Integer> lists=new ArrayList<>();
		lists.add(R.drawable.selector_condition_no_limit);
		lists.add(R.drawable.selector_condition_e);
		lists.add(R.drawable.selector_condition_s);
		lists.add(R.drawable.selector_condition_w);
		lists.add(R.drawable.selector_condition_n);
		lists.add(R.drawable.selector_condition_ns);
		lists.add(R.drawable.selector_condition_we);
		return lists;
	}

	/**
	 * 装修的icon
	 */
	public static List<Integer> getListDecoration(){
		// Five entries: no-limit plus four decoration levels.
		List<Integer> lists=new ArrayList<>();
		lists.add(R.drawable.selector_condition_no_limit);
		lists.add(R.drawable.selector_condition_haozhuang);
		lists.add(R.drawable.selector_condition_jingzhuang);
		lists.add(R.drawable.selector_condition_jianzhuang);
		lists.add(R.drawable.selector_condition_maopi);
		return lists;
	}

	/**
	 * 排序的icon
	 */
	public static List<Integer> getListSortV3(EFilterList type){
		List<Integer> lists=new ArrayList<>();
		// Switching on the enum throws NullPointerException if type is null.
		switch (type) {
			case TYPE_HOUSE_RENT:
				lists.add(R.drawable.selector_condition_no_limit);
				lists.add(R.drawable.selector_condition_time_desc);
				lists.add(R.drawable.selector_condition_time_asc);
				lists.add(R.drawable.selector_condition_price_asc);
				lists.add(R.drawable.selector_condition_price_desc);
				lists.add(R.drawable.selector_condition_area_asc);
				lists.add(R.drawable.selector_condition_area_desc);
				break;
			// Any type other than TYPE_HOUSE_RENT returns an empty list rather than null.
			default:
				break;
		}
		return lists;
	}

	/**
	 * 物业类型的icon
	 */
	public static List<Integer> getListPropertyType(){
		// Four entries: no-limit plus three property kinds.
		List<Integer> lists=new ArrayList<>();
		lists.add(R.drawable.selector_condition_no_limit);
		lists.add(R.drawable.selector_condition_zhuzhai);
		lists.add(R.drawable.selector_condition_gongyu);
		lists.add(R.drawable.selector_condition_bieshu);
		return lists;
	}

	/**
	 * 租赁类型的icon
	 */
	public static List<Integer> getListRentType(){
		// Three entries: no-limit plus two rent kinds.
		List<Integer> lists=new ArrayList<>();
		lists.add(R.drawable.selector_condition_no_limit);
		lists.add(R.drawable.hezu_selector);
		lists.add(R.drawable.zhengzu_selector);
		return lists;
	}

	/**
	 * 采暖方式的icon
	 */
	public static List<Integer> getListHeatWayType(){
		// Four entries: no-limit plus three heating kinds.
		List<Integer> lists=new ArrayList<>();
		lists.add(R.drawable.selector_condition_no_limit);
		lists.add(R.drawable.jzgn_selector);
		lists.add(R.drawable.dlgn_selector);
		lists.add(R.drawable.zykt_selector);
		return lists;
	}

	/**
	 * 预约时间的icon
	 */
	public static List<Integer> getAppTimeIcons(){
		// Four entries and no no-limit icon, unlike the other lists.
		List<Integer> lists=new ArrayList<>();
		lists.add(R.drawable.selector_app_allday);
		lists.add(R.drawable.selector_app_morning);
		lists.add(R.drawable.selector_app_afternoon);
		lists.add(R.drawable.selector_app_night);
		return lists;
	}


}

/*
 * Holds string constants for filter query keys, custom-range titles and filter tab titles, plus
 * three lookups from a query key to a key or a title. Each lookup calls constant.equals(query), so
 * a null or unknown query falls through to an empty string instead of throwing.
 */
package com.dalmevio.rentcustomer.entity.filter;

public class FilterType {
	/** 租金 */
	public static final String RENTAL_PRICE = "rental_price";

	/** 售价 */
	public static final String EXPECT_PRICE = "expect_price";
	public static final String SORT = "sort";
	public static final String ORDER = "order";
	public static final String SORTER = "sorter";
	public static final String SORTERS = "sorters";

	public static final String DISTRICT = "district";
	public static final String DISTRICT_BIZ_AREA = "district_biz_area";

	public static final String MORE = "more";
	public static final String TOWARDS = "towards";
	/** 建筑面积 */
	public static final String BUILDING_AREA = "building_area";
	/** 平均售价 */
	public static final String AVERAGE_PRICE = "average_price";
	/** 多少厅 */
	public static final String HALL_COUNT = "hall_count";
	/** 多少卫生间 */
	public static final String WASHROOM_COUNT = "washroom_count";
	/** 多少房间 */
	public static final String ROOM_COUNT = "room_count";

	/**
	 * The four custom-range constants hold the same text that getCustomTitleByQuery returns as
	 * literals. Changing one without the other makes the two disagree.
	 */
	public static final String CUSTOM_PRICE = "自定义价格区间";

	public static final String CUSTOM_RENTAL_PRICE = "自定义租金区间";
	public static final String CUSTOM_AVERAGE_PRICE = "自定义均价区间";

	public static final String CUSTOM_AREA = "自定义面积区间";
	/** 照片 */
	public static final String PHOTO = "has_photo";

	/** 带看有奖 */
	public static final String BONUS = "visit_bonus_status";

	public static final String TITLE_FILTER_AREA = "面积";
	public static final String TITLE_FILTER_PHOTO = "照片";
	public static final String TITLE_FILTER_ROOM = "户型";
	public static final String TITLE_FILTER_BONSU = "红包";

	/**
	 * Echoes the query back only for the four range keys: expect_price, building_area,
	 * rental_price and average_price. For example, "room_count" or "sort" returns "".
	 */
	public static final String getTypeByQuery(String query) {

		if (EXPECT_PRICE.equals(query)) {
			return EXPECT_PRICE;
		} else if (BUILDING_AREA.equals(query)) {
			return BUILDING_AREA;
		} else if (RENTAL_PRICE.equals(query)) {
			return RENTAL_PRICE;
		} else if (AVERAGE_PRICE.equals(query)) {
			return AVERAGE_PRICE;
		}
		return "";
	}

	/** 根据查询字段取自定义区间标题 */
	public static final String getCustomTitleByQuery(String query) {

		if (EXPECT_PRICE.equals(query)) {
			return "自定义价格区间";
		} else if (BUILDING_AREA.equals(query)) {
			return "自定义面积区间";
		} else if (RENTAL_PRICE.equals(query)) {
			return "自定义租金区间";
		} else if (AVERAGE_PRICE.equals(query)) {
			return "自定义均价区间";
		}
		return "";
	}

	/** 根据查询字段取筛选标题 */
	public static final String getFilterTitleByQuery(String query) {

		if (ROOM_COUNT.equals(query)) {
			return TITLE_FILTER_ROOM;
		} else if (BUILDING_AREA.equals(query)) {
			return TITLE_FILTER_AREA;
		} else if (PHOTO.equals(query)) {
			return TITLE_FILTER_PHOTO;
		} else if (BONUS.equals(query)) {
			return TITLE_FILTER_BONSU;
		}
		return "";
	}

}

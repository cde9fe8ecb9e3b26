/*
 * Maps each listing screen to an ordered list of EFilterType tabs. getTabWithListMap builds a tab
 * view and a drop-down list for each tab, in order. getListFilterList builds the data lists from a
 * FilterConfigEntity: only the rent layout builds them directly, and the search and community
 * screens reach it by calling back in with the two list arguments swapped.
 */
package com.dalmevio.rentcustomer.entity.filter.type;

import android.content.Context;

import com.dalmevio.rentcustomer.entity.filter.ConditionDrawableFactory;
import com.dalmevio.rentcustomer.entity.filter.FilterConfigEntity;
import com.dalmevio.rentcustomer.entity.filter.IFilterEntitySelections;
import com.dalmevio.rentcustomer.entity.filter.SelectionEntity;
import com.dalmevio.rentcustomer.entity.filter.SortEntity;
import com.dalmevio.rentcustomer.views.filter.TabFilterView;
import com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 标注每一级大列表的所有筛选项item集合
 * 
 */
public enum EFilterList implements Serializable {
	/** 新盘二级 **/
	TYPE_HOUSE_NEW(Arrays.asList(EFilterType.DISTRICT,
			EFilterType.AVERAGE_PRICE, EFilterType.MORE_NEW)),

	/** 租房二 **/
	TYPE_HOUSE_RENT(Arrays.asList(EFilterType.DISTRICT, EFilterType.RENT_PRICE,
			EFilterType.MORE_RENT)),

	/** 二手房二级 **/
	TYPE_HOUSE_ERP(Arrays.asList(EFilterType.DISTRICT, EFilterType.SALE_PRICE,
			EFilterType.MORE_ERP)),

	/** 地图二级 **/
	TYPE_HOUSE_MAP(Arrays.asList(EFilterType.DISTRICT, EFilterType.AVERAGE_PRICE,
			EFilterType.MORE_NEW)),

	TYPE_PICK_COMMUNITY(Arrays.asList(EFilterType.DISTRICT,
			EFilterType.AVERAGE_PRICE, EFilterType.MORE_NEW)),

    	/** 新盘搜索命 **/
	TYPE_HOUSE_SEARCH_NEW(Arrays.asList(EFilterType.AVERAGE_PRICE, EFilterType.MORE_SEARCH_NEW)),
    

	/** 租房搜索命 **/
	TYPE_HOUSE_SEARCH_RENT(Arrays.asList(EFilterType.RENT_PRICE, EFilterType.MORE_SEARCH_RENT)),

	/** 二手房搜索命 **/
	TYPE_HOUSE_SEARCH_ERP(Arrays.asList(EFilterType.SALE_PRICE, EFilterType.MORE_SEARCH_ERP)), 

	// *----------------------社区用到的----------------*/
	TYPE_HOUSE_COMMUNITY_RENT(Arrays.asList(EFilterType.RENT_PRICE,
			EFilterType.MORE_COMMUNITY_RENT)),

	TYPE_HOUSE_COMMUNITY_ERP(Arrays.asList(EFilterType.SALE_PRICE,
			EFilterType.MORE_COMMUNITY_ERP)),

	// //---------------约看房源列表-------------
	TYPE_HOUSE_APPOINTMENT(Arrays.asList(EFilterType.SALE_PRICE,
			EFilterType.MORE_COMMUNITY_ERP));

	/**
	 * The order of this list is the order of the tabs, and getListFilterList's result lines up
	 * with it by index.
	 */
	private List<EFilterType> filterCollector;

	private EFilterList(List<EFilterType> v) {
		filterCollector = v;
	}

	public Map<TabFilterView, AbsDropFilter> getTabWithListMap(Context context) {
		// A LinkedHashMap keeps insertion order, so tabs come out in filterCollector order. A
		// HashMap would lose the order.
		Map<TabFilterView, AbsDropFilter> map = new LinkedHashMap<TabFilterView, AbsDropFilter>();
		for (EFilterType type : filterCollector) {
			map.put(type.getTabFilterView(context, this),
					type.getFilterListView(context, this));
		}
		return map;
	}

	/**
	 * Returns an empty list when filterList is null, and also for any screen without a case below,
	 * such as TYPE_HOUSE_NEW. For example, (e, TYPE_HOUSE_SEARCH_RENT, TYPE_HOUSE_RENT) calls back
	 * as (e, TYPE_HOUSE_RENT, TYPE_HOUSE_SEARCH_RENT) and gets the rent data. By contrast, (e,
	 * TYPE_HOUSE_SEARCH_RENT, null) calls back with a null filterList and returns empty.
	 */
	public List<List> getListFilterList(FilterConfigEntity entity,
			EFilterList filterList,EFilterList subFilterList) {

		List<List> lists = new ArrayList<List>();
		if (filterList == null) {
			return lists;
		}
		ArrayList<SelectionEntity> mainFilters = null;
		
		switch (filterList) {
		case TYPE_HOUSE_RENT:
			/** 租房二级 **/
			mainFilters = entity.getConditions().getRent_price()
					.getSelections();
			/* 整租／合租*/
			ArrayList<SelectionEntity> rent_type = entity.getConditions()
					.getRent_type().getSelections();
			ArrayList<SelectionEntity> room = entity.getConditions().getRoom()
					.getSelections();
			ArrayList<SelectionEntity> build_area = entity.getConditions()
					.getBuild_area().getSelections();
			ArrayList<SortEntity> rent_house = entity.getSorters()
					.getRent_house();
			// Each icon list is applied by index to the matching data list below, so it must be at
			// least as long as that data list, or get(i) throws IndexOutOfBoundsException.
			List<Integer> mIconsRoom = ConditionDrawableFactory
					.getListRentType();
			List<Integer> mIconsArea = ConditionDrawableFactory
					.getListAreaIcons();
			List<Integer> mIconsSort = ConditionDrawableFactory
					.getListSortV3(filterList);

			// Sets icons on the shared config objects themselves, so they stay on the entries
			// after this call.
			dealListDataIcon(rent_type, mIconsRoom);
			dealListDataIcon(build_area, mIconsArea);
			dealListDataIcon(rent_house, mIconsSort);
			
			// On the direct rent screen the tabs are DISTRICT, RENT_PRICE and MORE_RENT, so an
			// empty list fills index 0 for the district tab. Reached through a search or community
			// screen, there is no district tab, so the price list sits at 0.
			if(subFilterList == null){
				lists.add(new ArrayList());
			}
			lists.add(mainFilters);
			// The last entry is one nested list of four groups in fixed order: rent type, room,
			// area and sorters. It backs the single "more" tab.
			lists.add( Arrays.asList(rent_type,room,build_area,rent_house));
			break;
        case TYPE_HOUSE_SEARCH_ERP:
            // Calls back with the screen and sub-screen swapped, so the rent data is built with
            // the caller's screen as subFilterList, which is non-null and so skips the district
            // placeholder.
            lists = getListFilterList(entity, subFilterList, filterList);
            break;
		case TYPE_HOUSE_SEARCH_RENT:
            lists = getListFilterList(entity, subFilterList, filterList);
			break;
		case TYPE_HOUSE_SEARCH_NEW:
            lists = getListFilterList(entity, subFilterList, filterList);
			break;
		case TYPE_HOUSE_COMMUNITY_RENT:
            lists = getListFilterList(entity, subFilterList, filterList);
			break;
		case TYPE_HOUSE_COMMUNITY_ERP:
            lists = getListFilterList(entity, subFilterList, filterList);
			break;
        }
		return lists;
	}

	/**
	 * 处理列表中的对应的icon
	 *
	 * @param filters
	 *            列表
	 * @param mIcons
	 *            每列icon List
	 */
	private <P extends IFilterEntitySelections> void dealListDataIcon(
			List<P> filters, List<Integer> mIcons) {

		// Walks the filters by index and gives entry i icon i. Extra icons are ignored.
		for (int i = 0; i < filters.size(); i++) {
			P p = filters.get(i);
			p.setIcon(mIcons.get(i));
		}
	}
}

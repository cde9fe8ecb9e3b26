/*
 * Describes each search filter as an enum constant holding its display title, request key,
 * drop-down kind and, for ranges, a custom-range title, unit and range number. Three getters build
 * views on first request and cache them per constant: tab headers and drop-down bodies keyed by
 * EFilterList, More-panel rows keyed by EMoreCondition. EMoreCondition lists these constants and
 * asks each for its row, while MORE_* constants point back at their condition. Because constants
 * are single instances, their caches are shared by every screen in the process.
 */
package com.dalmevio.rentcustomer.entity.filter.type;

import android.content.Context;

import com.dalmevio.rentcustomer.views.filter.FilterListView;
import com.dalmevio.rentcustomer.views.filter.MoreConditionItemView;
import com.dalmevio.rentcustomer.views.filter.TabFilterView;
import com.dalmevio.rentcustomer.views.filter.list.AbsDropFilter;
import com.dalmevio.rentcustomer.views.filter.list.AreaDropFilterView;
import com.dalmevio.rentcustomer.views.filter.list.MoreDropFilterView;
import com.dalmevio.rentcustomer.views.filter.list.PriceDropFilterView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constant carries its display text, its request key and how its drop-down is built. It also
 * caches views per screen key, so later calls with the same key get back the same view instance
 * (a More row only for the same context).
 * Enums serialize by name only, so none of these fields travel with a serialized value.
 */
public enum EFilterType implements Serializable {
    /**
     * DISTRICT is the only constant given TYPE_AREA, and getFilterListView builds an
     * AreaDropFilterView for it; its unit stays null and its range stays -1.
     */
    DISTRICT("区域", "district_id", EPullListType.TYPE_AREA, "", "选择区域"),
    BIZ_AREA("区域", "biz_area_id"),
    RENT_TYPE("租赁方式", "rent_type"),
    HEAT_WAY("供暖方式", "heat_way"),
    HOUSE_FEATURES("房屋特性", "house_features"),
    ROOM("户型 - 居室", "room"),
    /**
     * Built like the price constants but with TYPE_MORE and an empty filter title;
     * getFilterListView does not list it among the prices, so it gets a MoreDropFilterView.
     */
    BUILD_AREA("面积 - 平米", "rent_area", EPullListType.TYPE_MORE, "自定义面积范围", "", "平米", 10),
    TOWARDS("朝向", "towards"),
    HALL_COUNT("室数", "hall_count"),
    WASHROOM_COUNT("卫生间数", "washroom_count"),
    /**
     * RENT_PRICE, AVERAGE_PRICE and SALE_PRICE differ only in titles, unit and range number, and
     * all three get a PriceDropFilterView.
     */
    RENT_PRICE("租金", "rent_price", EPullListType.TYPE_PRICE, "自定义租金范围", "选择租金范围", "元/月", 100),
    AVERAGE_PRICE("均价", "average_price", EPullListType.TYPE_PRICE, "自定义价格范围", "选择价格范围", "元/㎡", 1000),
    SALE_PRICE("总价", "sale_price", EPullListType.TYPE_PRICE, "自定义价格范围", "选择价格范围", "万", 10),
    /**
     * Sets a custom title without a list type, so its list type stays TYPE_LIST, its unit null and
     * its range -1.
     */
    EXPECT_PRICE("期望价格", "expect_price", "自定义价格范围"),
    PROPERTY_TYPE("房屋类型", "property_type"),
    APPOINTMENT_TIME("预约时间", "appointment_time"),
    DECORATION("装修", "decoration"),
    PROPERTY_LIMIT("产权", "property_limit"),
    SORT("显示顺序", "sort"),
    ORDER("排序", "order"),
    SORTER("排序", "sorter"),
    /**
     * Plain MORE has no condition, and its name lacks the MORE_ prefix, so getEMoreCondition
     * returns null for it.
     */
    MORE("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件"),
    /**
     * All MORE_* constants share the query key more, so that key alone does not tell which
     * condition a filter uses; getEMoreCondition does.
     */
    MORE_NEW("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_NEW),
    MORE_RENT("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_RENT),
    MORE_ERP("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_ERP),
    MORE_SEARCH_NEW("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_SEARCH_NEW),
    MORE_SEARCH_RENT("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_SEARCH_RENT),
    MORE_SEARCH_ERP("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_SEARCH_ERP),
    MORE_COMMUNITY_RENT("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_COMMUNITY_RENT),
    MORE_COMMUNITY_ERP("更多", "more", EPullListType.TYPE_MORE, "", "更多查找条件", EMoreCondition.MORE_COMMUNITY_ERP);

    private String mQuery;
    private String mTitle;
    private String mFilteTilte;
    /**
     * Default for constructors that take no list type, such as the two-argument one.
     */
    private EPullListType mPullListType = EPullListType.TYPE_LIST;
    private String mCustomTitle;
    private String mUnit;
    private EMoreCondition mMoreType;
    /**
     * Stays -1 unless the seven-argument constructor sets it; only BUILD_AREA and the three price
     * constants use that one.
     */
    private int mRange = -1;

    EFilterType(String title, String query) {
        mTitle = title;
        mQuery = query;
    }

    EFilterType(String title, String query, String customTitle) {
        mTitle = title;
        mQuery = query;
        mCustomTitle = customTitle;
    }

    EFilterType(String title, String query, EPullListType pullListType, String customTitle, String filteTilte, String
            uint, int mRange) {
        mTitle = title;
        mQuery = query;
        mPullListType = pullListType;
        mCustomTitle = customTitle;
        mFilteTilte = filteTilte;
        mUnit = uint;
        this.mRange = mRange;
    }

    EFilterType(String title, String query, EPullListType pullListType, String customTitle, String filteTilte, EMoreCondition
            moreType) {
        mTitle = title;
        mQuery = query;
        mPullListType = pullListType;
        mCustomTitle = customTitle;
        mFilteTilte = filteTilte;
        mMoreType = moreType;
    }

    EFilterType(String title) {
        mTitle = title;
    }

    EFilterType(String title, String query, EPullListType pullListType, String customTitle, String filteTilte) {
        mTitle = title;
        mQuery = query;
        mPullListType = pullListType;
        mCustomTitle = customTitle;
        mFilteTilte = filteTilte;
    }

    public EMoreCondition getEMoreCondition() {
        // When EMoreCondition is loaded first, its lists load this enum while its own constants
        // are still null, so a MORE_* constant fetches its condition by the name both share.
        if (mMoreType == null && name().startsWith("MORE_")) {
            mMoreType = EMoreCondition.valueOf(name());
        }
        return mMoreType;
    }

    public String getQuery() {
        return mQuery;
    }

    public EPullListType getPullListType() {
        return mPullListType;
    }

    public String getCustomTitle() {
        return mCustomTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getFilteTilte() {
        return mFilteTilte;
    }

    public String getUnit() {
        return mUnit;
    }

    public int getRange() {
        return mRange;
    }

    /**
     * Views are cached by condition, so a type listed under several conditions gets one view per
     * condition. Title, type and listener are set only when the view is made. Later calls with the
     * same context reuse it and ignore their listener; a new context gets a new view.
     */
    public MoreConditionItemView getMoreConditionItemView(Context context, EMoreCondition filterType, MoreConditionItemView.OnCustomClickListener
            listener) {
        MoreConditionItemView view = mapMore.get(filterType);
        // Compares the context by reference, so any other Context object causes a new row, which
        // replaces the cached one in the map.
        if (view == null || view.getContext() != context) {
            view = new MoreConditionItemView(context);
            view.setTitle(getTitle());
            view.setType(this);
            view.setCustomActionListener(listener);
            mapMore.put(filterType, view);
        }
        return view;
    }

    private FilterListView mFilterListView;
    private TabFilterView mTabFilterView;

    /**
     * Each map lives as long as the enum class, so cached views and the Context they were built
     * with stay reachable until replaced.
     */
    private Map<EFilterList, TabFilterView> mapTabV3 = new HashMap<>();
    private Map<EFilterList, AbsDropFilter> mapDropList = new HashMap<>();
    private Map<EMoreCondition, MoreConditionItemView> mapMore = new HashMap<>();

    /**
     * Builds the tab header once per EFilterList and then returns it whatever context is passed;
     * the tag stores this constant so it can be read back from the view with getTag.
     */
    public TabFilterView getTabFilterView(Context context, EFilterList filterType) {
        TabFilterView view = mapTabV3.get(filterType);
        if (view == null) {
            view = new TabFilterView(context, mTitle);
            view.setTag(this);
            mapTabV3.put(filterType, view);
        }
        return view;
    }

    /**
     * Cached per EFilterList like the tab, again ignoring the context after the first call; the
     * switch picks the class by constant, e.g. SALE_PRICE gives a PriceDropFilterView, while ROOM
     * or BUILD_AREA fall to MoreDropFilterView.
     */
    public AbsDropFilter getFilterListView(Context context, EFilterList filterType) {
        AbsDropFilter view = mapDropList.get(filterType);
        if (view == null) {
            switch (this) {
                case DISTRICT:
                    view = new AreaDropFilterView(context, this);
                    break;
                case AVERAGE_PRICE:
                case RENT_PRICE:
                case SALE_PRICE:
                    view = new PriceDropFilterView(context, this);
                    break;
                default:
                    view = new MoreDropFilterView(context, this);
                    break;
            }
            mapDropList.put(filterType, view);
        }
        return view;
    }

}

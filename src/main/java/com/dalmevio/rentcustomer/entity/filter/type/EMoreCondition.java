package com.dalmevio.rentcustomer.entity.filter.type;

import android.content.Context;

import com.dalmevio.rentcustomer.views.filter.MoreConditionItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EMoreCondition {
    /**
     * Arrays.asList gives fixed-size lists, so add or remove on them throws
     * UnsupportedOperationException.
     */
    MORE_NEW(Arrays.asList(EFilterType.PROPERTY_TYPE, EFilterType.PROPERTY_LIMIT, EFilterType.DECORATION,
            EFilterType.SORT)),
    MORE_RENT(Arrays.asList(EFilterType.RENT_TYPE, EFilterType.ROOM, EFilterType.BUILD_AREA, EFilterType.SORT)),
    MORE_ERP(Arrays.asList(EFilterType.ROOM, EFilterType.BUILD_AREA, EFilterType.TOWARDS, EFilterType.SORT)),
    /**
     * These reuse the very list object of the constant they copy, not a copy of it. They must stay
     * declared after that constant, because referring to a later constant here does not compile.
     */
    MORE_SEARCH_ERP(MORE_ERP.getFilterCollector()),
    MORE_SEARCH_RENT(MORE_RENT.getFilterCollector()),
    MORE_SEARCH_NEW(MORE_NEW.getFilterCollector()),
    MORE_COMMUNITY_ERP(MORE_ERP.getFilterCollector()),
    MORE_COMMUNITY_RENT(MORE_RENT.getFilterCollector());

    List<EFilterType> mFilterCollector;

    EMoreCondition(List<EFilterType> list) {
        mFilterCollector = list;
    }

    /**
     * Returns a new list on each call, in mFilterCollector order. The item views inside are cached
     * per type and condition, so they are the same objects every time the context is the same.
     */
    public List<MoreConditionItemView> getListMoreViews(Context context, MoreConditionItemView.OnCustomClickListener
            listener) {
        List<MoreConditionItemView> views = new ArrayList<>();
        for (EFilterType filterType : mFilterCollector) {
            views.add(filterType.getMoreConditionItemView(context, this, listener));
        }
        return views;
    }

    private List<EFilterType> getFilterCollector() {
        return mFilterCollector;
    }

}

/*
 * Wraps a PagerAdapter with one extra page at each end so a pager can loop. The leading extra page
 * shows the last real page, and the trailing one shows the first. Adapters with zero or one page
 * get no extra pages.
 */
package com.dalmevio.rentcustomer.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class AutoScrollPagerAdapter extends PagerAdapter {

    private PagerAdapter adapter;

    public AutoScrollPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        // With three real pages the count is 5; with one page it stays 1.
        return adapter == null ? 0 : adapter.getCount() > 1 ? adapter.getCount() + 2 : adapter.getCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    /**
     * With three real pages, positions 0 to 4 map to inner pages 2, 0, 1, 2, 0.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // the first and last pages wrap around to the other end
        return  position == 0 ?
                adapter.instantiateItem(container, adapter.getCount() - 1) :
                position == adapter.getCount() + 1 ?
                        adapter.instantiateItem(container, 0) :
                        adapter.instantiateItem(container, position-1);
    }

    /**
     * The position is mapped with the same wrap-around mapping used in instantiateItem.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container,
                position == 0 ? adapter.getCount() - 1 :
                        position == adapter.getCount() + 1 ? 0 : position - 1,
                object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page objects come from the inner adapter, so the inner adapter decides the match.
        return adapter.isViewFromObject(view, object);
    }
}

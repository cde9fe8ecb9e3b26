/*
 * Pages through MONTH_COUNT calendar cards starting at the current month. The adapter creates a
 * CalendarCard for each page on demand and keeps the live ones in a SparseArray by position. It
 * hands each card the shared selectedDate and an internal click listener. A click on an enabled
 * day stores its date, redraws every live card so only that day is marked, then calls the outside
 * listener. onMeasure gives the pager the height of a card whenever the parent does not fix the
 * height.
 */
package com.dalmevio.rentcustomer.widget.calendarcard;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * 可左右翻页的日历: 第 0 页是本月，往后共 MONTH_COUNT 个月。点中的日子在各页上都标出。
 */
public class CalendarCardPager extends LazyViewPager {
    private static final int MONTH_COUNT = 12;

    private CardPagerAdapter cardPagerAdapter;
    private OnCellItemClick onCellItemClick;
    /**
     * Shared by all pages; null until the first click, so at first no day is marked.
     */
    private Calendar selectedDate;

    public CalendarCardPager(Context context) {
        super(context);
        init(context);
    }

    public CalendarCardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        cardPagerAdapter = new CardPagerAdapter(context);
        setAdapter(cardPagerAdapter);
    }

    public CardPagerAdapter getCardPagerAdapter() {
        return cardPagerAdapter;
    }

    public void setOnCellItemClick(OnCellItemClick onCellItemClick) {
        this.onCellItemClick = onCellItemClick;
    }

    /**
     * A pager inside a scroll view gets no height from its children, so it takes the height of
     * one card.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs only for AT_MOST or UNSPECIFIED; an exact height from the parent is used as given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child is measured with unbounded height to get its natural height, and the
                // tallest one wins.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // Before any page has been added, a throwaway card is measured instead, so the pager
            // still gets a card's height.
            if (height == 0) {
                CalendarCard probe = new CalendarCard(getContext());
                probe.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = probe.getMeasuredHeight();
            }
            // Turned into EXACTLY, so ViewPager's own measure uses this height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private final OnCellItemClick cardCellClick = new OnCellItemClick() {
        @Override
        public void onCellClick(View v, CardGridItem item) {
            selectedDate = item.getDate();
            // Redrawing every live card also clears the old mark, which may sit on another month's
            // card.
            cardPagerAdapter.refreshCards();
            if (onCellItemClick != null) {
                onCellItemClick.onCellClick(v, item);
            }
        }
    };

    public class CardPagerAdapter extends PagerAdapter {
        private final Context context;
        private final SparseArray<CalendarCard> cards = new SparseArray<CalendarCard>();

        CardPagerAdapter(Context context) {
            this.context = context;
        }

        /**
         * The card of the page the pager is on.
         */
        public CalendarCard getCurrentView() {
            // Null when the current page has not been created yet or was destroyed.
            return cards.get(getCurrentItem());
        }

        /**
         * Covers only cards alive now; pages created later pick up selectedDate in
         * instantiateItem.
         */
        void refreshCards() {
            for (int i = 0; i < cards.size(); i++) {
                cards.valueAt(i).setSelectedDate(selectedDate);
                cards.valueAt(i).updateView();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CalendarCard card = new CalendarCard(context);
            // Page n shows the month n after the current one. Setting day 1 before adding keeps
            // the result on the first of that month.
            Calendar month = Calendar.getInstance();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, position);
            // Set before setDateDisplay, because setDateDisplay is what draws the card.
            card.setSelectedDate(selectedDate);
            card.setDateDisplay(month);
            card.setOnCellItemClick(cardCellClick);
            container.addView(card);
            cards.put(position, card);
            return card;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Removing the card from the map keeps refreshCards and getCurrentView to cards still
            // attached.
            cards.remove(position);
        }

        @Override
        public int getCount() {
            return MONTH_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the card view itself.
            return view == object;
        }
    }
}

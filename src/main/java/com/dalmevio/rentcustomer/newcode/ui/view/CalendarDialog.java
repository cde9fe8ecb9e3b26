/*
 * Shows a three-column wheel picker for year, month and day, each column a RecyclerView over a
 * list that repeats its range several times so it can scroll past the default in either direction.
 * The constructor builds the lists and adapters. onCreate binds the views, attaches scroll
 * listeners and scrolls each column so its default sits on the third visible row. While a column
 * scrolls, its listener recolours rows by position, and when it stops the listener snaps it to a
 * whole row. doCallback reads the third row of each column, checks the date and hands it to
 * OnTimerCallback, so defaults must be set before the dialog first shows.
 */
package com.dalmevio.rentcustomer.newcode.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.newcode.ui.adapter.CalendarAdapter;
import com.dalmevio.rentcustomer.newcode.util.DateUtil;
import com.dalmevio.rentcustomer.newcode.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDialog extends Dialog {
    RecyclerView mRvYear;
    RecyclerView mRvMonth;
    RecyclerView mRvDay;
    private OnTimerCallback onTimerCallback;
    private Context context;
    /**
     * First year offered; the last is the current year read once in initData.
     */
    private static final int DEFAULT_START_YEAR = 1971;
    /**
     * Number of copies of the year range in the list. MONTH_LENGTH and DAY_LENGTH do the same for
     * months and days, which gives lists of 60 and 93 entries.
     */
    private static final int YEAR_LENGTH = 3;
    private static final int MONTH_LENGTH = 5;
    private static final int DAY_LENGTH = 3;
    private static final int MONTH = 12;
    private static final int DAY = 31;
    private LinearLayoutManager yearLayoutManager;
    private LinearLayoutManager monthLayoutManager;
    private LinearLayoutManager dayLayoutManager;
    private CalendarAdapter mYearAdapter;
    private CalendarAdapter mMonthAdapter;
    private CalendarAdapter mDayAdapter;
    private List<String> years;
    private List<String> months;
    private List<String> days;
    /**
     * Zero means unset; onCreate then uses 1986, 1 and 1.
     */
    private int defaultYear;
    private int defaultMonth;
    private int defaultDay;

    public CalendarDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        // initData runs here, before onCreate, so the adapters already exist when onCreate
        // attaches them to the lists.
        initData();
    }

    public void setOnTimerCallback(OnTimerCallback onTimerCallback) {
        this.onTimerCallback = onTimerCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar);
        ButterKnife.inject(this);
        yearLayoutManager = new LinearLayoutManager(context);
        mRvYear.setLayoutManager(yearLayoutManager);
        monthLayoutManager = new LinearLayoutManager(context);
        mRvMonth.setLayoutManager(monthLayoutManager);
        dayLayoutManager = new LinearLayoutManager(context);
        mRvDay.setLayoutManager(dayLayoutManager);

        mRvYear.setAdapter(mYearAdapter);
        mRvMonth.setAdapter(mMonthAdapter);
        mRvDay.setAdapter(mDayAdapter);
        // lastPosition makes recolouring happen only when the first visible row changes, not on
        // every pixel scrolled; the month and day listeners below work the same way.
        mRvYear.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastPosition = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = yearLayoutManager.findFirstVisibleItemPosition();
                if (position != lastPosition) {
                    lastPosition = position;
                    changeChildColor(recyclerView);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Snapping waits for the idle state so that it doesn't fight a fling or drag that
                // is still running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    moveToFullPosition(recyclerView);
                }
            }
        });
        mRvMonth.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastPosition = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = monthLayoutManager.findFirstVisibleItemPosition();
                if (position != lastPosition) {
                    lastPosition = position;
                    changeChildColor(recyclerView);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    moveToFullPosition(recyclerView);
                }
            }
        });
        mRvDay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastPosition = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = dayLayoutManager.findFirstVisibleItemPosition();
                if (position != lastPosition) {
                    lastPosition = position;
                    changeChildColor(recyclerView);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    moveToFullPosition(recyclerView);
                }
            }
        });

        if (defaultYear == 0) {
            defaultYear = 1986;
        }
        if (defaultMonth == 0) {
            defaultMonth = 1;
        }
        if (defaultDay == 0) {
            defaultDay = 1;
        }
        // This scrolls each column so its default lands on the third row. All three columns
        // start in the second copy: for the year, 1986 gives position 13 plus one copy's length,
        // with "1986" two rows further on; month 1 gives position 10, with "1" at index 12; day 1
        // gives position 29, with "1" at index 31.
        int position = defaultYear - DEFAULT_START_YEAR - 2 + years.size() / YEAR_LENGTH;
        yearLayoutManager.scrollToPosition(position);
        position = defaultMonth - 3 + MONTH;
        monthLayoutManager.scrollToPosition(position);
        position = defaultDay - 3 + DAY;
        dayLayoutManager.scrollToPosition(position);
    }

    public void setDefaultYear(int defaultYear) {
        this.defaultYear = defaultYear;
    }

    public void setDefaultMonth(int defaultMonth) {
        this.defaultMonth = defaultMonth;
    }

    public void setDefaultDay(int defaultDay) {
        this.defaultDay = defaultDay;
    }

    private void initData() {
        years = new ArrayList<>();
        months = new ArrayList<>();
        days = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // With current year N, each copy of the year range holds N − 1970 entries, so years.size()
        // / YEAR_LENGTH in onCreate is one copy's length.
        int yearEnd = calendar.get(Calendar.YEAR);
        //初始化年
        for (int i = 0; i < YEAR_LENGTH; i++) {
            for (int j = DEFAULT_START_YEAR; j <= yearEnd; j++) {
                years.add(j + "");
            }
        }
        //初始化月
        for (int i = 0; i < MONTH_LENGTH; i++) {
            for (int j = 1; j <= MONTH; j++) {
                months.add(j + "");
            }
        }
        //初始化日
        for (int i = 0; i < DAY_LENGTH; i++) {
            for (int j = 1; j <= DAY; j++) {
                days.add(j + "");
            }
        }
        mYearAdapter = new CalendarAdapter(context);
        mMonthAdapter = new CalendarAdapter(context);
        mDayAdapter = new CalendarAdapter(context);
        mYearAdapter.setData(years);
        mMonthAdapter.setData(months);
        mDayAdapter.setData(days);
    }

    void doCancel() {
        dismiss();
    }

    /**
     * With no callback set, the submit button does nothing and the dialog stays open.
     */
    void doCallback() {
        if (onTimerCallback != null) {
            // The selection is the row two below the first visible one, matching the highlight in
            // changeChildColor and the offsets used in onCreate. For example, a first visible day
            // position of 29 reads days.get(31), which is "1".
            int yearPosition = yearLayoutManager.findFirstVisibleItemPosition();
            String year = years.get(yearPosition + 2);
            int monthPosition = monthLayoutManager.findFirstVisibleItemPosition();
            String month = months.get(monthPosition + 2);
            int dayPosition = dayLayoutManager.findFirstVisibleItemPosition();
            String day = days.get(dayPosition + 2);
            // Every month offers 31 days, so the joined string can name a date that does not
            // exist, such as month 2 day 30. If DateUtil.isLegalDate rejects it, a toast is shown
            // and the dialog stays open.
            if (!DateUtil.isLegalDate(String.format("%s-%s-%s", year, month, day))) {
                ToastUtil.shortShow("选择日期有误");
                return;
            }
            onTimerCallback.onTimerCallback(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
            dismiss();
        }
    }

    /**
     * Aligns a row to the top edge. If the first child is scrolled more than a third of its height
     * out of view, the list scrolls so the second child's top reaches the edge; otherwise it
     * scrolls back by top to show the first child fully. With 90 px rows, top −40 exceeds 30 and
     * scrolls by the second child's top (50), while top −20 scrolls by −20.
     */
    private void moveToFullPosition(RecyclerView recyclerView) {
        int top = recyclerView.getChildAt(0).getTop();
        int height = recyclerView.getChildAt(0).getBottom() - top;
        height /= 3;
        if (Math.abs(top) > height) {
            recyclerView.scrollBy(0, recyclerView.getChildAt(1).getTop());
        } else {
            recyclerView.scrollBy(0, top);
        }
    }

    /**
     * Indexes count attached children, not adapter positions, so the rule assumes five visible
     * rows with the selection at child 2. The middle row gets the primary colour, its neighbours
     * the base colour, and the outer rows and any extra child grey.
     */
    private void changeChildColor(RecyclerView recyclerView) {
        TextView child = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            child = (TextView) recyclerView.getChildAt(i);
            if (i == 0 || i == 4) {
                child.setTextColor(context.getResources().getColor(R.color.base_text_color_grey));
            } else if (i == 1 || i == 3) {
                child.setTextColor(context.getResources().getColor(R.color.base_text_color));
            } else if (i == 2) {
                child.setTextColor(context.getResources().getColor(R.color.primary_color));
            } else {
                child.setTextColor(context.getResources().getColor(R.color.base_text_color_grey));
            }
        }
    }

    /**
     * Receives the selection already parsed to ints, after the date check has passed.
     */
    public interface OnTimerCallback {
        void onTimerCallback(int year, int month, int day);
    }
}

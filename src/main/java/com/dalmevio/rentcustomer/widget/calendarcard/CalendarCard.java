/*
 * Builds one month in code: a title, a row of week-day names and 42 day cells, which updateView
 * fills from dateDisplay, the first of the month shown. Each day cell carries a CardGridItem tag
 * with its date and whether it can be chosen. Days before today are disabled, and cells outside
 * the month are blank with no tag. One shared listener forwards clicks on enabled cells to
 * OnCellItemClick. selectedDate only affects drawing, and setSelectedDate does not redraw, so
 * updateView has to follow it.
 */
package com.dalmevio.rentcustomer.widget.calendarcard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 一个月的日历: 标题（年月）、星期行和 6 行 x 7 列的日期格。今天之前的日子不可选。
 */
public class CalendarCard extends LinearLayout {
    private static final String[] WEEK_DAYS = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows of seven fit any month: a 31-day month starting on Saturday needs 6 blank cells
     * plus 31, which is 37 of 42.
     */
    private static final int ROWS = 6;
    private static final int COLOR_TEXT = Color.rgb(0x33, 0x33, 0x33);
    private static final int COLOR_DISABLED = Color.rgb(0xcc, 0xcc, 0xcc);
    private static final int COLOR_ACCENT = Color.rgb(0xe8, 0x4c, 0x3d);

    private Calendar dateDisplay;
    private Calendar selectedDate;
    private OnCellItemClick onCellItemClick;
    private TextView titleView;
    /**
     * Indexed row * 7 + column; updateView shows day i - offset + 1 in cell i.
     */
    private final TextView[] cells = new TextView[ROWS * 7];

    public CalendarCard(Context context) {
        super(context);
        initViews(context);
    }

    public CalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(COLOR_TEXT);
        titleView.setPadding(0, dp(8), 0, dp(8));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout weekRow = new LinearLayout(context);
        for (String weekDay : WEEK_DAYS) {
            TextView weekView = createCell(context);
            weekView.setText(weekDay);
            weekView.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            // Zero width with weight 1 splits a row into seven equal columns. Day rows use the
            // same split, so the columns line up under the week names.
            weekRow.addView(weekView, new LayoutParams(0, dp(32), 1));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < ROWS; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                TextView cell = createCell(context);
                // Every cell shares one listener; what a click does depends on the tag updateView
                // put on the cell.
                cell.setOnClickListener(cellClickListener);
                // The circle of the selected day is inset so neighbouring days do not touch.
                LayoutParams params = new LayoutParams(0, dp(36), 1);
                params.setMargins(dp(2), dp(2), dp(2), dp(2));
                rowLayout.addView(cell, params);
                cells[row * 7 + column] = cell;
            }
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // The card opens on the current month; setDateDisplay clears the time of day.
        Calendar firstDay = Calendar.getInstance();
        firstDay.set(Calendar.DAY_OF_MONTH, 1);
        setDateDisplay(firstDay);
    }

    private TextView createCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return cell;
    }

    /**
     * Blank cells have no tag and disabled days are not clickable. The check here still lets only
     * enabled, tagged cells reach the outside listener.
     */
    private final OnClickListener cellClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            CardGridItem item = (CardGridItem) v.getTag();
            if (item != null && item.isEnabled() && onCellItemClick != null) {
                onCellItemClick.onCellClick(v, item);
            }
        }
    };

    public void setOnCellItemClick(OnCellItemClick onCellItemClick) {
        this.onCellItemClick = onCellItemClick;
    }

    /**
     * Shows the month of the given date.
     */
    public void setDateDisplay(Calendar date) {
        // Works on a copy set to midnight, so the caller's Calendar is left untouched and the day
        // comparisons in updateView ignore the time.
        dateDisplay = startOfDay(date);
        dateDisplay.set(Calendar.DAY_OF_MONTH, 1);
        updateView();
    }

    /**
     * The first day of the month shown.
     */
    public Calendar getDateDisplay() {
        // Returns the card's own instance; changing it changes the month this card draws at its
        // next updateView.
        return dateDisplay;
    }

    /**
     * The day drawn as chosen, or null.
     */
    void setSelectedDate(Calendar selectedDate) {
        // Package-private and does not redraw; CalendarCardPager calls updateView after it or
        // before the first draw.
        this.selectedDate = selectedDate;
    }

    /**
     * Redraws the days of the month shown.
     */
    public void updateView() {
        // Calendar.MONTH counts from 0, hence the + 1.
        titleView.setText(dateDisplay.get(Calendar.YEAR) + "年" + (dateDisplay.get(Calendar.MONTH) + 1) + "月");
        // Today at midnight, so today itself is not before today and stays selectable.
        Calendar today = startOfDay(Calendar.getInstance());
        // Sunday-first grid: DAY_OF_WEEK is 1 for Sunday, so offset is the number of blank cells
        // before day 1. A month starting on Wednesday (4) has offset 3, which puts day 1 in cell
        // 3.
        int offset = dateDisplay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = dateDisplay.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            // Cells are reused from month to month, so each one has its background, text and tag
            // cleared or replaced.
            cell.setBackgroundDrawable(null);
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setClickable(false);
                continue;
            }
            // Each tag gets its own clone set to that day, still at midnight from dateDisplay.
            Calendar date = (Calendar) dateDisplay.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            boolean enabled = !date.before(today);
            cell.setText(String.valueOf(day));
            cell.setTag(new CardGridItem(date, enabled));
            cell.setClickable(enabled);
            // Selection is checked first, so a selected day gets the circle even if it lies before
            // today. Today's accent color shows only when today is not selected.
            if (selectedDate != null && sameDay(date, selectedDate)) {
                ShapeDrawable circle = new ShapeDrawable(new OvalShape());
                circle.getPaint().setColor(COLOR_ACCENT);
                cell.setBackgroundDrawable(circle);
                cell.setTextColor(Color.WHITE);
            } else if (!enabled) {
                cell.setTextColor(COLOR_DISABLED);
            } else if (sameDay(date, today)) {
                cell.setTextColor(COLOR_ACCENT);
            } else {
                cell.setTextColor(COLOR_TEXT);
            }
        }
    }

    /**
     * Returns a copy; the argument is not changed.
     */
    private static Calendar startOfDay(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Compares year and day of year only, so the time of day does not matter.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}

package com.dalmevio.rentcustomer.widget.calendarcard;

import java.util.Calendar;

/**
 * One day cell of a CalendarCard.
 */
public class CardGridItem {
    private final Calendar date;
    private final boolean enabled;

    public CardGridItem(Calendar date, boolean enabled) {
        this.date = date;
        this.enabled = enabled;
    }

    /**
     * The day at 00:00, in the month the card shows.
     */
    public Calendar getDate() {
        return date;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

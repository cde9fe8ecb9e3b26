package com.dalmevio.rentcustomer.widget.calendarcard;

import android.view.View;

/**
 * Click on an enabled day of a CalendarCard.
 */
public interface OnCellItemClick {

    void onCellClick(View v, CardGridItem item);
}

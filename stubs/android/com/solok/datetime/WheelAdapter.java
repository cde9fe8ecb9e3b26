// Stand-in for solok's WheelAdapter: the items a WheelView shows.
package com.solok.datetime;

public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}

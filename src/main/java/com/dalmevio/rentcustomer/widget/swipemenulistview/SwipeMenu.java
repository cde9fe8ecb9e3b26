package com.dalmevio.rentcustomer.widget.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons shown at the right of a row when it is swiped left, in the order added.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

    SwipeMenu() {
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}

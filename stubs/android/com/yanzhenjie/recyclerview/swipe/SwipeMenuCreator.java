// Stand-in for recyclerview-swipe (1.0 API) SwipeMenuCreator: fills a row's menus, per view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}

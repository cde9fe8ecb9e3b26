package com.dalmevio.rentcustomer.module;

import com.dalmevio.rentcustomer.ui.NewStyleLoginActivity;

/**
 * 页面切换动画的分类: 以"关闭"方式（自下而上弹出、向下收起）进出的页面
 */
public class AnimManager {

    /**
     * Screens that open over the current one and close back to it, such as the login page.
     */
    private static final String[] CLOSE_PAGES = new String[]{
            NewStyleLoginActivity.class.getName()
    };

    public static boolean isClose(Class<?> activityClass) {
        return activityClass != null && isClose(activityClass.getName());
    }

    public static boolean isClose(String className) {
        for (String page : CLOSE_PAGES) {
            if (page.equals(className)) {
                return true;
            }
        }
        return false;
    }
}

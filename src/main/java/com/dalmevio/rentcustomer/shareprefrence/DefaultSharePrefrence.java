/*
 * Each key appears as a getter and a setter of the same name and type. A new key needs both
 * methods, and the value types used are boolean, long, int and String.
 */
package com.dalmevio.rentcustomer.shareprefrence;

/**
 * Accessor pairs over the app-wide default preferences: the no-argument form reads, the one-argument
 * form writes.
 */
public interface DefaultSharePrefrence {
    public boolean is_tip_hide_call();

    public void is_tip_hide_call(boolean value);

    public long fangshixiong_im();

    public void fangshixiong_im(long value);

    public long notification_time();

    public void notification_time(long value);

    public int valuation_count();

    public void valuation_count(int value);

    public int user_app_count();

    public void user_app_count(int value);

    public int enter_main_page_count();

    public void enter_main_page_count(int value);

    public String image_path();

    public void image_path(String value);

    public String no_disturb();

    public void no_disturb(String value);

    public boolean is_show_sale_hint();

    public void is_show_sale_hint(boolean value);

    public long click_buy_house_time();

    public void click_buy_house_time(long value);
}

/*
 * Converts between second-based timestamps, Date objects and calendar fields, and checks that date
 * strings exist; string output is left to FormatUtil.
 */
package com.dalmevio.rentcustomer.newcode.util;

import com.dalmevio.rentcustomer.util.FormatUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间戳均为秒，formatDate除外（毫秒）
 */
public class DateUtil {

    /**
     * 秒级时间戳转为"yyyy-MM-dd"
     */
    public static String timestampToString(long timestamp) {
        return FormatUtil.convertLongToString(timestamp);
    }

    public static Date timestampToDate(long timestamp) {
        // Seconds become milliseconds, e.g. 1 becomes 1000.
        return new Date(timestamp * 1000);
    }

    /**
     * @param month 1到12
     */
    public static Date parseDate(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes every field, milliseconds included, so the result does not carry the
        // current time's leftovers.
        calendar.clear();
        // Calendar months start at 0, so month 1 becomes January. The calendar is lenient, so
        // (2016, 2, 30) rolls over to 1 March 2016.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }

    public static long dateToTimestamp(Date date) {
        // Integer division drops the milliseconds, e.g. 1999 ms gives 1.
        return date.getTime() / 1000;
    }

    /**
     * 是否为存在的日期，格式"y-M-d"，如"2016-2-30"不合法
     */
    public static boolean isLegalDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("y-M-d");
        // Non-lenient parsing rejects out-of-range fields instead of rolling them into the next
        // month.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 毫秒时间戳转为"yyyy-MM-dd"
     */
    public static String formatDate(long millis) {
        return FormatUtil.convertLongToString(millis, "yyyy-MM-dd");
    }
}

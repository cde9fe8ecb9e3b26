/*
 * Formats Unix timestamps given as strings of seconds into display strings. Each call creates its
 * own SimpleDateFormat in the default time zone and locale. Most methods return a fallback string
 * when IsNullOrEmpty judges the input empty, but getYearMonthFromString parses without a check.
 * Several methods repeat ones in CommonUtils with different fallbacks or patterns.
 */
package com.dalmevio.rentcustomer.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期相关处理的工具类
 */
public class DateUtils {

    /**
     * 传入的开始时间戳和结束时间戳，返回格式如2015-04至2015-04
     *
     * @param starttime 开始时间戳
     * @param endtime   结束时间戳
     * @return 日期字符串
     */
    public static String getStartTimeAndEndTime(String starttime, String endtime) {

        String timeString = "";

        // Both timestamps must pass the emptiness check, or an empty string is returned; values
        // that pass but are not numbers throw NumberFormatException.
        if (!IsNullOrEmpty.isEmpty(starttime) && !IsNullOrEmpty.isEmpty(endtime)) {
            long start_time = Long.parseLong(starttime);
            long end_time = Long.parseLong(endtime);

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            // format receives a long, which DateFormat treats as milliseconds, hence the
            // multiplication by 1000. The result joins two year-month strings around a separator
            // character.
            String start = format.format(start_time * 1000);

            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
            String end = format1.format(end_time * 1000);


            timeString = start + "至" + end;

        }

        return timeString;
    }

    /**
     * 传入时间戳，返回格式如08月02日 周六 15时12分
     *
     * @param criculateTime 时间戳
     * @return 日期字符串
     */
    public static String getMonthDayWeekHourMimute(String criculateTime) {

        String timeString = "";

        if (!IsNullOrEmpty.isEmpty(criculateTime)) {
            long start_time = Long.parseLong(criculateTime);


            // E prints the short weekday name in the default locale, so the weekday text follows
            // the device language.
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日 E HH时mm分");
            timeString = format.format(start_time * 1000);


        }

        return timeString;
    }

    /**
     * 传入时间戳，返回格式如2015年08月02日 15时12分58秒  周六
     *
     * @param criculateTime 时间戳
     * @return 日期字符串
     */
    public static String getYearMonthDayHourMimuteSecondWeek(String criculateTime) {

        String timeString = "";

        if (!IsNullOrEmpty.isEmpty(criculateTime)) {
            long start_time = Long.parseLong(criculateTime);


            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒 E");
            // Same seconds-to-milliseconds step, giving a full date and time followed by the
            // weekday.
            timeString = format.format(start_time * 1000);


        }

        return timeString;
    }

    /**
     * 获取当前日期的字符串
     *
     * @return 当前日期的字符串，格式yyyy-MM-dd
     */
    public static String getStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);

        return dateString;
    }

    /**
     * 将时间戳转化为日期时间
     *
     * @param date 时间戳
     * @return 日期时间字符串
     */
    public static String getDateFromString(String date) {
        // Unlike CommonUtils.getDateFromString, input that isEmptyZero accepts returns this
        // placeholder rather than an empty string.
        String retDateStr = "未知";
        if (IsNullOrEmpty.isEmptyZero(date)) {
            return retDateStr;
        }
        long time = Long.parseLong(date);
        Date date2 = new Date(time * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        retDateStr = formatter.format(date2);
        return retDateStr;
    }

    /**
     * 将时间戳转化为精确到月的日期时间
     *
     * @param date 时间戳
     * @return 精确到月的日期时间
     */
    public static String getYearMonthFromString(String date) {
        // There is no empty check: null or blank input throws NumberFormatException from
        // parseLong.
        long time = Long.parseLong(date);
        Date date2 = new Date(time * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        String dateString = formatter.format(date2);

        return dateString;
    }


}

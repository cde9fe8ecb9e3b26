/*
 * Small stateless helpers: date formatting from epoch seconds, mapping an honorific to a gender
 * word, and picking a random share title. Each call builds its own SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.dalmevio.rentcustomer.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class CommonUtils {

    /**
     * Pool of share titles; getShareRandomTitle draws each of the four with equal chance.
     */
    private static String[] shareTitles = {"示例租房这套房子不错", "示例租房这套房子挺适合你", "同一个楼层，示例租房这套房子便宜300一月", "示例租房这套房子谁也别跟我抢"};

    /**
     * 获取当前日期的字符串
     *
     * @return 当前日期的字符串，格式yyyy-MM-dd
     */
    public static String getStringDate() {
        Date currentTime = new Date();
        // Formats in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);

        return dateString;
    }


    /**
     * 将时间戳转化为日期时间
     *
     * @param date
     * @return
     */
    public static String getDateFromString(String date) {
        String retDateStr = "";
        // Input that IsNullOrEmpty.isEmptyZero accepts returns an empty string; anything else must
        // parse as a long, or NumberFormatException is thrown.
        if (IsNullOrEmpty.isEmptyZero(date)) {
            return retDateStr;
        }
        long time = Long.parseLong(date);
        // The input is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects: 1500 becomes 1500000.
        Date date2 = new Date(time * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        retDateStr = formatter.format(date2);
        return retDateStr;
    }

    public static String getYearMonthFromString(String date) {
        // There is no empty check here: null or non-numeric input throws from parseLong.
        long time = Long.parseLong(date);
        Date date2 = new Date(time * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        String dateString = formatter.format(date2);

        return dateString;
    }


    public static String isBoyOrGirl(String boyOrGirl) {
        String boyOrGirlString = "";

        if (boyOrGirl != null) {

            // Only the exact text 女士 maps to 女; any other non-null value maps to 男, and null gives
            // an empty string.
            if (boyOrGirl.equals("女士")) {
                boyOrGirlString = "女";

            } else {
                boyOrGirlString = "男";

            }

        }


        return boyOrGirlString;
    }

    public static String getShareRandomTitle() {

        int length = shareTitles.length;

        // A new Random per call; nextInt(4) yields 0 to 3, always a valid index.
        Random random = new Random();
        int index = random.nextInt(length);

        return shareTitles[index];
    }
}

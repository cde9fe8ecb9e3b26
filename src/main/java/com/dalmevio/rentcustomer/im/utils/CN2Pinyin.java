/*
 * Turns text into upper-case index letters. getPinYinHeadChar maps only the first character to one
 * letter using ASCII ranges or pinyin4j. getPYFromCN converts the whole string through Hanyu.
 */
package com.dalmevio.rentcustomer.im.utils;

import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;

public class CN2Pinyin {
    public static String getPinYinHeadChar(String str) {
        // "A" is returned for null or empty input, and for a first character with no Latin letter
        // and no pinyin reading.
        String tempStr = "A";
        if (str == null || "".equals(str)) {
            return tempStr;
        }

        char firstChar = str.charAt(0);
        // 65 to 90 is ASCII A to Z and 97 to 122 is ASCII a to z. For example, 'b' (98) falls in
        // the second branch and yields "B".
        if ((firstChar > 64) && (firstChar < 91)) {
            tempStr = String.valueOf(firstChar).toUpperCase(Locale.getDefault());
        } else if ((firstChar > 96) && (firstChar < 123)) {
            tempStr = String.valueOf(firstChar).toUpperCase(Locale.ROOT);
        } else {
            // pinyin4j returns null for characters that are not Chinese, such as digits, which
            // leaves the default "A".
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(firstChar);
            if (pinyinArray != null) {
                // Only the first reading counts for a character with several readings, and only
                // its first letter is taken.
                tempStr = String.valueOf(pinyinArray[0].charAt(0)).toUpperCase(Locale.getDefault());
            }
        }

        return tempStr;
    }


    public static String getPYFromCN(String s) {
        Hanyu hanyucontext = new Hanyu();
        return hanyucontext.getStringPinYin(s).toUpperCase(Locale.getDefault());
    }
}

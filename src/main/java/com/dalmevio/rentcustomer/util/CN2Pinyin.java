/*
 * Converts Chinese text to pinyin forms: a full uppercase spelling through the project's Hanyu
 * class, a string of initials, and a single uppercase head letter. The last two use the pinyin4j
 * library, and non-Chinese letters are kept.
 */
package com.dalmevio.rentcustomer.util;

import java.util.Locale;

import com.dalmevio.rentcustomer.im.utils.Hanyu;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音的工具类
 */
public class CN2Pinyin
{

    /**
     * 汉字转成拼音
     *
     * @param chinese 汉字
     * @return 拼音
     */
    public static String getPYFromCN(String chinese)
    {
        Hanyu hanyu = new Hanyu();

        // The result is uppercased with the default locale, so letters such as i can map
        // differently under locales like Turkish.
        String py = hanyu.getStringPinYin(chinese);

        return py.toUpperCase(Locale.getDefault());
    }

    /**
     * 汉字转换为汉语拼音首字母，英文字符不变
     *
     * @param chines 汉字
     * @return 拼音
     */
    public static String convertHanYuToFirstSpell(String chines)
    {
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        // Lowercase, toneless output means each syllable begins with a plain letter a-z.
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++)
        {
            // Only characters above 128 are looked up; ASCII and code 128 itself are copied as
            // they are.
            if (nameChar[i] > 128)
            {
                try
                {
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    // When a character has several readings the first is used, and a character
                    // pinyin4j cannot map keeps its original form. Example: 中文ab gives zwab.
                    pinyinName += pinyinArray != null ? pinyinArray[0].charAt(0) : nameChar[i];
                } catch (BadHanyuPinyinOutputFormatCombination e)
                {

                    // On a format error the character is skipped entirely, shortening the result.
                    e.printStackTrace();
                }
            } else
            {
                pinyinName += nameChar[i];
            }
        }

        return pinyinName;
    }

    /**
     * 获取汉字字符串的拼音首字母（大写），如果是字母则原样转为大写返回，获取不到时返回A
     *
     * @param zh 汉字
     * @return 大写首字母
     */
    public static String getPinYinHeadChar(String zh)
    {
        String convert = "A";
        // Null or empty input falls back to A.
        if (zh == null || "".equals(zh))
        {
            return convert;
        }

        char head = zh.charAt(0);

       // Codes 65-90 and 97-122 are the ASCII letters; they are returned uppercased with
       // Locale.ROOT.
       if(head>64 && head<91||head>96 && head<123) //英文字符
        {
            return String.valueOf(head).toUpperCase(Locale.ROOT);
        } else //汉字
        {
            // Uses pinyin4j's default format, whose readings start with a lowercase letter;
            // digits, punctuation and other characters with no reading give null and leave the A
            // default. Example: 张三 gives Z.
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(head);
            if (pinyinArray != null)
            {
                convert = String.valueOf(pinyinArray[0].charAt(0)).toUpperCase(Locale.getDefault());
            }
        }





        return convert;
    }
}

package com.dalmevio.rentcustomer.im.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class Hanyu {
    private HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public Hanyu() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Full toneless pinyin of every character, first reading only, with no separator, e.g.
     * "北京A1" gives "beijingA1". Characters without a reading are kept as they are.
     */
    public String getStringPinYin(String str) {
        StringBuilder result = new StringBuilder();
        for (char c : str.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                result.append(pinyin[0]);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}

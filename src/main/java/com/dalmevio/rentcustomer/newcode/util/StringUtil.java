/*
 * String checks for input forms, mostly whole-string regex matches, plus display helpers built on
 * IsNullOrEmpty and StringUtils.
 */
package com.dalmevio.rentcustomer.newcode.util;

import com.dalmevio.rentcustomer.util.IsNullOrEmpty;
import com.dalmevio.rentcustomer.util.StringUtils;

public class StringUtil {

    /**
     * null、""和"null"都算空
     */
    public static boolean isEmpty(String str) {
        return IsNullOrEmpty.isEmpty(str);
    }

    /**
     * 空或者为0，如"0"、"0.0"
     */
    public static boolean isEmptyNumber(String number) {
        return IsNullOrEmpty.isEmptyZero(number);
    }

    /**
     * 空时显示"--"
     */
    public static String getEmptyStrOrData(String str) {
        return isEmpty(str) ? "--" : str;
    }

    /**
     * 11位，以1开头的手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // matches must cover the whole string, so "13812345678" passes and "+8613812345678" fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 4到6位数字的短信验证码
     */
    public static boolean isCaptcha(String captcha) {
        return captcha != null && captcha.matches("\\d{4,6}");
    }

    /**
     * 6到16位，不含空白
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("\\S{6,16}");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 定位得到的城市名去掉末尾的"市"，如"北京市"为"北京"
     */
    public static String parseCity(String city) {
        // Only one trailing "市" is removed; null and names without it come back unchanged.
        return city != null && city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /**
     * 隐藏手机号中间四位，如"138****5678"
     */
    public static String hideCompleteNumber(String phone) {
        return StringUtils.getHideNumberPhone(phone);
    }
}

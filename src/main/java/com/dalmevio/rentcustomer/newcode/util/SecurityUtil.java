/*
 * Hashes a password through StringUtils.md5.
 */
package com.dalmevio.rentcustomer.newcode.util;

import com.dalmevio.rentcustomer.util.StringUtils;

public class SecurityUtil {

    /**
     * 密码以32位小写md5发送
     */
    public static String md5Pwd(String password) {
        return StringUtils.md5(password);
    }
}

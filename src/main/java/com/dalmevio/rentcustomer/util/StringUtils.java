/*
 * Static helpers for generic array building, reading a stream as text, full-width to half-width
 * conversion, MD5 hex digests, range and decimal formatting for display, phone masking, hour
 * labels and appending lines to a file. Apart from reading AccountSharePreference, consuming a
 * stream and writing a file, the methods compute only from their arguments. formatIntRange and
 * formatDoubleRange share the 99999 open-ended convention, and formatDoubleRange builds its number
 * text with getDecimalFormat.
 */
package com.dalmevio.rentcustomer.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalmevio.rentcustomer.exception.DalmevioIOException;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;

import de.devland.esperandro.Esperandro;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("all")
public class StringUtils {

    /**
     *
     *  合并数组
     *
     * @param a
     * @param b
     * @return
     */
    public static <T> T[] concat(T[] a, T[] b,Class<T> tclass) {
        // When either side is null or empty, the other array itself is returned rather than a new
        // one. When both are null, the result is null.
        if(a==null||a.length==0)return b;
        if(b==null||b.length==0)return a;
        // tclass sets the runtime component type, so the unchecked cast to T[] holds. For example,
        // lengths 2 and 3 give a 5-slot array.
        final T[] c= (T[]) Array.newInstance(tclass, a.length + b.length);
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
    /**
     * ArrayList转数组
     *
     * @param arrayList
     * @return
     */
    public static <T,T2 extends T> T[] transformation(ArrayList<T2> arrayList,Class<T> tClass) {

        // Sizing the array exactly to the list lets toArray fill it in place.
        final T[] array = (T[]) Array.newInstance(tClass, arrayList.size());
        arrayList.toArray(array);
        return array;
    }

    /**
     * 在数组开头插入元素
     * @param array
     * @param t
     * @param <T>
     * @return
     */
    public static <T,T2 extends T> T[] appendElement(T[] array,T2 t,Class<T> tClass){
        // Builds a new array one slot longer, puts t at index 0 and shifts the originals up by
        // one, so [a, b] becomes [t, a, b]. array must be non-null.
        final T[] array2= (T[]) Array.newInstance(tClass, array.length+1);
        array2[0]=t;
        int i=1;
        for(T item:array){
            array2[i++]=item;
        }
        return array2;
    }
    /**
     * 将流文件转换为字符串
     *
     * @param inputStream
     * @return
     * @throws DalmevioIOException
     */
    public static String convertStreamToString(InputStream inputStream)
            throws DalmevioIOException {
        // Every line, the last included, ends with "\n", and "\r\n" becomes "\n". A read error is
        // only printed and the text read so far is returned. Only a failure to close throws
        // DalmevioIOException.
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    inputStream, "UTF-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // The caller's stream is closed whether or not reading succeeded, so it cannot be
                // reused afterwards.
                inputStream.close();
            } catch (IOException ex) {
                throw new DalmevioIOException(ex);
            }
        }

        return sb.toString();
    }


    /**
     * 将特殊符号转换成半角 避免因输入法兼容问题被转换为全角符号
     * @param str
     * @return
     */
    public static String ToDBC(String str) {
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Char 12288 is the ideographic space and is mapped to the ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Full-width forms 65281..65374 shift down by 65248 onto ASCII 33..126, so 65313
            // (full-width A) becomes 65 ('A'). Other chars are left unchanged.
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 统计数字字符个数
     *
     * @param info
     * @return
     */
    public static int NumberCount(String info) {
        int StrCount = 0;
        for (int i = 0; i < info.length(); i++) {
            // Only ASCII digits count; full-width digits are not matched.
            if (info.charAt(i) >= '0' && info.charAt(i) <= '9') {
                StrCount++;
            }
        }
        return StrCount;
    }

    /**
     * 获得短地址
     *
     * @param path
     * @return
     */
    public static String getShareUrl(String path) {
        // path is appended as given, without URL encoding.
        return "http://s.shortlink.example/" + path;
    }

    public static String getShareSubUrl(String super_path, String sub_path) {
        return "http://s.shortlink.example/" + super_path + "/" + sub_path;
    }

    /**
     * 生成MD5
     *
     * @param inputString
     * @return
     */
    public static String md5(String inputString) {
        byte[] d = null;
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            d = md.digest(inputString.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        // Each of the 16 digest bytes becomes two lowercase hex digits, so the result is always 32
        // characters long.
        final StringBuilder str = new StringBuilder(d.length * 2);

        for (byte b : d) {
            // Bytes below 0x10 are padded, so 0x0a prints as "0a" and not "a". Masking with 0xFF
            // maps negative bytes into 0..255.
            if ((b & 0xFF) < 0x10)
                str.append("0");

            str.append(Integer.toHexString(b & 0xFF));

        }

        return str.toString();
    }

    /**
     * 格式化String类型数值范围
     *
     * @param values
     * @return
     */
    public static String formatIntRange(ArrayList<Integer> values, String format) {
        // Exactly two values (low, high) are needed; otherwise the result is "". Equal values
        // print once, so [3, 3] with "k" gives "3k". A high of 99999 means open-ended, so [3,
        // 99999] gives "3k以上". Otherwise [2, 4] gives "2-4k".
        if (values != null && values.size() == 2)
            return values.get(0).equals(values.get(1)) ? String
                    .valueOf(values.get(0)) + format : values.get(0)
                    + (values.get(1).intValue() == 99999 ? "" : "-"
                    + String.valueOf(values.get(1))) + format
                    + (values.get(1).intValue() == 99999 ? "以上" : "");
        return "";
    }

    /**
     * 格式化double类型数值范围
     *
     * @param values
     * @param format
     * @return
     */
    public static String formatDoubleRange(ArrayList<Double> values,
                                           String format) {
        // Uses the same rules as formatIntRange, with numbers passed through getDecimalFormat.
        // [1.5, 99999.0] with "k" gives "1.5k以上", and [1.0, 2.5] gives "1-2.5k".
        if (values != null && values.size() == 2)
            return values.get(0).equals(values.get(1)) ? getDecimalFormat(values.get(0))
                    + format
                    : getDecimalFormat(values.get(0))
                    + (values.get(1).doubleValue() == 99999.0 ? "" : "-"
                    + getDecimalFormat(values.get(1))) + format
                    + (values.get(1).doubleValue() == 99999.0 ? "以上" : "");
        return "";
    }

    public static String getDecimalFormat(double tempString) {
        String tempReturn = "";
        // Locale.US forces a '.' separator, which the suffix checks below rely on. The value is
        // first rounded to two decimals.
        tempReturn = String.format(Locale.US, "%.2f", tempString);
        // Trailing zeros are trimmed: 3.0 goes "3.00" to "3", 2.5 goes "2.50" to "2.5", and 1.234
        // stays as "1.23".
        if (tempReturn.endsWith(".00")) {
            tempReturn = tempReturn.substring(0, tempReturn.length() - 3);
        }
        if (tempReturn.endsWith(".0")) {
            tempReturn = tempReturn.substring(0, tempReturn.length() - 2);
        }
        if (tempReturn.contains(".")) {
            if (tempReturn.endsWith("0")) {
                tempReturn = tempReturn.substring(0,
                        tempReturn.length() - 1);
            }
        }
        return tempReturn;
    }

    /**
     * 获取用户名（主机除外）
     *
     * @param jid
     * @return
     */
    public static String getJIDWithoutHost(String jid) {
        // Returns the text before the first '@', or the whole string when there is no '@'.
        return jid.split("@")[0];
    }

    /**
     * 获取从起始值到终止值间的数值字符串列表
     *
     * @param start
     * @param end
     * @return
     */
    public static List<String> getListNumberString(int start, int end) {
        List<String> numberList = new ArrayList<String>();
        // Both ends are inclusive and hours below 10 are zero-padded, so (8, 10) gives "08:00",
        // "09:00", "10:00". A start greater than end gives an empty list.
        for (int i = start; i <= end; i++) {
            if (i < 10) {
                numberList.add("0" + String.valueOf(i) + ":00");
            } else {
                numberList.add(String.valueOf(i) + ":00");
            }
        }
        return numberList;
    }


    /**
     * 获取用户名称（姓名|手机号）
     *
     * @param context
     * @return
     */
    public static String getUserNameFromAccountSharePreference(Context context) {
        StringBuffer yourname = new StringBuffer("");
        final AccountSharePreference pref = Esperandro.getPreferences(AccountSharePreference.class, context);
        // Without a stored user name, the masked account number is shown. Otherwise the name is
        // followed by a title chosen by gender code M or F, and any other or empty code adds
        // nothing.
        if (IsNullOrEmpty.isEmpty(pref.user_name())) {
            yourname.append(getHideNumberPhone(pref.account()));
        } else {
            String sex = pref.user_gender();
            if (null != sex && !"".equals(sex)) {
                if ("M".equals(sex))
                    sex = "先生";
                else if ("F".equals(sex))
                    sex = "女士";
                else
                    sex = "";
            } else
                sex = "";
            yourname.append(pref.user_name().concat(sex));
        }
        return yourname.toString();
    }


    /**
     * 获取隐藏手机号
     *
     * @param number
     * @return
     */
    public static String getHideNumberPhone(String number) {
        StringBuffer fristName = new StringBuffer("");
        if (!IsNullOrEmpty.isEmpty(number)) {
            // Keeps the first three characters and everything from index 7, so "13812345678"
            // becomes "138****5678". number needs at least seven characters for these substrings.
            fristName.append(number.substring(0, 3));
            fristName.append("****");
            fristName.append(number.substring(7, number.length()));
        }
        return fristName.toString();
    }

    public static void WriteTxtFile(String context, String FilePath) {
        RandomAccessFile mm = null;
        String filePath = FilePath;
        String strContent = context + "\n";
        try {
            File myFilePath = new File(filePath);
            if (!myFilePath.exists()) {
                myFilePath.createNewFile();
            }
            mm = new RandomAccessFile(myFilePath, "rw");
            // Seeking to the current length makes each call append a line rather than overwrite,
            // and the file is created first if absent. getBytes uses the platform default charset.
            mm.seek(myFilePath.length());
            mm.write(strContent.getBytes());
            mm.close();
        } catch (Exception e) {
        }
    }

    public static boolean isTrue(String str) {
       if(TextUtils.isEmpty(str))return false;
        // Only the exact string "1" counts as true; null and empty give false.
        return "1".equals(str);
    }

    /**
     * 将特殊符号转换成半角 避免因输入法兼容问题被转换为全角符号
     * @param str
     * @return
     */
    public static String toDBC(String str) {
        // Applies the same mapping as ToDBC: the ideographic space becomes a space and full-width
        // forms move onto ASCII.
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}

/*
 * Validates Chinese mobile and landline numbers. Each rejection shows a toast through TipTool, and
 * the returned PhoneValideEntity is marked valid, with the cleaned digits, only on success.
 * isValide normalizes the input, then sends numbers starting with 1 to the mobile check and the
 * rest to the landline check. Both checks normalize again, which leaves an already normalized
 * number unchanged. isPhoneNumber repeats the mobile test without its own toasts.
 */
package com.dalmevio.rentcustomer.util;

import android.app.Activity;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PhoneValideEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 电话验证工具类
 * 
 */
public class TelephoneNumUtil {
	public static PhoneValideEntity isValide(Activity mContext, String num) {
		String number = "";
		PhoneValideEntity phoneVlideEntity = new PhoneValideEntity();
		// Null or empty input shows the number_err5 toast and returns the entity unchanged.
		if (num != null && !"".equals(num)) {
			number = normalizePhone(mContext, num);
			// An empty normalized result means normalizePhone has already rejected the number with
			// its own toast.
			if (!"".equals(number)) {
				if (number.startsWith("1")) {
					phoneVlideEntity = isValideMobile(mContext, number); // 验证移动电话
				} else {
					phoneVlideEntity = isValideLandline(mContext, number); // 验证固定电话
				}
			}
		} else {
			TipTool.onCreateToastDialog(mContext,
					mContext.getString(R.string.number_err5));
		}
		return phoneVlideEntity;
	}

	/**
	 * 验证手机号码
	 * 
	 * @param mContext
	 * @return
	 */
	public static PhoneValideEntity isValideMobile(Activity mContext, String num) {
		String phone = normalizePhone(mContext, num);
		PhoneValideEntity phoneVlideEntity = new PhoneValideEntity();
		if (phone.length() != 11) {
			TipTool.onCreateToastDialog(mContext,
					mContext.getString(R.string.number_err4));
		} else {
			// With the length fixed at 11, find succeeds only for a leading 1 followed by ten
			// digits, such as "13812345678".
			String patternStr = "(1+\\d{10})$";
			Pattern p = Pattern.compile(patternStr);
			Matcher m = p.matcher(phone);
			boolean isMatch = m.find();
			if (isMatch) {
				phoneVlideEntity.setValide(true);
				phoneVlideEntity.setPhoneResult(phone);
			} else {
				TipTool.onCreateToastDialog(mContext,
						mContext.getString(R.string.number_err4));
			}
		}
		return phoneVlideEntity;
	}

	/**
	 * 验证固定电话
	 * 
	 * @param mContext
	 * @return
	 */
	public static PhoneValideEntity isValideLandline(Activity mContext,
			String num) {
		String phone = normalizePhone(mContext, num);
		PhoneValideEntity phoneVlideEntity = new PhoneValideEntity();
		// Separators are dropped here, so "010-12345678" is judged as "01012345678".
		String phoneNumber = phone.replaceAll("[^0-9]", ""); // 去除非数字字符
		// Seven or eight digits without a leading 0 pass as a local number. Eleven or twelve
		// digits with a leading 0 must start with a listed area code. Any other length is
		// rejected.
		if ((phoneNumber.length() >= 7 && phoneNumber.length() <= 8)
				&& !phoneNumber.startsWith("0")) {
			phoneVlideEntity.setValide(true);
			phoneVlideEntity.setPhoneResult(phoneNumber);
		} else if ((phoneNumber.length() >= 11 && phoneNumber.length() <= 12)
				&& phoneNumber.startsWith("0")) {
			boolean isMatch = matchPostCode(mContext, phoneNumber);
			if (isMatch) {
				phoneVlideEntity.setValide(true);
				phoneVlideEntity.setPhoneResult(phoneNumber);
			} else {
				TipTool.onCreateToastDialog(mContext,
						mContext.getString(R.string.number2_err3));
			}
		} else {
			TipTool.onCreateToastDialog(mContext,
					mContext.getString(R.string.number2_err3));
		}
		return phoneVlideEntity;
	}

	/**
	 * 清除前缀、空格、字符
	 * 
	 * @param mContext
	 * @param phone
	 * @return
	 */
	private static String normalizePhone(Activity mContext, String phone) {
		// Keeps only the characters in the class (digits, '+' and '|'), then strips a leading +86
		// or 0086, so "+86 138-1234-5678" becomes "13812345678".
		phone = phone.replaceAll("[^0-9|\\+]", "");
		phone = phone.replaceAll("^(\\+86|0086)", "");
		// A remaining + or 00 prefix marks another country's code, so the number is turned into an
		// empty string after a toast.
		if (phone.startsWith("+") || phone.startsWith("00")) {
			phone = "";
			TipTool.onCreateToastDialog(mContext,
					mContext.getString(R.string.number_err1));
		}
		return phone;
	}

	/**
	 * 验证区号
	 * 
	 * @param mContext
	 * @param number
	 * @return
	 */
	public static boolean matchPostCode(Activity mContext, String number) {
		InputStream inputStream = mContext.getResources().openRawResource(
				R.raw.num);
		// 根据流获得一个输入流的阅读器
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream));
		String line;
		try {
			line = reader.readLine();
			while (line != null) {
				// Each resource line is one prefix. The first line the number starts with returns
				// true, and the finally block still closes the reader. A read error ends the
				// search with false.
				if (number.startsWith(line)) {
					return true;
				}
				line = reader.readLine();
			}
		} catch (IOException e) {
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
			}
		}
		return false;
	}
	/**
	 * 验证手机号码
	 * 
	 * @param mContext
	 * @return
	 */
	public static boolean isPhoneNumber(Activity mContext, String num) {
		String phone = normalizePhone(mContext, num);
		if (phone.length() != 11) {
			return false;
		} else {
			String patternStr = "(1+\\d{10})$";
			Pattern p = Pattern.compile(patternStr);
			Matcher m = p.matcher(phone);
			boolean isMatch = m.find();
			if (isMatch) {
				return true;
			} else {
				return false;
			}
		}
	}
}

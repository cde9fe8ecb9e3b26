package com.dalmevio.rentcustomer.util;

public class IsNullOrEmpty {
	
	/**
	 * 检测传入对象是否不为空
	 * 
	 * @param obj
	 *            对象
	 * @return
	 */
	public static boolean isNotEmpty(Object obj) {
		if (obj == null) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * 检测传入对象是否为空
	 * @param obj
	 * @return
     */
	public static boolean isEmpty(Object obj) {
		return obj == null ;
	}


	/**
	 * 检测传入字符串是否为空
	 * 
	 * @param input
	 *            字符串
	 * @return
	 */
	public static boolean isEmpty(String input) {
		// The literal text "null" counts as empty, as in the checks below.
		if (input == null || "".equals(input) || "null".equals(input)) {
			return true;
		}

		return false;
	}

	public static boolean isEmptyZero(String input) {
		if (input == null || "".equals(input) || "null".equals(input) || "0".equals(input) || "0.0".equals(input)) {
			return true;
		}

		return false;
	}

	/**
	 * 检测传入字符串是否为空,或者值为'不限'
	 * 
	 * @param input
	 *            字符串
	 * @return
	 */
	public static boolean isEmptyNoLimited(String input) {
		if (input == null || "".equals(input) || "null".equals(input)|| "不限".equals(input)) {
			return true;
		}
		return false;
	}
	
}

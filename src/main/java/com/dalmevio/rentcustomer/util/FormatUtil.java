package com.dalmevio.rentcustomer.util;

import android.content.Context;

import com.dalmevio.rentcustomer.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class FormatUtil {
	/**
	 * Public and mutable; getAppintTime formats its date part with whatever this holds.
	 */
	public static String datePattern = "yyyy-MM-dd";
	/***
	 * 转换日期变成毫秒
	 *
	 * @param str
	 * @param dataStyle
	 * @return
	 */
	public static long convertStringToLong(String str, String dataStyle) {
		// Input and result are in milliseconds. A parse failure returns 0, which cannot be told
		// apart from the epoch itself.
		SimpleDateFormat format = new SimpleDateFormat(dataStyle);
		try {
			return format.parse(str).getTime();
		} catch (Exception e) {
			return 0;
		}
	}

	/***
	 * 毫秒转换成日期字符串
	 *
	 * @param created_at
	 * @param dataStyle
	 * @return
	 */
	public static String convertLongToString(long created_at, String dataStyle) {
		SimpleDateFormat format = new SimpleDateFormat(dataStyle);
		Date date = new Date(created_at);
		return format.format(date);
	}

	public static String convertLongToHourMinute(long created_at) {
		return convertLongToString(created_at * 1000, "HH:mm");
	}

	public static String convertLongToStringDate(long created_at, String dataStyle) {
		SimpleDateFormat format = new SimpleDateFormat(dataStyle);
		Date date = new Date(created_at * 1000);
		return format.format(date);
	}

	public static String convertStringToStringDate(String created_at, String dataStyle) {
		SimpleDateFormat format = new SimpleDateFormat(dataStyle);
		Date date = new Date(Long.parseLong(created_at) * 1000);
		return format.format(date);
	}

	/**
	 * @param created_at
	 * @return yyyy-MM-dd
	 */
	public static String convertLongToString(long created_at) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(created_at * 1000);
		return format.format(date);
	}

	/**
	 * @param created_at
	 * @return 上午/下午
	 */
	public static String getAPInfo(long created_at) {
		Calendar c = Calendar.getInstance();
		Date date = new Date(created_at * 1000);
		c.setTime(date);
		int apInt = c.get(Calendar.AM_PM);
		String result = getAmPmStr(apInt);

		return result;
	}

	public static String getYouWantTime(String time, String pattern) {
		Long createTime = Long.parseLong(time);
		Date date = new Date(createTime * 1000);

		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		return dateFormat.format(date);
	}

	/**
	 * 明确的时间 精确到周
	 *
	 * @param created_at
	 * @return
	 */
	public static String getAppintTime(long created_at) {
		Calendar c = Calendar.getInstance();
		Date date = new Date(created_at * 1000);
		c.setTime(date);
		String YouWantTime = getYouWantTime(created_at+"", datePattern);
		Integer dateInt = Integer.valueOf(c.get(Calendar.DAY_OF_WEEK));
		String Week = (2 == dateInt ? "周一"
				: 3 == dateInt ? "周二" : 4 == dateInt ? "周三"
				: 5 == dateInt ? "周四" : 6 == dateInt ? "周五"
				: 7 == dateInt ? "周六" : 1 == dateInt ? "周日" : "");

		String AM_PM = getAPInfo(created_at);
		String hm = convertLongToHourMinute(created_at);
		return YouWantTime + " " + Week + " " + AM_PM + hm;

	}
	/**
	 * @param created_at
	 * @return yyyy-MM-dd
	 */
	public static String convertDateToString(long created_at) {
		// Takes seconds. Month and day are not zero-padded, and the result ends with a trailing
		// space.
		Calendar c = Calendar.getInstance();
		Date date = new Date(created_at * 1000);
		c.setTime(date);
		String year = String.valueOf(c.get(Calendar.YEAR));
		String month = String.valueOf(c.get(Calendar.MONTH) + 1);
		String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		Integer date1 = Integer.valueOf(c.get(Calendar.DAY_OF_WEEK));
		String dateS = (2 == date1 ? "周一" : 3 == date1 ? "周二"
				: 4 == date1 ? "周三" : 5 == date1 ? "周四" : 6 == date1 ? "周五"
				: 7 == date1 ? "周六" : 1 == date1 ? "周日" : "");
		String result = year + "-" + month + "-" + day + " " + dateS +" ";
		return result;
	}

	public static String convertDateToStringWithoutWeek(long timel) {
		Calendar c = Calendar.getInstance();
		long timeLong = timel * 1000;
		Date date = new Date(timeLong);
		c.setTime(date);
		String year = String.valueOf(c.get(Calendar.YEAR));
		String month = String.valueOf(c.get(Calendar.MONTH) + 1);
		String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));

		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);

		String result = year + "-" + month + "-" + day + " " + FormatZero(hour)
				+ ":" + FormatZero(minute);
		return result;
	}

	/**
	 * Pads 0 to 9 to two digits, e.g. 7 gives "07".
	 */
	public static String FormatZero(int param) {
		if (param == 0) {
			return "00";
		} else if (param < 10) {
			return "0" + param;
		} else {
			return param + "";
		}
	}

	public static long getCurrentTime() {
		Calendar c = Calendar.getInstance();
		return c.getTimeInMillis();
	}

	public static boolean isToday(long _time) {
		Calendar now = Calendar.getInstance();
		int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
		now.setTime(new Date(_time));
		int someday = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
		return today == someday ? true : false;
	}

	/**
	 * @param created_at
	 * @return yyyy年M月d日
	 */
	public static String convertDateToCHINAString(long created_at) {
		Calendar c = Calendar.getInstance();
		Date date = new Date(created_at * 1000);
		c.setTime(date);
		String year = String.valueOf(c.get(Calendar.YEAR));
		String month = String.valueOf(c.get(Calendar.MONTH) + 1);
		String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		String result = year + "年" + month + "月" + day + "日";
		return result;
	}

	/**
	 * @param startT
	 * @param endT
	 * @return yyyy年M月d日至M月d日
	 */
	public static String convertDateToCHINAStringDuration(long startT, long endT) {
		// The year shown is taken from the start time only.
		Calendar c = Calendar.getInstance();
		Date date = new Date(startT * 1000);
		c.setTime(date);
		String year = String.valueOf(c.get(Calendar.YEAR));
		String monthS = String.valueOf(c.get(Calendar.MONTH) + 1);
		String dayS = String.valueOf(c.get(Calendar.DAY_OF_MONTH));

		Date dateEnd = new Date(endT * 1000);
		c.setTime(dateEnd);
		String monthE = String.valueOf(c.get(Calendar.MONTH) + 1);
		String dayE = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		String result = year + "年" + monthS + "月" + dayS + "日至" + monthE + "月" + dayE + "日";
		return result;
	}

	public static String convertDate(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date(time * 1000);
		return format.format(date);
	}

	public static String convertDateDay(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date(time * 1000);
		return format.format(date);
	}

	/**
	 * SimpleDateFormat keeps mutable state, so these shared formats are held per thread; the other
	 * methods create a new instance on every call instead.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return createDateTimeFormat();
		}

		protected SimpleDateFormat createDateTimeFormat() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};
	private static final ThreadLocal<SimpleDateFormat> monthDayFormat = new ThreadLocal<SimpleDateFormat>() {
		protected SimpleDateFormat initialValue() {
			return createMonthDayFormat();
		}

		protected SimpleDateFormat createMonthDayFormat() {
			return new SimpleDateFormat("MM-dd");
		}
	};

	/**
	 * Returns null when the text does not match "yyyy-MM-dd HH:mm:ss".
	 */
	public static Date toDate(String timeString) {
		Date date = null;
		try {
			date = dateTimeFormat.get().parse(timeString);
		} catch (ParseException e) {
		}
		return date;
	}

	// 返回描述时间
	public static String friendly_time(String time, Context context) {

		// This overload takes milliseconds, unlike most methods here, which take seconds and
		// multiply by 1000, so time must be an epoch-millisecond string; a non-numeric value
		// throws NumberFormatException.
		String dateTime = convertLongToString(Long.valueOf(time),
				"yyyy-MM-dd HH:mm:ss");

		Date date = toDate(dateTime);
		if (date == null) {
			return "Unknown";
		}

		String ftime = "";
		Calendar cal = Calendar.getInstance();
		String curDate = convertLongToString(cal.getTimeInMillis(), "yyyy-MM-dd");
		String paramDate = convertLongToString(date.getTime(), "yyyy-MM-dd");

		// Equal "yyyy-MM-dd" strings take the hours/minutes path; anything under one minute shows as 1
		// minute.
		if (curDate.equals(paramDate)) {
			int hour = (int) ((cal.getTimeInMillis() - date.getTime()) / 3600000);
			if (hour == 0) {
				ftime = Math.max(
						(cal.getTimeInMillis() - date.getTime()) / 60000, 1)
						+ context.getString(R.string.minutes_ago);
			} else {
				ftime = hour + context.getString(R.string.hours_ago);
			}
		} else {
			// Days are counted on UTC day boundaries, because epoch millis are divided by 86400000
			// with no time zone offset. A later day gives a negative count, matches no branch and
			// returns "".
			long lt = date.getTime() / 86400000;
			long ct = cal.getTimeInMillis() / 86400000;
			int days = (int) (ct - lt);
			if (days == 0) {
				int hour = (int) ((cal.getTimeInMillis() - date.getTime()) / 3600000);
				if (hour == 0)
					ftime = Math.max(
							(cal.getTimeInMillis() - date.getTime()) / 60000,
							1) + context.getString(R.string.minutes_ago);
				else
					ftime = hour + context.getString(R.string.hours_ago);
			} else if (days == 1) {
				ftime = context.getString(R.string.yesterday);
			} else if (days == 2) {
				ftime = context.getString(R.string.the_day_before_yestoday);
			} else if (days > 2 && days <= 10) {
				ftime = days + context.getString(R.string.days_ago);
			} else if (days > 10) {
				ftime = monthDayFormat.get().format(date);
			}
		}
		return ftime;
	}

	/**
	 * 比较时间，开始时间不早于结束时间时返回true
	 * @param startHour
	 * @param startMinute
	 * @param endHour
	 * @param endMinute
	 * @return
     */
	public static boolean compareTime(int startHour, int startMinute, int endHour, int endMinute) {
		// Returns true when start is at or after end, so equal times count as true. Unparsable
		// input returns false.
		boolean isOkTime = false;
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");

		try {
			Date startTime = format.parse(String.valueOf(startHour) + ":" + String.valueOf(startMinute));
			Date endTime = format.parse(String.valueOf(endHour) + ":" + String.valueOf(endMinute));
			if (startTime.getTime()-endTime.getTime() >= 0) {
				isOkTime = true;
			}
		} catch (Exception e) {

		}

		return isOkTime;
	}

	public static boolean compareTime(String startH, String endH) {
		boolean isOkTime = false;
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");

		try {
			Date startTime = format.parse(startH);
			Date endTime = format.parse(endH);
			if (startTime.getTime()-endTime.getTime() >= 0) {
				isOkTime = true;
			}
		} catch (Exception e) {

		}

		return isOkTime;
	}

	/**
	 * Parsing then re-formatting pads single digits: (9, 5, 18, 0) gives "09:05-18:00". A parse
	 * failure returns "".
	 */
	public static String formatVisitTime(int startHour, int startMinute, int endHour, int endMinute) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		String result = "";
		try {
			Date startTime = format.parse(String.valueOf(startHour) + ":" + String.valueOf(startMinute));
			Date endTime = format.parse(String.valueOf(endHour) + ":" + String.valueOf(endMinute));
			result = format.format(startTime) + "-" + format.format(endTime);
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * A part is skipped if null, blank or "0" after trimming, but is appended untrimmed. ("3",
	 * "2", "501") gives "3号楼2单元501室".
	 */
	public static String getHouseHallString(String building, String unit, String room) {
		StringBuffer textbuffer = new StringBuffer();
		if (building != null && !"".equals(building.trim()) && !"0".equals(building.trim())) {
			textbuffer.append(building + "号楼");
		}

		if (unit != null && !"".equals(unit.trim()) && !"0".equals(unit.trim())) {
			textbuffer.append(unit + "单元");
		}

		if (room != null && !"".equals(room.trim()) && !"0".equals(room.trim())) {
			textbuffer.append(room + "室");
		}
		return textbuffer.toString();
	}

	public static String getNameWithGender(String name, String gender) {

		// Only a name of length 0 or 1 gets the title suffix; any other gender value leaves it
		// unchanged.
		if (name != null && name.length() <= 1) {
			if ("M".equals(gender)) {
				name = name + "先生";
			} else if ("F".equals(gender)) {
				name = name + "女士";
			}
		}
		return name;

	}
	
	/**
	 * 转换户型-几室几厅几卫
	 *
	 * @param room
	 * @param hall
	 * @param toilet
	 * @return
	 */
	public static String getRoomHallString(String room, String hall, String toilet) {
		StringBuffer textbuffer = new StringBuffer();
		
		// isEmptyZero also drops "null", "0" and "0.0": ("3", "1", "0") gives "3室1厅".
		if (!IsNullOrEmpty.isEmptyZero(room)) {
			textbuffer.append(room + "室");
		}

		if (!IsNullOrEmpty.isEmptyZero(hall)) {
			textbuffer.append(hall + "厅");
		}

		if (!IsNullOrEmpty.isEmptyZero(toilet)) {
			textbuffer.append(toilet + "卫");
		}

		return textbuffer.toString();
	}
	public static String getCarPortString(int countNumber) {
		if (countNumber == 0) {
			return "";
		} else {
			return "，车位x" + countNumber;
		}
	}

	public static String getCarPortString(String carPort) {
		if (IsNullOrEmpty.isEmptyZero(carPort)) {
			return "";
		} else {
			return "，车位x" + carPort;
		}
	}

	public static String getRoomHallString(int room, int hall, int toilet) {
		StringBuffer textbuffer = new StringBuffer();
		if (room > 0) {
			textbuffer.append(room + "室");
		}

		if (hall > 0) {
			textbuffer.append(hall + "厅");
		}

		if (toilet > 0) {
			textbuffer.append(toilet + "卫");
		}

		return textbuffer.toString();
	}

	/**
	 * 筛选条件的显示样式：户型、面积及附加说明
	 * @return
     */
	public static String getRoomHallStringFilter(int room, int hall, String buildingArea, String dropdown) {
		StringBuffer textbuffer = new StringBuffer();
		if (room > 0) {
			textbuffer.append(room + "室");
		}

		if (hall > 0) {
			textbuffer.append(hall + "厅");
		}

		textbuffer.append(" " + buildingArea + "㎡");
		if (!"未知".equals(dropdown)) {
			textbuffer.append(" " + dropdown);
		}
		return textbuffer.toString();
	}

	/**
	 * 筛选条件的面积显示样式
	 * @return
	 */
	public static String getBuildingAreaString(String buildingArea) {
		return " " + buildingArea + "㎡";
	}

	/**
	 * 筛选条件的楼层显示样式
	 * @return
	 */
	public static String getFloor(String floor, String topFloor) {
		return " " + floor + "层/" + topFloor + "层";
	}

	public static String getTowardsString(String towards) {
		if (!IsNullOrEmpty.isEmpty(towards)) {
			return "，" + towards;
		} else {
			return "";
		}
	}

	public static String getDecorationString(String decoration) {
		if (!IsNullOrEmpty.isEmpty(decoration)) {
			return "，" + decoration;
		} else {
			return "";
		}
	}

	public static String getBuildingYearString(String buildingYear) {
		if (!IsNullOrEmpty.isEmptyZero(buildingYear)) {
			return "，" + buildingYear + "年";
		} else {
			return "";
		}
	}

	public static String getNoZeroString(String valuation) {
		try {
			// BigDecimal.valueOf goes through Double.toString; toPlainString keeps a stripped 100
			// as "100" instead of "1E+2". "100.50" gives "100.5". Null or non-numeric input
			// returns "0".
			BigDecimal big = BigDecimal.valueOf(Double.parseDouble(valuation));
			String number = big.stripTrailingZeros().toPlainString();
			if (number.endsWith(".0")) {
				return number.replace(".0", "");
			} else {
				return number;
			}
		} catch (Exception e) {
			return "0";
		}
	}

	/**
	 * Parts that are empty, "null" or "不限" are skipped, and the leading "-" is cut off: ("不限",
	 * "A", "B", null) gives "A-B".
	 */
	public static String getZCQYString(String province, String city, String community, String area) {
		StringBuffer zcqy = new StringBuffer();
		if (!IsNullOrEmpty.isEmptyNoLimited(province)) {
			zcqy.append("-" + province);
		}
		if (!IsNullOrEmpty.isEmptyNoLimited(city)) {
			zcqy.append("-" + city);
		}
		if (!IsNullOrEmpty.isEmptyNoLimited(community)) {
			zcqy.append("-" + community);
		}
		if (!IsNullOrEmpty.isEmptyNoLimited(area)) {
			zcqy.append("-" + area.replaceAll(",", ", "));
		}
		if (zcqy.toString().startsWith("-")) {
			return zcqy.substring(1);
		}
		return zcqy.toString();
	}

	/**
	 * Groups thousands and keeps at most two decimals, rounding half-even: "1234567.891" gives
	 * "1,234,567.89". Non-numeric input throws NumberFormatException.
	 */
	public static String getThousandString(String money) {
		double price = Double.parseDouble(money);
		DecimalFormat df = new DecimalFormat("###,###.##");
		return df.format(price);
	}

	/**
	 * Empty or "null" gives false, and non-numeric text throws NumberFormatException.
	 */
	public static boolean checkExpectedPrice(String priceText) {
		if (IsNullOrEmpty.isEmpty(priceText)) {
			return false;
		} else {
			double price = Double.parseDouble(priceText);
			return price < 1000000;
		}
	}

	/**
	 * A value of 0 means that valuation is absent.
	 */
	public static String getValuationString(Context context, int autoVal, int manVal) {
		if (autoVal == 0 && manVal == 0) {
			return context.getString(R.string.no_valuation);
		} else if (autoVal == 0) {
			return manVal + context.getString(R.string.agent_valuation);
		} else if (manVal == 0) {
			return autoVal + context.getString(R.string.auto_valuation);
		} else {
			return autoVal + context.getString(R.string.auto_valuation) + "，" + manVal + context.getString(R.string.agent_valuation);
		}
	}

	public static String getFiveYearString(String isFiveYear) {
		if ("1".equals(isFiveYear)) {
			return "，购买已满5年";
		} else {
			return "";
		}
	}

	public static String getOnlyHouseString(String isOnlyHouse) {
		if ("1".equals(isOnlyHouse)) {
			return "，家庭唯一住房";
		} else {
			return "";
		}
	}

	/**
	 * 美化价格显示，负一为面议
	 *
	 * @param price
	 * @return
     */
	public static String getPriceString(String price) {
		// "-1" means the price is negotiable (面议); empty, "0" or "0.0" returns "".
		if (IsNullOrEmpty.isEmptyZero(price)) {
			return "";
		} else if ("-1".equals(price)) {
			return "面议";
		} else {
			return price +"万元";
		}
	}

	/**
	 * 消除Double类型末尾的0
	 *
	 * @param number
	 * @return
     */
	public static String getNoDecimalString(String number) {
		// Rounds to one decimal: 12.0 gives "12", 12.34 gives "12.3". The decimal separator is
		// always a dot, whatever the default locale.
		String value = String.format(Locale.US, "%.1f", Double.parseDouble(number));
		if (value.endsWith(".0")) {
			return value.replace(".0", "");
		} else {
			return value;
		}
	}

	/**
	 * 消除Double类型末尾的0
	 *
	 * @param value
	 * @return
	 */
	public static String getNoDecimalString(double value) {

		String number = String.format(Locale.US, "%.1f", value);
		if (number.endsWith(".0")) {
			return number.replace(".0", "");
		} else {
			return number;
		}
	}

	public static String formatNoteWithPriceNoTitle(Context context, String note, String price) {
		if (IsNullOrEmpty.isEmpty(price) && IsNullOrEmpty.isEmpty(note)) {
			return "";
		}
		String priceString = "";
		// A zero price is left out, so only the note is returned.
		if (!IsNullOrEmpty.isEmpty(price) && Double.parseDouble(price) != 0) {


			String p = getNoDecimalString(Double.parseDouble(price));
			priceString = String.format(context.getString(R.string.appoinitment_valuation_price_v2), p);
		}
		if (IsNullOrEmpty.isEmpty(note)) {
			if (IsNullOrEmpty.isEmpty(priceString)) {
				return "";
			} else {
				return priceString;
			}
		} else {
			if (IsNullOrEmpty.isEmpty(priceString)) {
				return note;
			} else {
				return priceString.concat("，").concat(note);
			}
		}

	}

	/**
	 * 判断楼层高低
	 *
	 * @param floor
	 * @param topFloor
	 * @return
	 */
	public static String getFloorHeight(float floor, float topFloor) {
		// Float division by zero gives Infinity or NaN rather than throwing, so computing before
		// the topFloor check is harmless. For floor 5 of 18 the ratio is 0.278, which counts as
		// 低层. The bounds are 1/3 and 2/3 as floats.
		float tmp = floor / topFloor;
		if (topFloor <= 0) {
			return getNoDecimalString(topFloor) + "层";
		} else if (tmp < 0.33333334f) {
			return "低层" + "/" + getNoDecimalString(topFloor) + "层";
		} else if (tmp >= 0.6666667f) {
			return "高层" + "/" + getNoDecimalString(topFloor) + "层";
		} else {
			return "中层" + "/" + getNoDecimalString(topFloor) + "层";
		}
	}
	/**
	 * 是否在 免打扰范围
	 *
	 * @param timeRange
	 * @return
	 */
	public static boolean isInDisturbTimeRange(String timeRange) {

		// Only the hour before each ':' is read, so minutes are ignored; "22:30-06:45" acts as
		// hours 22 to 6, and a non-numeric hour throws NumberFormatException. The result starts
		// true, so equal start and end hours leave it true.
		long now_time_millis = System.currentTimeMillis();

		boolean isInDisTubTime = true;

		if (timeRange == null || "".equals(timeRange)) {
			isInDisTubTime = false;
		} else {
			String[] times = timeRange.split("-");

			if (times.length == 2) {

				// 今日日期格式字串
				String nowDate = "";
				// 今日零点
				long todayStartTime = 0;
				// 明日零点
				long todayEndTime = 0;

				Calendar calendar = Calendar.getInstance();

				nowDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

				// Midnight comes from re-parsing today's date string; on a parse failure
				// convertStringToLong returns 0, which shifts every bound to the epoch.
				todayStartTime = convertStringToLong(nowDate, "yyyy-MM-dd");
				todayEndTime = todayStartTime + (24 * 60 * 60 * 1000);

				String startDisturbTimeRemindPoint = times[0].split(":")[0];
				String endDisturbTimeRemindPoint = times[1].split(":")[0];

				// 開始時間擴展成時間單位
				long startTimePoint = todayStartTime + (Integer.parseInt(startDisturbTimeRemindPoint) * 60 * 60 * 1000);

				// 開始和結束相等    --> 沒有設定時間點
				if (Integer.parseInt(startDisturbTimeRemindPoint) == Integer.parseInt(endDisturbTimeRemindPoint)) {
					// nothing is todo
				} else if (Integer.parseInt(startDisturbTimeRemindPoint) < Integer.parseInt(endDisturbTimeRemindPoint)) {
					// 開始時間 < 結束時間
					// 案例: 開始  9點 <= 當前時間 <= 12點結束

					// 當前時間在範圍之外
					if (now_time_millis < startTimePoint ||
							now_time_millis > (todayStartTime + (Integer.parseInt(endDisturbTimeRemindPoint) * 60 * 60 * 1000))) {
						isInDisTubTime = false;
					}

				} else {
					// 開始時間 大於 結束時間
					// 案例:   結束 06 < x < 開始  20

					if ((now_time_millis >= startTimePoint && now_time_millis <= (todayEndTime + Integer.parseInt(endDisturbTimeRemindPoint) * 60 * 60 * 1000))
							|| (now_time_millis > todayStartTime && now_time_millis < (todayStartTime + Integer.parseInt(endDisturbTimeRemindPoint) * 60 * 60 * 1000))) {

						// nothing is todo
					} else {
						isInDisTubTime = false;
					}
				}
			} else {
				isInDisTubTime = false;
			}
		}
		return isInDisTubTime;
	}

	/**
	 * Keeps the first 3 and last 4 characters, so "12345678901" becomes "123****8901". Input of 7
	 * characters or fewer comes back unchanged, and null gives "".
	 */
	public static String makePhoneNumberSafe(String number) {
		String result = "";
		if (number != null) {
			result = number;
			int length = result.length();
			if (length > 7) {
				result = number.substring(0, 3) + "****" + number.substring(length - 4);
			}
		}
		return result;
	}
	public static String getWeekDayStr(int wd) {
		String Week = (2 == wd ? "周一"
				: 3 == wd ? "周二" : 4 == wd ? "周三"
				: 5 == wd ? "周四" : 6 == wd ? "周五"
				: 7 == wd ? "周六" : 1 == wd ? "周日" : "Unknown");

		return Week;
	}

	public static String getRentOrderDateInfo(String created_at) {
		StringBuffer dateStrBuffer = new StringBuffer();
		Calendar c = Calendar.getInstance();
		Date date = new Date(Long.parseLong(created_at) * 1000);
		c.setTime(date);
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(new Date(Long.parseLong(created_at)* 1000));

		// format appends to the buffer passed in and returns it. Month is unpadded and day is
		// padded, e.g. "3月05日", then the weekday goes right after 日.
		SimpleDateFormat sdf = new SimpleDateFormat("M月dd日HH:mm");
		date = new Date(Long.parseLong(created_at)* 1000);
		dateStrBuffer = sdf.format(date, dateStrBuffer, new FieldPosition(
				DateFormat.MONTH_FIELD));
		Integer date1 = Integer.valueOf(c.get(Calendar.DAY_OF_WEEK));
		// 星期插在日期之后，月份可能是一位或两位
		dateStrBuffer.insert(dateStrBuffer.indexOf("日") + 1,
				getWeekDayStr(date1));

		return dateStrBuffer.toString();
	}

	public static String getRentOrderContentViewDateInfo(String created_at) {
		StringBuffer dateStrBuffer = new StringBuffer();
		Calendar c = Calendar.getInstance();
		Date date = new Date(Long.parseLong(created_at) * 1000);
		c.setTime(date);
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTime(new Date(Long.parseLong(created_at)* 1000));

		SimpleDateFormat sdf = new SimpleDateFormat("M月dd日HH:mm");
		date = new Date(Long.parseLong(created_at)* 1000);
		dateStrBuffer = sdf.format(date, dateStrBuffer, new FieldPosition(
				DateFormat.MONTH_FIELD));
		return dateStrBuffer.toString();
	}

	public static String getRentOrderContentViewStartDateInfo(String created_at) {
		StringBuffer dateStrBuffer = new StringBuffer();
		Calendar c = Calendar.getInstance();
		Date date = new Date(Long.parseLong(created_at) * 1000);
		c.setTime(date);

		SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
		date = new Date(Long.parseLong(created_at)* 1000);
		dateStrBuffer = sdf.format(date, dateStrBuffer, new FieldPosition(
				DateFormat.MONTH_FIELD));
		return dateStrBuffer.toString();
	}

	/*
	 format distance in meters, dropping the decimal part;
	 below 10000 meters it is shown in meters, otherwise in km
	 */
	public static String getTwoPointDistance(String distance) {

		// The fraction is cut off, not rounded: "850.7" becomes "850". Division to km truncates
		// too: 12500 shows as 12千米. Values beyond int range throw NumberFormatException.
		if (distance.contains(".")) {
			String[] part = distance.split("\\.");
			distance = part[0];
		}

		if (IsNullOrEmpty.isEmptyZero(distance)) {
			return "当前地点";
		} else {
			int distanceNum = Integer.parseInt(distance);

			if (distanceNum < 10000) {
				return "距您" + distanceNum + "米";
			} else {
				return "距您" + (distanceNum / 1000) + "千米";
			}
		}
	}

	/**
	 * The day is zero-padded, the month is not.
	 */
	public static String convertLongToChinaDateValue(long created_at) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年M月dd日");
		Date date = new Date(created_at * 1000);
		return format.format(date);
	}

	public static String convertLongToNotificationFormat(long created_at) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date(created_at * 1000);
		return format.format(date);
	}

	/**
	 * Calendar.AM_PM is 0 for AM; any other value maps to 下午.
	 */
	public static String getAmPmStr(int ampm) {
		String am = "上午";
		String pm = "下午";

		return ampm == 0 ? am : pm;
	}

	/**
	 * @param created_at
	 * @return yyyy-MM-dd  AM_PM
	 */
	public static String convertLongWeekAPFormat(long created_at) {
		Calendar c = Calendar.getInstance();
		Date date = new Date(created_at * 1000);
		c.setTime(date);
		String year = String.valueOf(c.get(Calendar.YEAR));
		int apInt = c.get(Calendar.AM_PM);
		String AM_PM = getAmPmStr(apInt);
		String month = String.valueOf(c.get(Calendar.MONTH) + 1);
		String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		Integer date1 = Integer.valueOf(c.get(Calendar.DAY_OF_WEEK));
		String dateS = (2 == date1 ? "周一" : 3 == date1 ? "周二"
				: 4 == date1 ? "周三" : 5 == date1 ? "周四" : 6 == date1 ? "周五"
				: 7 == date1 ? "周六" : 1 == date1 ? "周日" : "");


		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);

		String result = year + "-" + month + "-" + day + " " + dateS + " " + AM_PM + " " + FormatZero(hour)
				+ ":" + FormatZero(minute);
		return result;
	}

}

/*
 * Static date helpers that parse and reformat date strings with SimpleDateFormat and count
 * calendar-day gaps between dates.
 */
package com.mirilin.suishoupai.base;

import com.mirilin.suishoupai.util.EmptyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * 根据字符串获取date
	 *
	 * @param str
	 * @param pattern
	 */
	public static Date parseDate(String str, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Date date = null;
		try {
			date = sdf.parse(str);
		} catch (java.text.ParseException e) {
			// A string that does not match the pattern fails loudly here instead of returning
			// null.
			throw new RuntimeException("日期转化错误");
		}

		return date;
	}

	public static String dateToString(String date) {
		return dateToString(date, "yyyy-MM-dd");
	}

	/**
	 * 日期格式化
	 *
	 * @param date    时间参数
	 * @param pattern 默认yyyy-MM-dd
	 */
	public static String dateToString(String date, String pattern) {
		String dateString = "";
		try {
			if (EmptyUtils.isNotEmpty(date)) {
				pattern = EmptyUtils.isEmpty(pattern) ? "yyyy-MM-dd" : pattern;
				SimpleDateFormat format = new SimpleDateFormat(pattern);
				// The input is parsed and formatted with the same pattern, so a mismatch returns
				// the empty string.
				dateString = format.format(format.parse(date));
			}
		} catch (ParseException e) {
			
		}

		return dateString;
	}

	/**
	 * 计算两个日期的相隔天数
	 *
	 * @param startTime
	 * @param endTime
	 */
	public static long differentDays(Date startTime, Date endTime) {
		long day = 0;

		try {
			// Each time is reduced to whole days since the epoch in UTC before subtracting, so
			// 23:00 to 01:00 next day gives 1. A null date throws, which the catch turns into 0.
			day = endTime.getTime() / 1000 / 3600 / 24
					- startTime.getTime() / 1000 / 3600 / 24;
		} catch (Exception e) {
			// do nothing
		}
		return day;
	}

}

/*
 * Static helpers that hash a string to lowercase hex MD5 and format dates, building a fresh
 * SimpleDateFormat on every call so no formatter is shared between threads.
 */
package com.lanmetec.zt.utils;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具: md5加密、日期
 */
public class CommonUtil {

	/**
	 * md5加密，返回32位小写十六进制
	 */
	public static String md5(String str) {
		// A null input hashes the same as the empty string.
		if (str == null) {
			str = "";
		}
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = md.digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Each byte gives two hex digits, high nibble first; masking with 0xF drops the
				// sign bits, so a byte of -1 yields "ff".
				sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * @param month 账期 yyyyMM
	 * @return 该月最后一天 yyyyMMdd
	 */
	public static String getDate(String month) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat("yyyyMM", Locale.CHINA).parse(month));
		} catch (ParseException e) {
			// 无法解析时取当月
		}
		// Moves to the last day of the month, so February gets 28 or 29 depending on the year.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.getTime());
	}

	/**
	 * 当前日期 yyyy-MM-dd
	 */
	public static String getStringDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
	}

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getStringDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}
}

/*
 * Checks Chinese ID numbers of 15 or 18 characters: both lengths need digits, a listed two-digit
 * region prefix and a real birth date, and an 18-character number also needs a final character
 * equal to the check character computed from its weighted digits.
 */
package com.lanmetec.zt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号码校验(15位、18位)
 */
public class IdcardUtils {

	/** 18位身份证前17位的加权因子 */
	private static final int[] POWER = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/** 校验码(按加权和除以11的余数取) */
	private static final char[] CHECK_CODE = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };
	/** 省级行政区划代码(前两位) */
	private static final String PROVINCE_CODES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

	/**
	 * 校验身份证号码是否合法
	 */
	public static boolean validateCard(String idCard) {
		if (idCard == null) {
			return false;
		}
		String card = idCard.trim();
		if (card.length() == 18) {
			return validateIdCard18(card);
		} else if (card.length() == 15) {
			return validateIdCard15(card);
		}
		return false;
	}

	private static boolean validateIdCard18(String card) {
		// Only the first 17 must be digits; the 18th may be a digit or X and is judged by the
		// checksum below.
		if (!card.substring(0, 17).matches("[0-9]{17}")) {
			return false;
		}
		if (!validateProvince(card) || !validateBirth(card.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (card.charAt(i) - '0') * POWER[i];
		}
		// The weighted sum modulo 11 indexes CHECK_CODE, so a remainder of 2 requires 'X';
		// toUpperCase lets a lowercase x pass as well.
		return Character.toUpperCase(card.charAt(17)) == CHECK_CODE[sum % 11];
	}

	private static boolean validateIdCard15(String card) {
		if (!card.matches("[0-9]{15}")) {
			return false;
		}
		// The 15-digit form holds a two-digit year at positions 6 to 11, so "19" is put in front
		// to make yyyyMMdd.
		return validateProvince(card) && validateBirth("19" + card.substring(6, 12));
	}

	private static boolean validateProvince(String card) {
		// Commas on both sides make only a whole two-digit entry match.
		return PROVINCE_CODES.contains("," + card.substring(0, 2) + ",");
	}

	/**
	 * 出生日期 yyyyMMdd 必须是真实日期，且不晚于今天、不早于1900年
	 */
	private static boolean validateBirth(String birth) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		// Strict parsing rejects impossible dates, such as a 13th month or a 30th of February,
		// instead of rolling them over.
		format.setLenient(false);
		try {
			Date date = format.parse(birth);
			return !date.after(new Date()) && Integer.parseInt(birth.substring(0, 4)) >= 1900;
		} catch (ParseException e) {
			return false;
		}
	}
}

/*
 * Shared string constants: server result codes, saved login preference keys, a first-start flag,
 * and storage paths and folder suffixes.
 */
package com.lanmetec.zt.constant;

/**
 * 此类用于定义常量的存放
 * 
 */
public class LanmeTecConstant {

	/***
	 * 定义接口反映结果标志常量
	 */
	public static final String RQTSUCCESS = "0000";
	/**
	 * Codes are kept as strings, so "0000" keeps all four digits; parsing it to a number would
	 * give 0.
	 */
	public static final String REQUEST_FAILED = "9999";

	// 是否记住密码常量
	public static final String LANMETEC_USERNAMECOOKIE = "cookieName";
	public static final String LANMETEC_USERPASSWORDCOOKIE = "cookiePassword";
	public static final String LANMETEC_USERPASSWORDREMEMBERCOOKIE = "cookieRemember";
	public static final String THEMONTH = "the_same_month";
	public static final String LANMETEC_ISFIRSTSTART = "isfirstStart";

	public static final String LANMETEC_PATH = "/sdcard/LanmeTec";
	/**
	 * Equals LANMETEC_PATH plus LANMETEC_DOWN, written out in full, so both must change together.
	 */
	public static final String LANMETEC_APK_PATH = "/sdcard/LanmeTec/download";
	/**
	 * A plain name without a slash, unlike the absolute paths above.
	 */
	public static final String LANMETEC_SHARE_PATH = "lanmetec_app_share";
	/**
	 * These suffixes begin with a slash, so append them straight to LANMETEC_PATH. LANMETEC_PATH +
	 * LANMETEC_DB gives "/sdcard/LanmeTec/db".
	 */
	public static final String LANMETEC_DOWN = "/download";
	public static final String LANMETEC_DB = "/db";
	public static final String LANMETEC_ORDERS = "/orders";

}

/*
 * String constants for broadcasts: some hold full fragment class names as target names, one is an
 * intent-action style login flag, and two name logout sync between home and settings.
 */
package com.lanmetec.zt.constant;

/**
 * 定义广播常量
 */
public class BroadcastContants {
	public static final String UPDATE_RECEIVER = "UPDATE_RECEIVER";
	public static final String RECEIVER_NUMBER = "recharge_page_receiver";

	/**
	 * These values are class names written as plain strings, so renaming a fragment class does not
	 * update them.
	 */
	public static final String BROADCAST_TO_HOME = "com.lanmetec.zt.fragment.HomeFragment";

	public static final String BROADCAST_TO_RECHARGE = "com.lanmetec.zt.fragment.RechargeFragment";

	public static final String BROADCAST_TO_SEACH = "com.lanmetec.zt.fragment.SeachFrament";

	public static final String BROADCAST_TO_TRANSACTION = "com.lanmetec.zt.fragment.TransactionFragment";

	public static final String BROADCAST_TO_MORE = "com.lanmetec.zt.fragment.MoreFragment";

	public static final String ACTION_ISLOGIN = "com.lanmetec.Intent.ACTION_ISLOGIN";
	public static final String LOGINOUT_SYNCHRO_HOME_TO_SETTING = "LOGINOUT_SYNCHRO_HOME_TO_SETTING";
	public static final String LOGINOUT_SYNCHRO_SETTING_TO_HOME = "LOGINOUT_SYNCHRO_SETTING_TO_HOME";
}

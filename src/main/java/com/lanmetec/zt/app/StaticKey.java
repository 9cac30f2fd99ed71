/*
 * Shared string constants for keys and defaults, such as a preference name and remembered-login
 * keys.
 */
package com.lanmetec.zt.app;

public class StaticKey {
	public static final String SPERF_NAME = "ZT_APP";
	public static final String REMEMBER_USER = "remember_user";
	public static final String REMEMBER_USERNAME = "login_username";
	/**
	 * Its name uses a full-width underscore, so references must type that exact character.
	 */
	public static final String REMEMBER＿PWD = "login_pwd";
	public final static String DEFAULTSTRING = "";
	public final static String TO_RECHARGE_EDIT = "to_recharge_phoneNumber";
	//退出登录
	public final static String BACKGROUND_EXIT = "BACKGROUND_EXIT";
}

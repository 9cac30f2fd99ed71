/*
 * Two string keys: one for a returned service set and one requesting the whole city's service set.
 */
package com.lanmetec.zt.constant;

public class ServiceContant {
	/**
	 *返回的service集合
	 * */
	public static final String ERROR_SERVICE = "error_service";
	/**
	 *请求整个城市service集合
	 * */
	public final static String REQUEST_CITY_SERVICE = "com.lanmetec.zt_app.CityService";
}

/*
 * Fetches one page of idle phone numbers. The paging, sort, brand, provider, route province, route
 * region and network type arguments are copied into a QryPNListParam, which QrypnListAPI sends as
 * a GET with the stored cookies. On success the client's cookies are saved back and the page is
 * returned as a QryPhoneNumberIdleByCustomEntity. Otherwise the method returns null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QrypnListAPI;
import com.lanmetec.zt.api.params.QryPNListParam;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.qryphonenumber.QryPhoneNumberIdleByCustomEntity;

/**
 * 
 * @describe 号码列表
 */
@SuppressWarnings("all")
public class QpnListService extends BaseService {
	
	public QpnListService(Context context) {
		super(context);
	}
	
	public QryPhoneNumberIdleByCustomEntity getPNList(String pageSize, String currentPage, String serialNumber, String sortType,
			String brandCode, String providerCode, String routeProvinceCode, String routeRegionCode, String netTypeCode) {
		QryPNListParam param = new QryPNListParam();
		// pageSize and currentPage stay strings, with no numeric parsing or bounds check before
		// they are handed on.
		param.setPageSize(pageSize);
		param.setCurrentPage(currentPage);
		param.setSerialNumber(serialNumber);
		param.setSortType(sortType);
		param.setBrandCode(brandCode);
		param.setProviderCode(providerCode);
		param.setRouteProvinceCode(routeProvinceCode);
		param.setRouteRegionCode(routeRegionCode);
		param.setNetTypeCode(netTypeCode);
		BaseAPI api = new QrypnListAPI(context, param);
		api.setCookies(getCookies());
		LogUtils.d("-----QpnListService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doGet()) {
				setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
				QryPhoneNumberIdleByCustomEntity entity = (QryPhoneNumberIdleByCustomEntity) api.getHandleResult();
				return entity;
			}
		} catch (Exception e) {
			// After the trace is printed, execution reaches the final return null.
			e.printStackTrace();
		}
		return null;
	}
	
}

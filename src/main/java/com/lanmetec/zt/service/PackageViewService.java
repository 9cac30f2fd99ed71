/*
 * Queries the list of available packages. The eight filter arguments are copied one-to-one into a
 * PackageViewParam, which QryAvailablePackageAPI sends as a GET with the stored cookies. On
 * success the client's cookies are saved back and the result is returned as a PackageListEntity.
 * Otherwise, or on any exception, the method returns null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.QryAvailablePackageAPI;
import com.lanmetec.zt.api.params.PackageViewParam;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.qryavailablepackage.PackageListEntity;

/**
 * 查询套餐列表信息
 */
@SuppressWarnings("all")
public class PackageViewService extends BaseService {

	public PackageViewService(Context context) {
		super(context);
	}
	
	public PackageListEntity getPackageList(String providerCode,String packageKindCode, String groupCode,String netTypeCode,
			String brandCode,String packageType,String levelId,String id) {
		// No argument is checked here, so null filters pass into the param object as they are.
		PackageViewParam packageViewParam = new PackageViewParam();
		packageViewParam.setProviderCode(providerCode);
		packageViewParam.setPackageKindCode(packageKindCode);
		packageViewParam.setGroupCode(groupCode);
		packageViewParam.setNetTypeCode(netTypeCode);
		packageViewParam.setBrandCode(brandCode);
		packageViewParam.setPackageType(packageType);
		packageViewParam.setLevelId(levelId);
		packageViewParam.setId(id);
		BaseAPI api = new QryAvailablePackageAPI(context,packageViewParam );
		api.setCookies(getCookies());
		// BaseApplication.mUser is read here outside the try, so it must be non-null before
		// calling.
		LogUtils.d("-----PackageViewService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doGet()) {
				setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
				PackageListEntity entity = (PackageListEntity) api.getHandleResult();
				return entity;
			}
		} catch (Exception e) {
			return null;
		}
		return null;

	}

}

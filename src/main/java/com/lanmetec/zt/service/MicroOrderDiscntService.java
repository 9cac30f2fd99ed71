/*
 * Sends a discount selection for a phone number and returns the handled response as a String. The
 * arguments become name/value pairs and also go directly to MicroOrderDiscntAPI. The request is
 * posted with the stored cookies, and on success the client's cookies are saved back before the
 * result is read. Every failure path returns null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.MicroOrderDiscntAPI;
import com.lanmetec.zt.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 
 * @describe 优惠选择
 */
@SuppressWarnings("all")
public class MicroOrderDiscntService extends BaseService {
	
	public MicroOrderDiscntService(Context context) {
		super(context);
	}
	
	/**
	 * 优惠选择
	 */
	public String getMicroOrderDiscnt(String serialNumber, String discntType, String discntId, String modifyTag) {
		List<NameValuePair> NameValuePair = new ArrayList<NameValuePair>();
		NameValuePair.add(getValue("serialNumber", serialNumber));
		NameValuePair.add(getValue("discntType", discntType));
		NameValuePair.add(getValue("discntId", discntId));
		NameValuePair.add(getValue("modifyTag", modifyTag));
		// The channel code and staff id entries come from fields inherited from BaseService, and
		// they close the parameter list here as in every list-built request in this package.
		NameValuePair.add(getValue(channelCode, CHANNELCODE)); //编码
		NameValuePair.add(getValue(staffid, STAFFID)); 			
		BaseAPI api = new MicroOrderDiscntAPI(context, NameValuePair, serialNumber, discntType, discntId, modifyTag);
		api.setCookies(getCookies());
		// BaseApplication.mUser is dereferenced outside the try, so it must be set before this
		// call or the method throws instead of returning null.
		LogUtils.d("-----MicroOrderDiscntService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doPost()) {
				setCookies(api.getHttpClient(), BaseApplication.isLoginStatus(), BaseApplication.mUser.getUserName());
				String stringResult = (String) api.getHandleResult();
				return stringResult;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

}

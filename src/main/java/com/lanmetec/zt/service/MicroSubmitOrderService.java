/*
 * Submits an order from a filled-in WtChangeTradeInfoParam. The param object itself goes to
 * MicroSubmitOrderAPI, which is posted with the stored cookies, and the handled result is returned
 * as a MicroSubmitOrderEntity. No cookies are saved back. A failed post yields null, and an
 * exception prints its stack trace and then yields null.
 */
package com.lanmetec.zt.service;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.api.BaseAPI;
import com.lanmetec.zt.api.MicroSubmitOrderAPI;
import com.lanmetec.zt.api.params.WtChangeTradeInfoParam;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.MicroSubmitOrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 提交订单
 */
@SuppressWarnings("all")
public class MicroSubmitOrderService extends BaseService {
	
	public MicroSubmitOrderService(Context context) {
		super(context);
	}
	
	/**
	 * microsubmitinfoparam must not be null, because its getters run before the try and a null
	 * argument throws a NullPointerException instead of returning null.
	 */
	public MicroSubmitOrderEntity submitinfo(WtChangeTradeInfoParam microsubmitinfoparam) {
		
		// built but not sent; the API is created from the param object
		List<NameValuePair> dataList = new ArrayList<NameValuePair>();
		dataList.add(getValue("psptTypeCode", microsubmitinfoparam.getPsptTypeCode())); 		// 证件类型
		dataList.add(getValue("tradeTypeCode", "280"));
		dataList.add(getValue("serialNumber", microsubmitinfoparam.getSerialNumber()));  		// 手机号码
		dataList.add(getValue("psptId", microsubmitinfoparam.getPsptId())); 					// 用户身份证
		dataList.add(getValue("custName", microsubmitinfoparam.getCustName())); 				// 客户姓名
		dataList.add(getValue("groupCode", microsubmitinfoparam.getGroupCode())); 			// 集团编码
		dataList.add(getValue("psptPhotoA", microsubmitinfoparam.getPsptPhotoA())); 			// 身份证正面照片
		dataList.add(getValue("psptPhotoB", microsubmitinfoparam.getPsptPhotoB())); 			// 身份证背面照片
		dataList.add(getValue("colInfo2", microsubmitinfoparam.getPsptPhotoSC()));
		dataList.add(getValue(channelCode, CHANNELCODE)); //编码
		dataList.add(getValue(staffid, STAFFID)); 	
		
		LogUtils.d("-----param-------------" + microsubmitinfoparam.toString());
		BaseAPI api = new MicroSubmitOrderAPI(context, microsubmitinfoparam);
		api.setCookies(getCookies());
		// Log entries from this method carry the WtChangeTradeInfoService tag. The line reads
		// BaseApplication.mUser outside the try, so a missing user makes the call throw.
		LogUtils.d("-----WtChangeTradeInfoService-------------" + BaseApplication.isLoginStatus() + "=======" + BaseApplication.mUser.getUserName());
		try {
			if (api.doPost()) {
				// If the API hands back another type, the resulting ClassCastException is caught
				// below and also turns into null.
				MicroSubmitOrderEntity entity = (MicroSubmitOrderEntity) api.getHandleResult();
				return entity;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}

}

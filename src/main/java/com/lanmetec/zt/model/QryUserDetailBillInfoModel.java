/*
 * Passes detailed bill queries through unchanged. The caller's type argument T fixes both the
 * service's result type and this model's return type, so one class covers whichever entity the
 * caller names.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.service.QryUserDetailBillInfoService;

public class QryUserDetailBillInfoModel<T> extends Model {
	private QryUserDetailBillInfoService<T> service;
	public QryUserDetailBillInfoModel(Context context) {
		super();
		this.context = context;
		this.service = new QryUserDetailBillInfoService<T>(context);
	}
	
	public T RequestQryUserDetailBillInfo(String phone,String beginDate,String endDate,int first,int showpageCount){
		// Logs every argument at debug level, the paging values included, before forwarding them
		// in the same order.
		LogUtils.d("=="+phone+"==="+beginDate+"==="+endDate+"======"+first+"========"+showpageCount+"=============");
		return service.submitinfo(phone,beginDate,endDate,first,showpageCount);
	}
}

/*
 * Hands a bill lookup to QryUserBillInfoService: the user number and month strings go straight to
 * submitinfo, and the QueryBillInformation2Entity it returns comes back untouched. No input checks
 * happen here.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.querybillinformation2.QueryBillInformation2Entity;
import com.lanmetec.zt.service.QryUserBillInfoService;

public class QryUserBillInfoModel extends Model {
	private QryUserBillInfoService service;
	public QryUserBillInfoModel(Context context) {
		super();
		this.context = context;
		this.service = new QryUserBillInfoService(context);
	}
	
	public QueryBillInformation2Entity RequestQryUserBillInfo(String userNumber,String month){
		
		return service.submitinfo(userNumber,month);
	}
}

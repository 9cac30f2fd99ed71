/*
 * Wraps a QryCustInfoService built from the given Android Context. It passes a phone string to
 * that service's getUserInfo and returns the UserInfoEntity it produces unchanged.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.selectuserinformation.UserInfoEntity;
import com.lanmetec.zt.service.QryCustInfoService;

public class QryCustInfoModel extends Model {
	private QryCustInfoService service;
	public QryCustInfoModel(Context context) {
		super();
		this.context = context;
		this.service = new QryCustInfoService(context);
	}
	
	public UserInfoEntity RequestQryCustInfo(String phone){
		
		return service.getUserInfo(phone);
	}

}

/*
 * Forwards the phone number, id card number, password and repeated password to ChangePwdService
 * unchanged. The two passwords are not compared here.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.ChangePwdService;

public class ChangePwdModel extends Model{
	private ChangePwdService service;
	public ChangePwdModel(Context context) {
		this.context = context;
		service = new ChangePwdService(context);
	}
	
	
	public String RequestChangePwd(String phoneNumber,String idcard,String password,String repassword){
		return service.submitinfo(phoneNumber, idcard, password, repassword);
	}
}

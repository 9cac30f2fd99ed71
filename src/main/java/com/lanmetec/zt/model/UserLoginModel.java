/*
 * Forwards phone, password and vcode to UserLoginService.submitinfo in that order and returns the
 * UserLoginEntity it produces. No checks on the inputs are made here.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.entity.userlogin.UserLoginEntity;
import com.lanmetec.zt.service.UserLoginService;

public class UserLoginModel extends Model {
	private UserLoginService service;
	public UserLoginModel(Context context) {
		super();
		this.context = context;
		this.service = new UserLoginService(context);
	}
	
	/**
	 * 提交
	 */
	public UserLoginEntity RequestUserLogin(String phone,String password,String vcode){
		
		return service.submitinfo(phone,password,vcode);
	}
	

}

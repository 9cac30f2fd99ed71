/*
 * Creates a RandowrPwdService from the Context and forwards a phone number to submitinfo. It
 * returns the plain String reply, with no validation or parsing in this model.
 */
package com.lanmetec.zt.model;

import android.content.Context;

import com.lanmetec.zt.service.RandowrPwdService;

public class RandowrPwdModel extends Model {
	private RandowrPwdService service;
	public RandowrPwdModel(Context context) {
		super();
		this.context = context;
		this.service = new RandowrPwdService(context);
	}
	
	
	
	public String RequestRandowrPwd(String phone){
		
		return service.submitinfo(phone);
	}
	

}
